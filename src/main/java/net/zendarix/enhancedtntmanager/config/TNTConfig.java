/*
 * Holds the primed-TNT settings under config.tnt. These are the switch, the all-time block, the
 * player notice with its radius, and the hour window. It also checks whether the current hour
 * falls in that window.
 */
package net.zendarix.enhancedtntmanager.config;

import java.util.Calendar;
import java.util.TimeZone;

import net.zendarix.enhancedtntmanager.EnhancedTNTManager;

public class TNTConfig {
    private final EnhancedTNTManager plugin;

    private boolean enabled,
            message,
            blockAllTime;

    /**
     * This is read as the half-size of the box, on each axis, that EntityListener searches for
     * players to notify.
     */
    private int messageRadius;

    private String from,
            to;

    public TNTConfig(EnhancedTNTManager plugin) {
        this.plugin = plugin;

        load();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isBlockAllTime() {
        return blockAllTime;
    }

    public boolean isMessage() {
        return message;
    }

    public int getMessageRadius() {
        return messageRadius;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /**
     * Missing keys give false, 0 or null, so an absent section leaves the feature disabled.
     */
    public void load() {
        enabled = plugin.getConfig().getBoolean("config.tnt.enabled");
        message = plugin.getConfig().getBoolean("config.tnt.message");
        messageRadius = plugin.getConfig().getInt("config.tnt.messageRadius");
        blockAllTime = plugin.getConfig().getBoolean("config.tnt.blockAllTime");
        from = plugin.getConfig().getString("config.tnt.time.from");
        to = plugin.getConfig().getString("config.tnt.time.to");
    }

    /**
     * The values are set in the in-memory configuration, and no file is written here.
     */
    public void save() {
        plugin.getConfig().set("config.tnt.enabled", enabled);
        plugin.getConfig().set("config.tnt.message", message);
        plugin.getConfig().set("config.tnt.messageRadius", messageRadius);
        plugin.getConfig().set("config.tnt.blockAllTime", blockAllTime);
        plugin.getConfig().set("config.tnt.time.from", from);
        plugin.getConfig().set("config.tnt.time.to", to);
    }

    /**
     * The check is inclusive, by hour of day in the configured zone. With from "0" and to "5",
     * hours 0 through 5 match. With from "20" and to "4", hour 22 and hour 3 match but hour 10
     * does not.
     */
    public boolean isBetween() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(plugin.getConfigManager().getTimeZone()));

        // The bounds must parse as integers, or Integer.valueOf throws NumberFormatException.
        int hour = calendar.get(Calendar.HOUR_OF_DAY), start = Integer.valueOf(from), end = Integer.valueOf(to);

        if(start <= end ? hour >= start && hour <= end : hour >= start || hour <= end) {
            return true;
        } else {
            return false;
        }
    }
}
