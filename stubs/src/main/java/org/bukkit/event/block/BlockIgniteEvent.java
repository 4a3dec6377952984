// Stand-in for Bukkit's BlockIgniteEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockIgniteEvent extends BlockEvent {
	public BlockIgniteEvent(Block block) {
		super(block);
	}
}
