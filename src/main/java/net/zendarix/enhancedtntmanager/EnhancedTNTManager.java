/*
 * The plugin's entry point. On enable it builds the config manager, then the messages manager from
 * the configured language, then the commands and listeners managers. Each manager is exposed
 * through a getter, so other classes reach the shared state through the plugin instance.
 */
package net.zendarix.enhancedtntmanager;

import net.zendarix.enhancedtntmanager.managers.CommandsManager;
import net.zendarix.enhancedtntmanager.managers.ConfigManager;
import net.zendarix.enhancedtntmanager.managers.ListenersManager;
import net.zendarix.enhancedtntmanager.managers.MessagesManager;

import org.bukkit.plugin.java.JavaPlugin;

public class EnhancedTNTManager extends JavaPlugin {
    private ConfigManager configManager;
    private MessagesManager messagesManager;
    private CommandsManager commandsManager;
    private ListenersManager listenersManager;

    @Override
    public void onEnable() {
        configManager = new ConfigManager(this);
        // The config manager must already be set here, because the initial locale comes from it.
        messagesManager = new MessagesManager(configManager.getLanguage());
        commandsManager = new CommandsManager(this);
        listenersManager = new ListenersManager(this);
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public CommandsManager getCommandsManager() {
        return commandsManager;
    }

    public MessagesManager getMessagesManager() {
        return messagesManager;
    }

    public ListenersManager getListenersManager() {
        return listenersManager;
    }
}
