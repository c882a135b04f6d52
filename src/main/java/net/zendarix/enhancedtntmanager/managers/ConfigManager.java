/*
 * Holds the plugin's settings: two strings from the config file plus three section objects, each
 * built from the plugin. The constructor writes the default file and then loads it. saveConfig
 * copies the fields back into the config and then writes it to disk. reloadConfig rereads the file
 * before rebuilding every field.
 */
package net.zendarix.enhancedtntmanager.managers;

import net.zendarix.enhancedtntmanager.EnhancedTNTManager;
import net.zendarix.enhancedtntmanager.config.DispenserConfig;
import net.zendarix.enhancedtntmanager.config.MinecartTNTConfig;
import net.zendarix.enhancedtntmanager.config.TNTConfig;

public class ConfigManager {
    private final EnhancedTNTManager plugin;

    private String language;
    private String timeZone;
    private DispenserConfig dispenserConfig;
    private TNTConfig tntConfig;
    private MinecartTNTConfig minecartTNTConfig;

    public ConfigManager(EnhancedTNTManager plugin) {
        this.plugin = plugin;

        // Bukkit's saveDefaultConfig writes the bundled default only when no config file exists
        // yet, so existing edits are kept and loadConfig has keys to read.
        this.plugin.saveDefaultConfig();

        loadConfig();
    }

    public String getLanguage() {
        return language;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public DispenserConfig getDispenserConfig() {
        return dispenserConfig;
    }

    public TNTConfig getTNTConfig() {
        return tntConfig;
    }

    public MinecartTNTConfig getMinecartTNTConfig() {
        return minecartTNTConfig;
    }

    public void loadConfig() {
        this.language = this.plugin.getConfig().getString("config.language");
        this.timeZone = this.plugin.getConfig().getString("config.timeZone");
        // Each call replaces the section objects with new ones, so references callers got earlier
        // from the getters keep their old values.
        this.dispenserConfig = new DispenserConfig(this.plugin);
        this.tntConfig = new TNTConfig(this.plugin);
        this.minecartTNTConfig = new MinecartTNTConfig(this.plugin);
    }

    public void saveConfig() {
        this.plugin.getConfig().set("config.language", this.language);
        this.plugin.getConfig().set("config.timeZone", this.timeZone);
        // The section saves run before plugin.saveConfig below, so whatever they set goes into
        // that single file write.
        this.dispenserConfig.save();
        this.tntConfig.save();
        this.minecartTNTConfig.save();

        this.plugin.saveConfig();
    }

    public void reloadConfig() {
        // Without this reread from disk, loadConfig would read the copy already in memory and miss
        // edits made to the file.
        this.plugin.reloadConfig();

        loadConfig();
    }

}
