/*
 * Checks what skill levels do: attribute bonuses and when they are applied, defence and
 * bloodthirst on hits, certain crits, clearing on death, the keepMenu and Enable settings, and
 * levels shared across worlds. Most tests preset levels by writing the player's data file before
 * the join, so the plug-in loads them when the player joins.
 */
package com.norvalia.basicskill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norvalia.basicskill.config.Config;
import com.norvalia.basicskill.config.SkillInfo;

import org.bukkit.Bukkit;
import org.bukkit.attribute.Attribute;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.jupiter.api.Test;

class SkillRulesTest extends ServerTest {

    @Test
    void bonuses_apply_at_login_respawn_and_move_without_stacking() throws Exception {
        // Levels are stored as strings under the world's name, as the plug-in saves them.
        write("data/Steve.yml", "world: {healthIntensity: '2', attackIntensity: '3', attackSpeed: '2', speedIntensity: '2'}");
        lines("join Steve");
        // Each level adds 1 to max health and attack damage and 0.015 to attack speed: 20+2 = 22,
        // 1+3 = 4, 4+0.03 = 4.03.
        assertEquals(22, attribute("Steve", Attribute.GENERIC_MAX_HEALTH));
        assertEquals(4, attribute("Steve", Attribute.GENERIC_ATTACK_DAMAGE));
        assertEquals(4.03, attribute("Steve", Attribute.GENERIC_ATTACK_SPEED), 1e-9);

        // Equal values after respawn show that the bonus is not added on top of the last one.
        lines("respawn Steve");
        assertEquals(22, attribute("Steve", Attribute.GENERIC_MAX_HEALTH));
        assertEquals(4, attribute("Steve", Attribute.GENERIC_ATTACK_DAMAGE));
        assertEquals(4.03, attribute("Steve", Attribute.GENERIC_ATTACK_SPEED), 1e-9);
        // Speed level 2 gives 0.1+2*0.015 = 0.13; the third level, bought below, gives 0.145.
        assertEquals(0.13, attribute("Steve", Attribute.GENERIC_MOVEMENT_SPEED), 1e-6);

        // a bought speed level counts from the next move
        lines("money Steve 6", "cmd Steve bssk", "click Steve 19");
        assertEquals(0.13, attribute("Steve", Attribute.GENERIC_MOVEMENT_SPEED), 1e-6);
        lines("move Steve 1 64 0", "move Steve 2 64 0");
        assertEquals(0.145, attribute("Steve", Attribute.GENERIC_MOVEMENT_SPEED), 1e-6);
    }

    @Test
    void defence_lowers_a_hit_and_bloodthirst_heals_up_to_max() throws Exception {
        write("data/Steve.yml", "world: {defendIntensity: '4', bloodThirstyIntensity: '25'}");
        // defence 1, bloodthirst 0.5
        lines("join Steve", "damage Steve 10", "hit Steve 5");
        assertEquals(8, player("Steve").getHealth(), 1e-9);
        // A hit of 0.5, below the defence of 1, leaves health at 8.
        lines("hit Steve 0.5");
        assertEquals(8, player("Steve").getHealth(), 1e-9);
        lines("respawn Steve", "hit Steve 3");
        // After respawn, health starts at the max of 20, which caps any heal.
        assertEquals(18, player("Steve").getHealth(), 1e-9);
    }

    @Test
    void a_certain_crit_multiplies_the_damage_its_owner_deals() throws Exception {
        // UpSum is set to 1 so that critRate level 1 makes the crit certain.
        SkillInfo.cfg.set("critRate.UpSum", "1");
        write("data/Crit.yml", "world: {critRate: '1', critIntensity: '25'}");
        write("data/Plain.yml", "world: {critIntensity: '25'}");
        lines("join Crit", "join Plain", "mob zombie world 0 64 2", "hit zombie 4 Crit", "hit Crit 4 Plain", "damage Crit 4");
        // Crit's hit of 4 takes the zombie from 20 to 14, a factor of 1.5. Plain has the same
        // intensity but no rate, and the damage with no owner is not raised, so Crit drops by 4+4
        // to 12.
        assertEquals(14, console.mobs.get("zombie").getHealth(), 1e-9);
        assertEquals(12, player("Crit").getHealth(), 1e-9);
    }

    @Test
    void death_clears_levels_only_with_deathClear() throws Exception {
        write("data/Steve.yml", "world: {attackIntensity: '3'}");
        // 30 exceeds the max health of 20, so the player dies.
        lines("join Steve", "damage Steve 30");
        assertEquals("3", yaml("data/Steve.yml").getString("world.attackIntensity"));
        Config.cfg.set("Settings.deathClear", "true");
        lines("respawn Steve", "damage Steve 30");
        assertEquals("0", yaml("data/Steve.yml").getString("world.attackIntensity"));
    }

    @Test
    void menu_settings_keep_the_menu_and_disable_skills() throws Exception {
        Config.cfg.set("Settings.keepMenu", "true");
        SkillInfo.cfg.set("healthIntensity.Enable", "false");
        write("data/Steve.yml", "world: {healthIntensity: '5'}");
        // slot 64 is slot 10 of the player's own inventory
        lines("join Steve", "money Steve 5", "cmd Steve bssk", "click Steve 10", "click Steve 64");
        // Enable false makes the preset health level 5 give nothing.
        assertEquals(20, attribute("Steve", Attribute.GENERIC_MAX_HEALTH));
        assertNotNull(player("Steve").getOpenInventory().getTopInventory().getItem(10));

        InventoryClickEvent empty = new InventoryClickEvent(player("Steve").getOpenInventory(), player("Steve"), 0);
        Bukkit.getServer().getPluginManager().callEvent(empty);
        // A click on an empty menu slot is cancelled as well. The balance of 4 shows that only the
        // first click bought a level; slot 64 bought nothing.
        assertTrue(empty.isCancelled());
        assertEquals(4, console.economy.getBalance(player("Steve")), 1e-9);
        assertEquals("1", yaml("data/Steve.yml").getString("world.attackIntensity"));
    }

    @Test
    void shared_levels_are_stored_under_Common() throws Exception {
        Config.cfg.set("Settings.worldIndependence", "false");
        lines("join Steve", "money Steve 1", "cmd Steve bssk", "click Steve 10", "world Steve world_nether");
        // With worldIndependence false the level is stored under Common, so the level bought in
        // world still applies in world_nether.
        assertEquals("1", yaml("data/Steve.yml").getString("Common.attackIntensity"));
        assertEquals(2, attribute("Steve", Attribute.GENERIC_ATTACK_DAMAGE));
    }
}
