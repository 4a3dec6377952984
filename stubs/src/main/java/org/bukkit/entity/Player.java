// Stand-in for Bukkit's Player interface, with the members of its parent interfaces that are used here.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public interface Player extends CommandSender {
	boolean isOnline();

	InetSocketAddress getAddress();

	boolean isOp();

	boolean isFlying();

	boolean getAllowFlight();

	GameMode getGameMode();

	World getWorld();

	Location getLocation();

	boolean teleport(Location location);

	void sendTitle(String title, String subtitle);

	void setFallDistance(float distance);

	void setVelocity(Vector velocity);

	void playSound(Location location, Sound sound, float volume, float pitch);
}
