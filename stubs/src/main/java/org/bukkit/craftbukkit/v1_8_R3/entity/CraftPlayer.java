// Stand-in for CraftBukkit's player: prints what the client would be shown.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * Unlike CraftBukkit, nothing reaches a client: messages, titles, sounds, velocity and teleports
 * are printed as lines to the server's stream.
 */
public class CraftPlayer implements Player {
	private final CraftServer server;
	private final String name;
	private final EntityPlayer handle;
	private Location location;
	private float fallDistance;

	public CraftPlayer(CraftServer server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
		handle = new EntityPlayer(new PlayerConnection(name, server.out));
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		server.out.println(name + " <- " + message);
	}

	public boolean hasPermission(String node) {
		return server.hasPermission(name, node);
	}

	public boolean isOnline() {
		return Bukkit.getPlayer(name) == this;
	}

	/**
	 * Always loopback port 25565, where Bukkit gives the client's real address.
	 */
	public InetSocketAddress getAddress() {
		return new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565);
	}

	public boolean isOp() {
		return server.isOp(name);
	}

	public boolean isFlying() {
		return false;
	}

	public boolean getAllowFlight() {
		return false;
	}

	/**
	 * Fixed answers here and in the two flight checks above, whatever the player does.
	 */
	public GameMode getGameMode() {
		return GameMode.SURVIVAL;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location to) {
		location = to;
		server.out.println(name + " at " + to.getWorld().getName() + " " + to);
		return true;
	}

	public void sendTitle(String title, String subtitle) {
		sendMessage("title: " + title + " | subtitle: " + subtitle);
	}

	public void setFallDistance(float distance) {
		fallDistance = distance;
	}

	public void setVelocity(Vector v) {
		server.out.println(name + " velocity " + v.getX() + " " + v.getY() + " " + v.getZ());
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("sound: " + sound);
	}
}
