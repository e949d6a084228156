/*
 * Checks that levels are kept per world: health bought in world gives nothing in world_nether,
 * attack bought there gives nothing back in world, and each level is saved under its own world's
 * key.
 */
package com.norvalia.basicskill;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.attribute.Attribute;
import org.junit.jupiter.api.Test;

class WorldTest extends ServerTest {

    @Test
    void each_world_keeps_its_own_levels() throws Exception {
        lines("join Steve", "money Steve 10", "cmd Steve bssk", "click Steve 23", "world Steve world_nether");
        // Max health is back at its default of 20 in the other world.
        assertEquals(20, attribute("Steve", Attribute.GENERIC_MAX_HEALTH));

        lines("cmd Steve bssk", "click Steve 10");
        assertEquals(2, attribute("Steve", Attribute.GENERIC_ATTACK_DAMAGE));

        lines("world Steve world");
        assertEquals(21, attribute("Steve", Attribute.GENERIC_MAX_HEALTH));
        assertEquals(1, attribute("Steve", Attribute.GENERIC_ATTACK_DAMAGE));
        assertEquals("1", yaml("data/Steve.yml").getString("world.healthIntensity"));
        assertEquals("1", yaml("data/Steve.yml").getString("world_nether.attackIntensity"));
    }
}
