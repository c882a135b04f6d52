/* Stand-in for the Minecraft server (Bukkit API), not the real one: written from the plug-in's calls. */
package org.bukkit.event;

/**
 * Handlers run in this order, first to last.
 */
public enum EventPriority {
    LOWEST,
    LOW,
    NORMAL,
    HIGH,
    HIGHEST,
    MONITOR
}
