// Stand-in for a Bukkit world: its entities, a box search, and effects and sounds, printed.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {

    final String name;
    final List<Entity> entities = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    /**
     * Only each entity's location point is tested here, where Bukkit tests each entity's bounding
     * box against the box.
     */
    public List<Entity> getNearbyEntities(Location center, double x, double y, double z) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) {
            Location at = entity.getLocation();
            if (Math.abs(at.getX() - center.getX()) <= x && Math.abs(at.getY() - center.getY()) <= y
                    && Math.abs(at.getZ() - center.getZ()) <= z)
                found.add(entity);
        }
        return found;
    }

    public void playEffect(Location location, Effect effect, int data) {
        System.out.printf("effect %s at %.2f %.2f %.2f%n", effect, location.getX(), location.getY(), location.getZ());
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.printf("sound %s at %.2f %.2f %.2f%n", sound, location.getX(), location.getY(), location.getZ());
    }
}
