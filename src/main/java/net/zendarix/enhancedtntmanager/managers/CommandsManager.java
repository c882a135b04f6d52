/*
 * Builds one command handler from the plugin when the manager is constructed, and hands back that
 * same instance from the getter.
 */
package net.zendarix.enhancedtntmanager.managers;

import net.zendarix.enhancedtntmanager.EnhancedTNTManager;
import net.zendarix.enhancedtntmanager.commands.EnhancedTNTManagerCommand;

public class CommandsManager {
    private final EnhancedTNTManager plugin;

    private final EnhancedTNTManagerCommand timeTNTCommand;

    public CommandsManager(EnhancedTNTManager plugin) {
        this.plugin = plugin;

        // Created eagerly in the constructor, so the getter never returns null.
        this.timeTNTCommand = new EnhancedTNTManagerCommand(this.plugin);
    }

    public EnhancedTNTManagerCommand getTimeTNTCommand() {
        return timeTNTCommand;
    }
}
