// Stand-in for Bukkit's AttributeInstance: a default and a base value; the stand-in has no modifiers.
package org.bukkit.attribute;

public class AttributeInstance {

    final double defaultValue;
    double baseValue;

    public AttributeInstance(double defaultValue) {
        this.defaultValue = baseValue = defaultValue;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public void setBaseValue(double value) {
        baseValue = value;
    }

    public double getValue() {
        return baseValue;
    }
}
