// Stand-in for Bukkit's Damageable: an entity that takes damage.
package org.bukkit.entity;

public interface Damageable {

    void damage(double amount, Entity source);
}
