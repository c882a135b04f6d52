/* Stand-in for the Minecraft server (Bukkit API), not the real one: written from the plug-in's calls. */
package org.bukkit.entity;

public enum EntityType {
    PRIMED_TNT,
    MINECART_TNT,
    PLAYER
}
