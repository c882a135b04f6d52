package net.zendarix.enhancedtntmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.TimeZone;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

/**
 * Jobs 3, 4 and 5: dispenser TNT, primed TNT and TNT minecarts. Windows are worked out from the
 * current hour in the configured zone (UTC, as config.yml ships).
 */
class TntRulesTest extends LoadedPluginTest {
    /**
     * The current hour, 0 to 23, in the given zone.
     */
    private static int hourIn(String zone) {
        return ZonedDateTime.now(ZoneId.of(zone)).getHour();
    }

    /**
     * Worked out once per test instance; JUnit Jupiter makes a new instance for each test method
     * by default.
     */
    private final int hour = hourIn("UTC");
    /**
     * The hours wrap past midnight: at hour 23, next is "0" and afterNext is "1".
     */
    private final String now = String.valueOf(hour),
            next = String.valueOf((hour + 1) % 24),
            afterNext = String.valueOf((hour + 2) % 24);

    /**
     * Turns the section on and sets blockAllTime and both hours as strings, then reloads through
     * configure.
     */
    private void window(String section, boolean blockAllTime, String from, String to) {
        configure(section + ".enabled", true, section + ".blockAllTime", blockAllTime,
                section + ".time.from", from, section + ".time.to", to);
    }

    /**
     * Each call adds one more entity at (0, 64, 0) to the server, so player distances are measured
     * from that point.
     */
    private boolean explodeCancelled(EntityType type) {
        EntityExplodeEvent event = new EntityExplodeEvent(server.spawn(type, 0, 64, 0));
        server.callEvent(event);
        return event.isCancelled();
    }

    @Test
    void dispenserTnt() {
        // The current hour is inside the window, so TNT is blocked, but an arrow is not; only the
        // TNT item is checked.
        window("dispenser", false, now, next);
        assertTrue(dispenseCancelled(Material.TNT));
        assertFalse(dispenseCancelled(Material.ARROW));

        // The window leaves out the current hour, so TNT passes.
        window("dispenser", false, next, afterNext);
        assertFalse(dispenseCancelled(Material.TNT));

        // blockAllTime blocks even outside the window.
        window("dispenser", true, next, afterNext);
        assertTrue(dispenseCancelled(Material.TNT));

        // blockAllTime is still true from the step before, so this shows that enabled false turns
        // the section off in spite of it.
        configure("dispenser.enabled", false);
        assertFalse(dispenseCancelled(Material.TNT));
    }

    @Test
    void primedTntTellsThePlayersWithinTheRadius() {
        // Relative to the explosion, near sits 10 blocks away on every axis and far sits 11 on z.
        // The test therefore expects a reach of 10 blocks, with 10 included.
        StandInPlayer near = server.addPlayer(10, 54, -10);
        StandInPlayer far = server.addPlayer(0, 64, 11);

        window("tnt", false, now, next);
        assertTrue(explodeCancelled(EntityType.PRIMED_TNT));
        // The to-hour is given as H:59, so the window includes the whole of its last hour.
        assertEquals(List.of("§cTNT explosions are disabled from " + now + ":00 to " + next + ":59."), near.getMessages());
        assertEquals(List.of(), far.getMessages());

        near.getMessages().clear();
        // blockAllTime has its own message, without the hours.
        window("tnt", true, next, afterNext);
        assertTrue(explodeCancelled(EntityType.PRIMED_TNT));
        assertEquals(List.of("§cTNT explosions are disabled on this server."), near.getMessages());

        near.getMessages().clear();
        window("tnt", false, next, afterNext);
        assertFalse(explodeCancelled(EntityType.PRIMED_TNT));
        // A disabled section lets the explosion through even with blockAllTime true.
        configure("tnt.enabled", false, "tnt.blockAllTime", true);
        assertFalse(explodeCancelled(EntityType.PRIMED_TNT));
        // No message is expected from either of the explosions that were allowed.
        assertEquals(List.of(), near.getMessages());
    }

    @Test
    void minecartTntHasItsOwnSectionAndMessages() {
        StandInPlayer near = server.addPlayer(1, 64, 1);
        // Primed TNT is set to be allowed, so any blocking that follows can only come from the
        // minecarttnt section.
        window("tnt", false, next, afterNext);

        window("minecarttnt", false, now, next);
        assertTrue(explodeCancelled(EntityType.MINECART_TNT));
        // The primed TNT is not blocked, and the only message is the minecart one, so an allowed
        // primed explosion tells no one.
        assertFalse(explodeCancelled(EntityType.PRIMED_TNT));
        assertEquals(List.of("§cTNT minecart explosions are disabled from " + now + ":00 to " + next + ":59."), near.getMessages());

        near.getMessages().clear();
        window("minecarttnt", true, next, afterNext);
        assertTrue(explodeCancelled(EntityType.MINECART_TNT));
        assertEquals(List.of("§cTNT minecart explosions are disabled on this server."), near.getMessages());
    }

    @Test
    void hoursAreCountedInTheConfiguredZone() {
        // The JVM default is pinned to UTC so that the plug-in's hour can only match if it uses
        // the configured zone. The finally block restores the default so other tests are not
        // affected.
        TimeZone defaultZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // GMT+12:00 is 12 hours ahead of UTC. For example, 05 UTC gives "17", so the window 17
            // to 17 matches only if the plug-in counts in the configured zone.
            String there = String.valueOf(hourIn("GMT+12:00"));
            configure("timeZone", "GMT+12:00");
            // With from equal to to, the window is a single hour.
            window("dispenser", false, there, there);
            assertTrue(dispenseCancelled(Material.TNT));
            window("tnt", false, there, there);
            assertTrue(explodeCancelled(EntityType.PRIMED_TNT));
            window("minecarttnt", false, there, there);
            assertTrue(explodeCancelled(EntityType.MINECART_TNT));
        } finally {
            TimeZone.setDefault(defaultZone);
        }
    }

    @Test
    void aWindowWhoseFromIsLaterThanItsToRunsOverMidnight() {
        // At hour 10 the window runs from 11 to 10, and the current hour falls in the part after
        // midnight. At hour 23, next would be "0", which is not later than 23, so 23 to 22 is used
        // instead and the hour falls before midnight.
        window("dispenser", false, hour == 23 ? "23" : next, hour == 23 ? "22" : now);
        assertTrue(dispenseCancelled(Material.TNT));
    }
}
