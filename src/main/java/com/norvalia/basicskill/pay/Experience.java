package com.norvalia.basicskill.pay;

import org.bukkit.entity.Player;

/**
 * Experience points by the game's rule. A player's total is the points of its level plus the
 * share of the next level that its progress bar shows.
 */
public class Experience {

    /**
     * The total points needed to reach level from 0.
     */
    public static int getExpFromLevel(int level){
        if (level <= 16)
            return level * level + 6 * level;
        if (level <= 31)
            return (5 * level * level - 81 * level) / 2 + 360;
        return (9 * level * level - 325 * level) / 2 + 2220;
    }

    /**
     * Adds delta to the player's total points. A total that would fall below 0 changes nothing
     * and gives false.
     */
    public static boolean changeExp(Player player, int delta){
        int level = player.getLevel();
        int total = getExpFromLevel(level) + Math.round(player.getExp() * pointsToNext(level)) + delta;
        if (total < 0)
            return false;

        level = 0;
        while (getExpFromLevel(level + 1) <= total)
            level++;
        player.setLevel(level);
        player.setExp((float) (total - getExpFromLevel(level)) / pointsToNext(level));
        return true;
    }

    private static int pointsToNext(int level){
        return getExpFromLevel(level + 1) - getExpFromLevel(level);
    }
}
