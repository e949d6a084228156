// Stand-in for Bukkit's InventoryOpenEvent: a player opens an inventory.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * Not cancellable here, unlike Bukkit's, which is.
 */
public class InventoryOpenEvent extends Event {

    final InventoryView view;

    public InventoryOpenEvent(InventoryView view) {
        this.view = view;
    }

    public InventoryView getView() {
        return view;
    }

    public Inventory getInventory() {
        return view.getTopInventory();
    }
}
