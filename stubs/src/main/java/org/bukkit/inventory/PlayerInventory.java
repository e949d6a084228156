// Stand-in for Bukkit's PlayerInventory: the item in the main hand, AIR when it is empty.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

    ItemStack mainHand = new ItemStack(Material.AIR, 0);

    public ItemStack getItemInMainHand() {
        return mainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        mainHand = item;
    }
}
