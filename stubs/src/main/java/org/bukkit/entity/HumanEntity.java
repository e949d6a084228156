// Stand-in for Bukkit's HumanEntity: the inventory it holds and the one it has open.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity {

    final PlayerInventory inventory = new PlayerInventory();
    InventoryView openView;

    public HumanEntity(Location location) {
        super(location);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** Fires InventoryOpenEvent first, as a server does. */
    public InventoryView openInventory(Inventory inventory) {
        InventoryView view = new InventoryView(inventory);
        Bukkit.getServer().getPluginManager().callEvent(new InventoryOpenEvent(view));
        return openView = view;
    }

    public InventoryView getOpenInventory() {
        return openView;
    }

    public void closeInventory() {
        openView = null;
    }
}
