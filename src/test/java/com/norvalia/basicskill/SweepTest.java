/*
 * Checks that a swing with iron swords hurts the mob 2 blocks in front, taking it from 20 to 17,
 * but not the one 2 blocks behind, and that a swing with an empty hand does nothing.
 */
package com.norvalia.basicskill;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SweepTest extends ServerTest {

    @Test
    void a_sword_swing_hurts_the_mob_in_front_only() throws Exception {
        lines("join Steve", "hold Steve IRON_SWORD x3", "mob front world 0 64 2", "mob back world 0 64 -2", "swing Steve");
        assertEquals(17, console.mobs.get("front").getHealth());
        assertEquals(20, console.mobs.get("back").getHealth());

        lines("hold Steve AIR", "swing Steve");
        assertEquals(17, console.mobs.get("front").getHealth());
    }
}
