// Stand-in for the Bukkit API: only what the plug-in calls. Not a server.
package org.bukkit.event.entity;

public class EntityDamageEvent {
	public enum DamageCause {
		FALL, DROWNING, FIRE, LAVA, SUFFOCATION, PROJECTILE, ENTITY_ATTACK, VOID
	}

	private final DamageCause cause;

	public EntityDamageEvent(DamageCause cause) {
		this.cause = cause;
	}

	public DamageCause getCause() {
		return cause;
	}
}
