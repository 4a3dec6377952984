// Stand-in for Bukkit's Server interface.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	Player getPlayer(String name);

	World getWorld(String name);

	int broadcastMessage(String message);

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();
}
