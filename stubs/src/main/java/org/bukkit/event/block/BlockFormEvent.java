// Stand-in for Bukkit's BlockFormEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockFormEvent extends BlockEvent {
	public BlockFormEvent(Block block) {
		super(block);
	}
}
