// Stand-in for Bukkit's Sound: a few sounds a sword's lore may name.
package org.bukkit;

public enum Sound {
    ENTITY_PLAYER_ATTACK_SWEEP, ENTITY_PLAYER_ATTACK_STRONG
}
