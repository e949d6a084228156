// Stand-in for Bukkit's Effect: a few effects a sword's lore may name.
package org.bukkit;

public enum Effect {
    MOBSPAWNER_FLAMES, SMOKE
}
