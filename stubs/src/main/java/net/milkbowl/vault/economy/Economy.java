// Stand-in for Vault's Economy service, with the member the plug-in calls.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {

    EconomyResponse withdrawPlayer(Player player, double amount);
}
