// Stand-in for Bukkit's ConfigurationSection interface.
package org.bukkit.configuration;

public interface ConfigurationSection {
	boolean isSet(String path);
}
