// Stand-in for Bukkit's Material: the block types used here and a few more.
package org.bukkit;

public enum Material {
	AIR, STONE, GRASS, DIRT, GOLD_BLOCK, REDSTONE_BLOCK, STONE_PLATE, WOOD_PLATE
}
