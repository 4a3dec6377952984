// Stand-in for Bukkit's Location: a point in a world with the yaw and pitch the player looks along.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
	private final World world;
	private final double x, y, z;
	private float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Block getBlock() {
		return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public Vector getDirection() {
		double rotX = Math.toRadians(yaw), rotY = Math.toRadians(pitch);
		return new Vector(-Math.cos(rotY) * Math.sin(rotX), -Math.sin(rotY), Math.cos(rotY) * Math.cos(rotX));
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
