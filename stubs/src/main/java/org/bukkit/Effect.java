// Stand-in for Bukkit 1.8's Effect: the effects used here and a few more.
package org.bukkit;

public enum Effect {
	ENDER_SIGNAL, MOBSPAWNER_FLAMES, SMOKE
}
