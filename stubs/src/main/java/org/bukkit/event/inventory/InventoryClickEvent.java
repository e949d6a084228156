// Stand-in for Bukkit's InventoryClickEvent: a click on a slot of an open view, whose raw slots
// count the top inventory's slots first, then the player's own.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent extends Event {

    final InventoryView view;
    final HumanEntity who;
    final int rawSlot;
    boolean cancelled;

    public InventoryClickEvent(InventoryView view, HumanEntity who, int rawSlot) {
        this.view = view;
        this.who = who;
        this.rawSlot = rawSlot;
    }

    public InventoryView getView() {
        return view;
    }

    public HumanEntity getWhoClicked() {
        return who;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
