// Stand-in for Bukkit's Vector: the arithmetic the sweep attack uses.
package org.bukkit.util;

public class Vector {

    double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    public Vector normalize() {
        double length = length();
        x /= length;
        y /= length;
        z /= length;
        return this;
    }

    /** The angle to other in radians. */
    public float angle(Vector other) {
        double cos = (x * other.x + y * other.y + z * other.z) / (length() * other.length());
        return (float) Math.acos(Math.max(-1, Math.min(1, cos)));
    }
}
