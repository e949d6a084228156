// Stand-in for Bukkit's Material: the item types the plug-in names, and a few more.
package org.bukkit;

public enum Material {
    AIR, APPLE, BOWL, BREAD, DIAMOND_SWORD, GOLDEN_SWORD, IRON_BOOTS, IRON_CHESTPLATE, IRON_SWORD,
    MAGMA_CREAM, NETHER_STAR, STICK, STONE_SWORD, WOODEN_SWORD
}
