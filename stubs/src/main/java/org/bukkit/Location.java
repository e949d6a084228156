// Stand-in for a Bukkit location: a place in a world with yaw and pitch in degrees.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {

    final World world;
    double x, y, z;
    final float yaw, pitch;

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    public Location subtract(Location other) {
        return add(-other.x, -other.y, -other.z);
    }

    public Vector toVector() {
        return new Vector(x, y, z);
    }

    /**
     * Locations in different worlds are measured as if in one world here, where Bukkit throws
     * IllegalArgumentException.
     */
    public double distance(Location other) {
        return clone().subtract(other).toVector().length();
    }

    /** Yaw 0 faces +z and yaw 90 faces -x; a positive pitch looks down. */
    public Vector getDirection() {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        return new Vector(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z, yaw, pitch);
    }
}
