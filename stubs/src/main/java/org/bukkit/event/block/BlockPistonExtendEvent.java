// Stand-in for Bukkit's BlockPistonExtendEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * No moved blocks or direction.
 */
public class BlockPistonExtendEvent extends BlockEvent {
	public BlockPistonExtendEvent(Block block) {
		super(block);
	}
}
