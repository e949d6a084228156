/*
 * Turns stored skill levels into stat bonuses: each public method maps one stat to a skill tag and
 * asks count_value for the level times the per-level amount from the skill config, with zero for a
 * disabled skill. crit_damage also rolls against a second skill's bonus, which acts as the crit
 * chance.
 */
package com.norvalia.basicskill.manager;

import com.norvalia.basicskill.config.Config;

import org.bukkit.entity.Player;

public class Control {

    public static double count_value(Player player, String skill_tag){

        // 未启用的功能直接返回零
        if (!Boolean.parseBoolean(Config.skill_info.value(skill_tag, "Enable")))
            return 0;

        // 加成 = 技能等级 * 单级加成
        int level = Config.player_info.value(player, skill_tag);
        String num_str = Config.skill_info.value(skill_tag, "UpSum");
        // UpSum must parse as a double; for level 3 and an UpSum of 0.05 the bonus is 0.15.
        double num = Double.parseDouble(num_str);

        return num*level;
    }


    // 移速加成
    public static double move_speed(Player player){
        return count_value(player, "speedIntensity");
    }

    // 攻击加成
    public static double attack(Player player){
        return count_value(player, "attackIntensity");
    }

    // 攻速加成
    public static double attack_speed(Player player){
        return count_value(player, "attackSpeed");
    }

    // 暴击伤害加成
    public static double crit_damage(Player player){
        double dmg = count_value(player, "critIntensity");
        double rate = count_value(player, "critRate");

        // The critRate bonus acts as a probability against Math.random(), which lies in [0, 1): a
        // rate of 0.25 crits on about a quarter of hits, and 1 or more on every hit.
        if (Math.random() <= rate)
            return dmg;
        else
            return 0;
    }

    // 吸血加成
    public static double blood_thirsty(Player player){
        return count_value(player, "bloodThirstyIntensity");
    }

    // 生命值加成
    public static double health(Player player){
        return count_value(player, "healthIntensity");
    }

    // 防御加成
    public static double defend(Player player){
        return count_value(player, "defendIntensity");
    }

    // 横扫攻击加成
    public static double sweep_attack(Player player){
        return count_value(player, "sweepAttackIntensity");
    }
}
