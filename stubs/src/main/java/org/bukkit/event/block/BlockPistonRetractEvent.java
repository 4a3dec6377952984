// Stand-in for Bukkit's BlockPistonRetractEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * No moved blocks or direction.
 */
public class BlockPistonRetractEvent extends BlockEvent {
	public BlockPistonRetractEvent(Block block) {
		super(block);
	}
}
