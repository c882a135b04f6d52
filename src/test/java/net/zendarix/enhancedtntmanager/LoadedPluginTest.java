package net.zendarix.enhancedtntmanager;

import java.io.File;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleSender;
import standin.StandInServer;

/**
 * Loads the plug-in on the server stand-in with a fresh data folder before each test.
 */
abstract class LoadedPluginTest {
    /**
     * JUnit gives each test a new directory, so no test sees a config.yml left by another.
     */
    @TempDir
    Path tempDir;

    File dataFolder;
    StandInServer server;
    EnhancedTNTManager plugin;
    ConsoleSender console;

    @BeforeEach
    void load() throws Exception {
        dataFolder = tempDir.resolve("EnhancedTNTManager").toFile();
        server = new StandInServer();
        plugin = (EnhancedTNTManager) server.load(dataFolder);
        console = new ConsoleSender();
    }

    /**
     * Writes the given paths and values into config.yml, then has the console run the reload command.
     */
    void configure(Object... pathsAndValues) {
        // Arguments alternate path then value, with paths under the "config." section; an odd
        // count throws ArrayIndexOutOfBoundsException.
        for(int i = 0; i < pathsAndValues.length; i += 2) {
            plugin.getConfig().set("config." + pathsAndValues[i], pathsAndValues[i + 1]);
        }
        // Saved before the reload so the values reach config.yml, which the reload command
        // rereads.
        plugin.saveConfig();
        server.dispatch(console, "enhancedtntmanager reload");
    }

    boolean dispenseCancelled(Material item) {
        BlockDispenseEvent event = new BlockDispenseEvent(new ItemStack(item));
        server.callEvent(event);
        return event.isCancelled();
    }
}
