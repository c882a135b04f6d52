/* Stand-in for the Minecraft server (Bukkit API), not the real one: written from the plug-in's calls. */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends Entity, CommandSender {
}
