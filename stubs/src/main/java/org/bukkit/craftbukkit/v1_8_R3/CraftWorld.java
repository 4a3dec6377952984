// Stand-in for CraftBukkit's world: its blocks are kept in a map, AIR where none is set.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

/**
 * Unlike CraftBukkit's world, this keeps no chunks or entities, and playEffect only prints a line
 * instead of showing players the effect.
 */
public class CraftWorld implements World {
	private final Map<List<Integer>, Material> blocks = new HashMap<>();
	private final String name;
	private final PrintStream out;

	public CraftWorld(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new CraftBlock(Arrays.asList(x, y, z));
	}

	public void playEffect(Location location, Effect effect, int data) {
		out.println(name + " effect " + effect + " at " + location);
	}

	private class CraftBlock implements Block {
		private final List<Integer> at;

		CraftBlock(List<Integer> at) {
			this.at = at;
		}

		public Material getType() {
			return blocks.getOrDefault(at, Material.AIR);
		}

		public void setType(Material type) {
			blocks.put(at, type);
		}

		public Block getRelative(BlockFace face) {
			return getBlockAt(at.get(0) + face.getModX(), at.get(1) + face.getModY(), at.get(2) + face.getModZ());
		}
	}
}
