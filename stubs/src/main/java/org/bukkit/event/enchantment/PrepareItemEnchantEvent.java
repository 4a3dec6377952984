// Stand-in for Bukkit's PrepareItemEnchantEvent.
package org.bukkit.event.enchantment;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Only a cancel flag; no enchanter or item.
 */
public class PrepareItemEnchantEvent extends Event implements Cancellable {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
