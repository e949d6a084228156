// Stand-in for Bukkit's EntityDamageByEntityEvent: damage from a hit by another entity, which the
// stand-in does not keep since the plug-in never asks for it.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {

    public EntityDamageByEntityEvent(Entity entity, double damage) {
        super(entity, damage);
    }
}
