// Stand-in for Bukkit's EntityDamageByBlockEvent.
package org.bukkit.event.entity;

/**
 * No damager block or entity.
 */
public class EntityDamageByBlockEvent extends EntityDamageEvent {
	public EntityDamageByBlockEvent(DamageCause cause, double damage) {
		super(cause, damage);
	}
}
