/*
 * Charges a player for the next level of a skill, in Vault money or in experience points, and
 * raises the stored level only when the charge succeeds. The price comes from the skill's CostSum
 * formula with %v replaced by the next level, evaluated by SumEngine and rounded to two decimals.
 * Configured message templates report the outcome, with the price, skill name and new level on
 * success.
 */
package com.norvalia.basicskill.pay;

import com.norvalia.basicskill.config.Config;
import com.norvalia.basicskill.lib.SumEngine;

import java.util.Locale;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

public class PayHandler {

    final Economy econ;
    SumEngine engine;

    public PayHandler(){
        RegisteredServiceProvider<Economy> rsp = Bukkit.getServer().getServicesManager().getRegistration(Economy.class);
        econ = rsp.getProvider();
        engine = new SumEngine();
    }

    public void payBy(Player player, String skill_tag, PaymentMethod mode){
        String cost_sum = Config.skill_info.value(skill_tag, "CostSum");

        int level = Config.player_info.value(player, skill_tag);
        // The price and the messages use the level being bought, one above the stored level.
        level++;

        // For a CostSum of 100*%v and a current level of 2, the formula text becomes 100*3 before
        // evaluation.
        cost_sum = cost_sum.replace("%v", String.valueOf(level));
        double cost = engine.eval(cost_sum);
        // Locale.ROOT keeps a dot as the decimal separator, so parseDouble can read the rounded
        // text back in any server locale.
        String cost_str = String.format(Locale.ROOT, "%.2f", cost);
        cost = Double.parseDouble(cost_str);

        switch (mode){
            case money:
                EconomyResponse pay_log = econ.withdrawPlayer(player, cost);

                if (pay_log.transactionSuccess()){
                    player.sendMessage(String.format(String.valueOf(Config.json.get("money_pay")), cost, Config.skill_info.value(skill_tag, "Name"), level));
                    Config.player_info.add_value(player, skill_tag);
                }else
                    player.sendMessage(String.format(String.valueOf(Config.json.get("money_error")), pay_log.errorMessage));
                break;

            case exp:
                // Deducts the cost in experience points. The level rises only if changeExp reports
                // success.
                boolean is_ok = Experience.changeExp(player, - (int) Math.round(cost));
                if (is_ok){
                    player.sendMessage(String.format(String.valueOf(Config.json.get("exp_pay")), cost, Config.skill_info.value(skill_tag, "Name"), level));
                    Config.player_info.add_value(player, skill_tag);
                }else
                    player.sendMessage(String.valueOf(Config.json.get("exp_error")));
                break;
        }
    }

    public enum PaymentMethod{
        /**
         * The constant names are lowercase to match the lowercased costType passed to valueOf.
         */
        money, exp,
    }
}
