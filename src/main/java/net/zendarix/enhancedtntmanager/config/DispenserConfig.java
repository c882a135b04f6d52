/*
 * Holds the dispenser settings under config.dispenser and tests the current hour against the
 * configured from..to window.
 */
package net.zendarix.enhancedtntmanager.config;

import java.util.Calendar;
import java.util.TimeZone;

import net.zendarix.enhancedtntmanager.EnhancedTNTManager;

public class DispenserConfig {
    private final EnhancedTNTManager plugin;

    private boolean enabled,
            blockAllTime;

    private String from,
            to;

    public DispenserConfig(EnhancedTNTManager plugin) {
        this.plugin = plugin;

        load();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isBlockAllTime() {
        return blockAllTime;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /**
     * Bukkit's getBoolean yields false for a missing key and getString yields null. With a missing
     * key, the feature is off and from/to stay null.
     */
    public void load() {
        enabled = plugin.getConfig().getBoolean("config.dispenser.enabled");
        blockAllTime = plugin.getConfig().getBoolean("config.dispenser.blockAllTime");
        from = plugin.getConfig().getString("config.dispenser.time.from");
        to = plugin.getConfig().getString("config.dispenser.time.to");
    }

    /**
     * This only writes the fields back into the in-memory configuration. Nothing here persists it
     * to disk.
     */
    public void save() {
        plugin.getConfig().set("config.dispenser.enabled", enabled);
        plugin.getConfig().set("config.dispenser.blockAllTime", blockAllTime);
        plugin.getConfig().set("config.dispenser.time.from", from);
        plugin.getConfig().set("config.dispenser.time.to", to);
    }

    /**
     * True when the current hour in the configured time zone lies in from..to, both ends included.
     * A from later than to runs over midnight: from "22", to "6" covers 22:00 to 6:59.
     */
    public boolean isBetween() {
        // An unrecognised time zone ID makes TimeZone.getTimeZone fall back to GMT rather than
        // fail.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(plugin.getConfigManager().getTimeZone()));

        // from and to must be plain integer hours. A value such as "6:00", or a null from a
        // missing key, makes Integer.valueOf throw NumberFormatException.
        int hour = calendar.get(Calendar.HOUR_OF_DAY), start = Integer.valueOf(from), end = Integer.valueOf(to);

        if(start <= end ? hour >= start && hour <= end : hour >= start || hour <= end) {
            return true;
        } else {
            return false;
        }
    }
}
