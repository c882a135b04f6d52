/*
 * Stops dispensers from firing TNT while the dispenser rule applies. It blocks always if
 * blockAllTime is set, and otherwise only inside the configured hour window.
 */
package net.zendarix.enhancedtntmanager.listeners;

import net.zendarix.enhancedtntmanager.EnhancedTNTManager;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.inventory.ItemStack;

public class BlockListener implements Listener {
    private final EnhancedTNTManager plugin;

    public BlockListener(EnhancedTNTManager plugin) {
        this.plugin = plugin;

        // The listener registers itself in its constructor, so constructing it once is enough to
        // activate it.
        this.plugin.getServer().getPluginManager().registerEvents(this, this.plugin);
    }

    /**
     * HIGHEST priority lets this decision come after most other plugins, and ignoreCancelled skips
     * events that are already cancelled.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onBlockDispense(BlockDispenseEvent event) {
        ItemStack itemStack = event.getItem();
        if(!itemStack.getType().equals(Material.TNT)) return;
        if(!plugin.getConfigManager().getDispenserConfig().isEnabled()) return;
        // blockAllTime takes precedence over the hour window.
        if(plugin.getConfigManager().getDispenserConfig().isBlockAllTime()) {
            event.setCancelled(true);
            return;
        }
        if(!plugin.getConfigManager().getDispenserConfig().isBetween()) return;
        event.setCancelled(true);
    }
}
