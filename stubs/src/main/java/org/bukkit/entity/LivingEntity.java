// Stand-in for a Bukkit living entity, a mob or a player: attributes and health.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;

public class LivingEntity extends Entity implements Damageable {

    final Map<Attribute, AttributeInstance> attributes = new EnumMap<>(Attribute.class);
    double health;

    public LivingEntity(Location location) {
        super(location);
        for (Attribute attribute : Attribute.values())
            attributes.put(attribute, new AttributeInstance(attribute.defaultValue));
        health = getMaxHealth();
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.get(attribute);
    }

    double getMaxHealth() {
        return getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
    }

    /** Never above max health. */
    public double getHealth() {
        return Math.min(health, getMaxHealth());
    }

    /** Health out of 0 to max is refused, as a server does. */
    public void setHealth(double health) {
        if (health < 0 || health > getMaxHealth())
            throw new IllegalArgumentException("health " + health + " is out of 0 to " + getMaxHealth());
        this.health = health;
    }

    @Override
    public void damage(double amount, Entity source) {
        setHealth(Math.max(0, getHealth() - amount));
    }
}
