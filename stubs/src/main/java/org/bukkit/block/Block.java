// Stand-in for Bukkit's Block interface.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
	Material getType();

	void setType(Material type);

	Block getRelative(BlockFace face);
}
