// Stand-in for Bukkit's PlayerDeathEvent: a player's health reached 0.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class PlayerDeathEvent extends PlayerEvent {

    public PlayerDeathEvent(Player player) {
        super(player);
    }

    public Player getEntity() {
        return getPlayer();
    }
}
