// Stand-in for Bukkit's BlockSpreadEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockSpreadEvent extends BlockEvent {
	public BlockSpreadEvent(Block block) {
		super(block);
	}
}
