// Stand-in for an economy plug-in behind Vault: a balance for each player, kept in memory.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.entity.Player;

public class StandInEconomy implements Economy {

    final Map<String, Double> balances = new HashMap<>();

    public double getBalance(Player player) {
        return balances.getOrDefault(player.getName(), 0.0);
    }

    /**
     * Returns nothing, unlike Vault's depositPlayer, which returns an EconomyResponse.
     */
    public void depositPlayer(Player player, double amount) {
        balances.put(player.getName(), getBalance(player) + amount);
    }

    @Override
    public EconomyResponse withdrawPlayer(Player player, double amount) {
        if (getBalance(player) < amount)
            return new EconomyResponse(false, String.format("balance %.2f is short of %.2f", getBalance(player), amount));
        depositPlayer(player, -amount);
        return new EconomyResponse(true, null);
    }
}
