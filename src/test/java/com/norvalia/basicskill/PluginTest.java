/*
 * Checks what enabling, joining and the menu leave behind: the settings files, the menu that /bssk
 * and /basicskill open, buying a level with money or with experience, and the experience formula.
 * Results are read back from disk with yaml(), so a test sees what the plug-in saved, not only
 * what it holds in memory.
 */
package com.norvalia.basicskill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norvalia.basicskill.config.Config;
import com.norvalia.basicskill.pay.Experience;

import java.util.Locale;

import org.bukkit.attribute.Attribute;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

class PluginTest extends ServerTest {

    /**
     * The order matters: index i here pairs with slots[i] and names[i] in the menu test.
     */
    static final String[] SKILLS = {"attackIntensity", "attackSpeed", "critRate", "critIntensity",
            "speedIntensity", "bloodThirstyIntensity", "healthIntensity", "defendIntensity"};

    @Test
    void enabling_writes_the_settings() {
        // Settings come back as strings, so the flags compare as "true" and "false", not as
        // booleans.
        YamlConfiguration config = yaml("config.yml");
        assertEquals("BasicSkill", config.getString("Settings.title"));
        assertEquals("false", config.getString("Settings.deathClear"));
        assertEquals("true", config.getString("Settings.worldIndependence"));
        assertEquals("false", config.getString("Settings.keepMenu"));
        assertEquals("money", config.getString("Settings.costType"));
        YamlConfiguration settings = yaml("settings.yml");
        // With %v as the level, level 1 costs 1*(1+1)/2 = 1 and level 2 costs 2*3/2 = 3, the
        // prices the purchase tests rely on.
        for (String skill : SKILLS)
            assertEquals("%v*(%v+1)/2", settings.getString(skill + ".CostSum"));
        assertTrue(file("data").isDirectory());
    }

    @Test
    void bssk_opens_the_menu_for_a_player_only() throws Exception {
        // The title is changed in memory before the menu opens, so the menu takes it from
        // Config.cfg at that moment, not from config.yml.
        Config.cfg.set("Settings.title", "Skills");
        // Command returns false for the console's bssk, so a usage line is printed; the alias
        // basicskill then opens the menu for the player.
        lines("console bssk", "join Steve", "cmd Steve basicskill");
        assertTrue(out.toString().contains("usage: /bssk"));
        Inventory menu = player("Steve").getOpenInventory().getTopInventory();
        assertEquals("Skills", player("Steve").getOpenInventory().getTitle());
        assertEquals(54, menu.getSize());
        int[] slots = {10, 12, 14, 16, 19, 21, 23, 25};
        String[] names = {"ATK", "ATK SPD", "CRIT Rate", "CRIT DMG", "SPD", "Blood Thirsty", "HP", "DEF"};
        for (int i = 0; i < slots.length; i++) {
            assertEquals(yaml("settings.yml").getString(SKILLS[i] + ".Item"), menu.getItem(slots[i]).getType().name());
            assertEquals(names[i], menu.getItem(slots[i]).getItemMeta().getDisplayName());
        }
    }

    @Test
    void joining_writes_every_level_at_0() throws Exception {
        lines("join Steve");
        for (String skill : SKILLS)
            assertEquals("0", yaml("data/Steve.yml").getString("world." + skill));
    }

    @Test
    void a_level_is_bought_with_money() throws Exception {
        // a decimal comma in the default locale must not break the price
        Locale.setDefault(Locale.GERMANY);
        // Slot 10 is ATK: level 1 costs 1, which leaves 1 of 2, and attack damage goes from 1 to
        // 2. With keepMenu false the menu closes after buying.
        lines("join Steve", "money Steve 2", "cmd Steve bssk", "click Steve 10");
        assertEquals(1, console.economy.getBalance(player("Steve")), 1e-9);
        assertEquals("1", yaml("data/Steve.yml").getString("world.attackIntensity"));
        assertEquals(2, attribute("Steve", Attribute.GENERIC_ATTACK_DAMAGE));
        assertNull(player("Steve").getOpenInventory());

        // level 2 costs 2*3/2 = 3
        lines("cmd Steve bssk", "click Steve 10");
        // A price of 3 exceeds the balance of 1, so the withdrawal fails and the balance, level
        // and attribute stay as they were.
        assertTrue(out.toString().contains("Payment failed: "));
        assertEquals(1, console.economy.getBalance(player("Steve")), 1e-9);
        assertEquals("1", yaml("data/Steve.yml").getString("world.attackIntensity"));
        assertEquals(2, attribute("Steve", Attribute.GENERIC_ATTACK_DAMAGE));
    }

    @Test
    void a_level_is_bought_with_experience() throws Exception {
        Config.cfg.set("Settings.costType", "exp");
        // level 2 holds 16 points, and health level 1 costs 1
        lines("join Steve", "level Steve 2", "cmd Steve bssk", "click Steve 23");
        assertTrue(out.toString().contains("Paid 1 experience points for HP level 1."));
        assertEquals(1, player("Steve").getLevel());
        // Level 2 holds 16 points and paying 1 leaves 15. getExpFromLevel(1) is 7 and level 1
        // spans 9 points, so the player ends at level 1 with (15-7)/9 = 8/9 of the bar.
        assertEquals(8 / 9f, player("Steve").getExp(), 1e-6);
        assertEquals(21, attribute("Steve", Attribute.GENERIC_MAX_HEALTH));

        // health level 2 costs 3
        lines("level Steve 0", "cmd Steve bssk", "click Steve 23");
        assertTrue(out.toString().contains("Not enough experience."));
        assertEquals(0, player("Steve").getLevel());
        assertEquals("1", yaml("data/Steve.yml").getString("world.healthIntensity"));
    }

    @Test
    void experience_follows_the_game_rule_in_each_range() {
        // Both sides of each range edge: 16*16+6*16 = 352, (5*289-81*17)/2+360 = 394,
        // (5*961-81*31)/2+360 = 1507, (9*1024-325*32)/2+2220 = 1628.
        assertEquals(352, Experience.getExpFromLevel(16));
        assertEquals(394, Experience.getExpFromLevel(17));
        assertEquals(1507, Experience.getExpFromLevel(31));
        assertEquals(1628, Experience.getExpFromLevel(32));
    }
}
