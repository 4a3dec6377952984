// Stand-in for Bukkit's World interface.
package org.bukkit;

import org.bukkit.block.Block;

public interface World {
	String getName();

	Block getBlockAt(int x, int y, int z);

	void playEffect(Location location, Effect effect, int data);
}
