// Stand-in for Bukkit's EntityDamageEvent.
package org.bukkit.event.entity;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * No damaged entity or damage modifiers, and DamageCause lists only some of Bukkit's causes.
 */
public class EntityDamageEvent extends Event implements Cancellable {
	private final DamageCause cause;
	private double damage;
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	public EntityDamageEvent(DamageCause cause, double damage) {
		this.cause = cause;
		this.damage = damage;
	}

	public DamageCause getCause() {
		return cause;
	}

	public double getDamage() {
		return damage;
	}

	public void setDamage(double damage) {
		this.damage = damage;
	}

	public enum DamageCause {
		CONTACT, ENTITY_ATTACK, FALL, FIRE, LAVA, DROWNING, VOID
	}
}
