/*
 * Holds the TNT minecart settings under config.minecarttnt. These are the switch, the all-time
 * block, the player notice with its radius, and the hour window. It also checks whether the
 * current hour falls in that window.
 */
package net.zendarix.enhancedtntmanager.config;

import java.util.Calendar;
import java.util.TimeZone;

import net.zendarix.enhancedtntmanager.EnhancedTNTManager;

public class MinecartTNTConfig {
    private final EnhancedTNTManager plugin;

    private boolean enabled,
            message,
            blockAllTime;

    /**
     * EntityListener uses this as the half-size of the search box on each axis when it picks
     * players to notify.
     */
    private int messageRadius;

    private String from;
    private String to;

    public MinecartTNTConfig(EnhancedTNTManager plugin) {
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
     * Called from the constructor and available for a re-read. Missing keys leave the booleans
     * false, messageRadius 0 and from/to null.
     */
    public void load() {
        enabled = plugin.getConfig().getBoolean("config.minecarttnt.enabled");
        message = plugin.getConfig().getBoolean("config.minecarttnt.message");
        messageRadius = plugin.getConfig().getInt("config.minecarttnt.messageRadius");
        blockAllTime = plugin.getConfig().getBoolean("config.minecarttnt.blockAllTime");
        from = plugin.getConfig().getString("config.minecarttnt.time.from");
        to = plugin.getConfig().getString("config.minecarttnt.time.to");
    }

    /**
     * This copies the fields into the in-memory configuration only.
     */
    public void save() {
        plugin.getConfig().set("config.minecarttnt.enabled", enabled);
        plugin.getConfig().set("config.minecarttnt.message", message);
        plugin.getConfig().set("config.minecarttnt.messageRadius", messageRadius);
        plugin.getConfig().set("config.minecarttnt.blockAllTime", blockAllTime);
        plugin.getConfig().set("config.minecarttnt.time.from", from);
        plugin.getConfig().set("config.minecarttnt.time.to", to);
    }

    /**
     * The check is inclusive at both ends, by hour of day in the configured time zone. With from
     * "8" and to "18", hour 12 is inside and hour 20 is not. With from "23" and to "2", the window
     * wraps midnight, so hour 1 is inside and hour 12 is not.
     */
    public boolean isBetween() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(plugin.getConfigManager().getTimeZone()));

        // Non-numeric or null from/to strings make Integer.valueOf throw NumberFormatException.
        int hour = calendar.get(Calendar.HOUR_OF_DAY), start = Integer.valueOf(from), end = Integer.valueOf(to);

        if(start <= end ? hour >= start && hour <= end : hour >= start || hour <= end) {
            return true;
        } else {
            return false;
        }
    }
}
