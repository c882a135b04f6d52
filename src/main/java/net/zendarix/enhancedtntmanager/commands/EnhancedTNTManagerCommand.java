/*
 * Handles the plugin's main command. It checks the permission, then reloads the config and
 * re-applies the language for the single argument "reload", and answers with the usage message in
 * every other case.
 */
package net.zendarix.enhancedtntmanager.commands;

import net.zendarix.enhancedtntmanager.EnhancedTNTManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class EnhancedTNTManagerCommand implements CommandExecutor {
    private final EnhancedTNTManager plugin;

    public EnhancedTNTManagerCommand(EnhancedTNTManager plugin) {
        this.plugin = plugin;
        // The executor is bound to the command as soon as the object is constructed, so creating
        // an instance is enough to activate it.
        this.plugin.getCommand("enhancedtntmanager").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // The permission check comes first. A sender without it gets the "permission" message,
        // filled with the command name, and nothing else runs.
        if(!commandSender.hasPermission("enhancedtntmanager.enhancedtntmanager")) {
            commandSender.sendMessage(plugin.getMessagesManager().getString("permission", "enhancedtntmanager"));
            return true;
        }

        if(args.length == 0) {
            commandSender.sendMessage(plugin.getMessagesManager().getString("enhancedTNTManagerUsage"));
            return true;
        }

        if(args.length == 1) {
            if(args[0].equalsIgnoreCase("reload")) {
                // The config is reloaded before setLocale reads getLanguage(), so a language
                // changed in the file takes effect in the same reload.
                plugin.getConfigManager().reloadConfig();

                plugin.getMessagesManager().setLocale(plugin.getConfigManager().getLanguage());

                commandSender.sendMessage(plugin.getMessagesManager().getString("configReloaded"));

                return true;
            } else {
                commandSender.sendMessage(plugin.getMessagesManager().getString("enhancedTNTManagerUsage"));
                return true;
            }
        } else {
            // Two or more arguments also fall back to usage. Every branch returns true, so Bukkit
            // never prints its own usage text and the plugin's message is the only reply.
            commandSender.sendMessage(plugin.getMessagesManager().getString("enhancedTNTManagerUsage"));
            return true;
        }
    }
}
