// Stand-in for Bukkit's PlayerRegisterChannelEvent: a player's client registers a channel.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerRegisterChannelEvent extends PlayerEvent {

    public PlayerRegisterChannelEvent(Player player) {
        super(player);
    }
}
