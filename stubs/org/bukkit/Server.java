/* Stand-in for the Minecraft server (Bukkit API), not the real one: written from the plug-in's calls. */
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();

    PluginCommand getPluginCommand(String name);
}
