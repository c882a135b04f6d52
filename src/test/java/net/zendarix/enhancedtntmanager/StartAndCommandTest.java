/*
 * Tests that the plug-in's start keeps or writes config.yml, that the reload command answers each
 * kind of command line, that it checks permission, and that saving writes the settings back. Every
 * test begins from the plug-in freshly loaded into a temporary data folder by LoadedPluginTest.
 * Results are checked in two places: the message lists kept by ConsoleSender and StandInPlayer,
 * and the files on disk.
 */
package net.zendarix.enhancedtntmanager;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

import standin.StandInPlayer;
import standin.StandInServer;

/**
 * Jobs 1, 2 and 6: the start, the command and saving the settings.
 */
class StartAndCommandTest extends LoadedPluginTest {
    /**
     * Expected for every line that is not exactly "reload"; the §e prefix is the Minecraft colour
     * code that makes the text yellow.
     */
    private static final String USAGE = "§eUsage: /enhancedtntmanager reload";

    /**
     * Reads the same config.yml resource that saveDefaultConfig copies from the classpath, so the
     * two can be compared byte for byte.
     */
    private static byte[] bundledConfig() throws Exception {
        try(InputStream in = StartAndCommandTest.class.getClassLoader().getResourceAsStream("config.yml")) {
            return in.readAllBytes();
        }
    }

    @Test
    void startWritesTheDefaultConfigAndKeepsAnExistingOne() throws Exception {
        // The first start must copy the bundled file unchanged.
        assertArrayEquals(bundledConfig(), Files.readAllBytes(new File(dataFolder, "config.yml").toPath()));

        // A second server is loaded into a folder that already holds a config.yml, to prove the
        // start neither overwrites that file nor ignores it.
        File otherFolder = tempDir.resolve("other").toFile();
        otherFolder.mkdirs();
        String existing = "config:\n  language: en\n  timeZone: Asia/Tokyo\n";
        Files.writeString(new File(otherFolder, "config.yml").toPath(), existing);
        EnhancedTNTManager other = (EnhancedTNTManager) new StandInServer().load(otherFolder);

        assertEquals(existing, Files.readString(new File(otherFolder, "config.yml").toPath()));
        // Asia/Tokyo can only come from the existing file, so this shows the settings were read
        // from it.
        assertEquals("Asia/Tokyo", other.getConfigManager().getTimeZone());
    }

    @Test
    void reloadRereadsTheEditedConfigForTheListeners() {
        // configure saves the value and then runs reload as the console, so the dispenser listener
        // must see the new value without a restart.
        configure("dispenser.blockAllTime", true);

        // Exactly one message is expected: the green (§a) success line, and nothing else.
        assertEquals(List.of("§aThe configuration has been reloaded."), console.getMessages());
        assertTrue(dispenseCancelled(Material.TNT));
    }

    @Test
    void reloadRereadsTheLanguageAndKeepsItsAccents() {
        // The French text holds é; if the language file were decoded with the wrong charset, the
        // comparison would fail.
        configure("language", "fr");

        assertEquals(List.of("§aLa configuration a été rechargée."), console.getMessages());
    }

    @Test
    void noArgumentOrAnUnknownOneAnswersTheUsage() {
        // The three lines are no argument, an unknown argument, and an extra word after reload.
        // Only a lone "reload" runs the reload.
        for(String line : new String[] {"enhancedtntmanager", "enhancedtntmanager status", "enhancedtntmanager reload now"}) {
            server.dispatch(console, line);
        }

        assertEquals(List.of(USAGE, USAGE, USAGE), console.getMessages());
    }

    @Test
    void senderWithoutThePermissionGetsOnlyThePermissionMessage() {
        // No permissions are passed, so hasPermission is false for every name.
        StandInPlayer player = server.addPlayer(0, 64, 0);
        // Saved without a reload. If the command reloaded in spite of the missing permission, the
        // value would turn true, which the last assertion rules out.
        plugin.getConfig().set("config.dispenser.blockAllTime", true);
        plugin.saveConfig();

        server.dispatch(player, "enhancedtntmanager reload");

        assertEquals(List.of("§cYou do not have permission to use /enhancedtntmanager."), player.getMessages());
        assertFalse(plugin.getConfigManager().getDispenserConfig().isBlockAllTime());
    }

    @Test
    void saveConfigWritesEverySettingBack() throws Exception {
        // Empties the config section on disk and in the plug-in's FileConfiguration.
        // ConfigManager.saveConfig must then write back every setting it holds.
        Files.writeString(new File(dataFolder, "config.yml").toPath(), "config: {}\n");
        plugin.reloadConfig();

        plugin.getConfigManager().saveConfig();

        // Compared as parsed YAML rather than bytes, so comments, formatting and key order may
        // differ from the bundled file.
        Object saved = new Yaml().load(Files.readString(new File(dataFolder, "config.yml").toPath()));
        assertEquals(new Yaml().load(new String(bundledConfig())), saved);
    }
}
