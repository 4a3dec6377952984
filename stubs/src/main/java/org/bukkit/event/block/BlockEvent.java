// Stand-in for Bukkit's BlockEvent; every block event used here can be cancelled.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public abstract class BlockEvent extends Event implements Cancellable {
	protected final Block block;
	private boolean cancelled;

	protected BlockEvent(Block block) {
		this.block = block;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
