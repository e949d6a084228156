// Stand-in for Bukkit's Attribute, each with a player's default value.
package org.bukkit.attribute;

public enum Attribute {
    GENERIC_MAX_HEALTH(20), GENERIC_ATTACK_DAMAGE(1), GENERIC_ATTACK_SPEED(4), GENERIC_MOVEMENT_SPEED(0.1);

    public final double defaultValue;

    Attribute(double defaultValue) {
        this.defaultValue = defaultValue;
    }
}
