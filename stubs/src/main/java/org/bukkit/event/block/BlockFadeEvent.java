// Stand-in for Bukkit's BlockFadeEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockFadeEvent extends BlockEvent {
	public BlockFadeEvent(Block block) {
		super(block);
	}
}
