// Stand-in for a Bukkit entity: an id and a place in a world.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

    static int lastId;

    final int id = ++lastId;
    Location location;

    public Entity(Location location) {
        this.location = location;
        location.getWorld().getEntities().add(this);
    }

    public int getEntityId() {
        return id;
    }

    /** A new copy each call, as on a server. */
    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void teleport(Location to) {
        getWorld().getEntities().remove(this);
        location = to;
        getWorld().getEntities().add(this);
    }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> found = getWorld().getNearbyEntities(location, x, y, z);
        found.remove(this);
        return found;
    }
}
