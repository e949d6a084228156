// Stand-in for Bukkit's InventoryView: an inventory as a player sees it open.
package org.bukkit.inventory;

public class InventoryView {

    final Inventory top;

    public InventoryView(Inventory top) {
        this.top = top;
    }

    public Inventory getTopInventory() {
        return top;
    }

    public String getTitle() {
        return top.title;
    }
}
