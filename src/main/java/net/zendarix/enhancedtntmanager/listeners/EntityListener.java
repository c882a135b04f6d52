/*
 * Cancels explosions of primed TNT and TNT minecarts according to each type's own config. When a
 * type is enabled, it blocks the explosion always if blockAllTime is set, and otherwise only while
 * the current hour is inside that type's from..to window. If the message flag is on, players near
 * the exploding entity are notified. The all-time case and the window case use different message
 * keys, and the window case fills in the from and to strings. Explosions of any other entity pass
 * untouched.
 */
package net.zendarix.enhancedtntmanager.listeners;

import net.zendarix.enhancedtntmanager.EnhancedTNTManager;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

public class EntityListener implements Listener {
    private final EnhancedTNTManager plugin;

    public EntityListener(EnhancedTNTManager plugin) {
        this.plugin = plugin;

        // Registering in the constructor means the object is live as soon as it is built.
        this.plugin.getServer().getPluginManager().registerEvents(this, this.plugin);
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onEntityExplode(EntityExplodeEvent event) {
        // Only these two entity types are handled, and every other explosion returns unchanged.
        if(!event.getEntityType().equals(EntityType.PRIMED_TNT) && !event.getEntityType().equals(EntityType.MINECART_TNT)) return;

        if(event.getEntityType().equals(EntityType.PRIMED_TNT)) {
            // If the type's config is disabled, the explosion is allowed even when blockAllTime or
            // the window would apply.
            if(!plugin.getConfigManager().getTNTConfig().isEnabled()) return;
            // The event is cancelled before the players are messaged. The return at the end of
            // this block keeps the window check from also running.
            if(plugin.getConfigManager().getTNTConfig().isBlockAllTime()) {
                event.setCancelled(true);

                if(plugin.getConfigManager().getTNTConfig().isMessage()) {
                    // getNearbyEntities takes half-sizes per axis, so a radius of 10 searches a
                    // 20×20×20 box centred on the TNT, not a sphere.
                    for(Entity entity : event.getEntity().getNearbyEntities(
                            plugin.getConfigManager().getTNTConfig().getMessageRadius(),
                            plugin.getConfigManager().getTNTConfig().getMessageRadius(),
                            plugin.getConfigManager().getTNTConfig().getMessageRadius())) {
                        // Non-player entities in the box are skipped.
                        if(!(entity instanceof Player)) continue;

                        ((Player) entity).sendMessage(plugin.getMessagesManager().getString("tntDisabled"));
                    }
                }

                return;
            }
            // Outside the window the explosion proceeds normally and no message is sent.
            if(!plugin.getConfigManager().getTNTConfig().isBetween()) return;
            // Inside the window, players get "tntTimeDisabled" with the raw from and to strings as
            // arguments, for example "22" and "6".
            if(plugin.getConfigManager().getTNTConfig().isMessage()) {
                for(Entity entity : event.getEntity().getNearbyEntities(
                        plugin.getConfigManager().getTNTConfig().getMessageRadius(),
                        plugin.getConfigManager().getTNTConfig().getMessageRadius(),
                        plugin.getConfigManager().getTNTConfig().getMessageRadius())) {
                    if(!(entity instanceof Player)) continue;

                    ((Player) entity).sendMessage(plugin.getMessagesManager().getString("tntTimeDisabled", plugin.getConfigManager().getTNTConfig().getFrom(), plugin.getConfigManager().getTNTConfig().getTo()));
                }
            }
            // The event is cancelled after the messages, and the order makes no difference to the
            // result.
            event.setCancelled(true);
            return;
        } else if(event.getEntityType().equals(EntityType.MINECART_TNT)) {
            if(!plugin.getConfigManager().getMinecartTNTConfig().isEnabled()) return;
            // As with primed TNT, blockAllTime cancels the event unconditionally and ends handling
            // before the window is checked.
            if(plugin.getConfigManager().getMinecartTNTConfig().isBlockAllTime()) {
                event.setCancelled(true);

                if(plugin.getConfigManager().getMinecartTNTConfig().isMessage()) {
                    for(Entity entity : event.getEntity().getNearbyEntities(
                            plugin.getConfigManager().getMinecartTNTConfig().getMessageRadius(),
                            plugin.getConfigManager().getMinecartTNTConfig().getMessageRadius(),
                            plugin.getConfigManager().getMinecartTNTConfig().getMessageRadius())) {
                        if(!(entity instanceof Player)) continue;

                        ((Player) entity).sendMessage(plugin.getMessagesManager().getString("minecartTNTDisabled"));
                    }
                }

                return;
            }
            // Outside the minecart window nothing is cancelled or sent.
            if(!plugin.getConfigManager().getMinecartTNTConfig().isBetween()) return;
            if(plugin.getConfigManager().getMinecartTNTConfig().isMessage()) {
                for(Entity entity : event.getEntity().getNearbyEntities(
                        plugin.getConfigManager().getMinecartTNTConfig().getMessageRadius(),
                        plugin.getConfigManager().getMinecartTNTConfig().getMessageRadius(),
                        plugin.getConfigManager().getMinecartTNTConfig().getMessageRadius())) {
                    // Only players are told, with "minecartTNTTimeDisabled" filled with the
                    // minecart window's from and to.
                    if(!(entity instanceof Player)) continue;

                    ((Player) entity).sendMessage(plugin.getMessagesManager().getString("minecartTNTTimeDisabled", plugin.getConfigManager().getMinecartTNTConfig().getFrom(), plugin.getConfigManager().getMinecartTNTConfig().getTo()));
                }
            }
            event.setCancelled(true);
            return;
        }
    }
}
