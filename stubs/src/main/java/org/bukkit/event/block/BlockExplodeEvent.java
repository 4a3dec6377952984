// Stand-in for Bukkit's BlockExplodeEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * No block list or yield.
 */
public class BlockExplodeEvent extends BlockEvent {
	public BlockExplodeEvent(Block block) {
		super(block);
	}
}
