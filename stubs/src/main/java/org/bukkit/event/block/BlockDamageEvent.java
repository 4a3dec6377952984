// Stand-in for Bukkit's BlockDamageEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockDamageEvent extends BlockEvent {
	public BlockDamageEvent(Block block) {
		super(block);
	}
}
