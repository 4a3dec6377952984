// Stand-in for Bukkit's BlockGrowEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockGrowEvent extends BlockEvent {
	public BlockGrowEvent(Block block) {
		super(block);
	}
}
