/*
 * Creates the block listener and the entity listener once from the plugin and exposes them through
 * getters. This class does not register them itself.
 */
package net.zendarix.enhancedtntmanager.managers;

import net.zendarix.enhancedtntmanager.EnhancedTNTManager;
import net.zendarix.enhancedtntmanager.listeners.BlockListener;
import net.zendarix.enhancedtntmanager.listeners.EntityListener;

public class ListenersManager {
    private final EnhancedTNTManager plugin;

    private final BlockListener blockListener;
    private final EntityListener entityListener;

    public ListenersManager(EnhancedTNTManager plugin) {
        this.plugin = plugin;

        // Both listeners receive the same plugin instance that was passed to the constructor.
        this.blockListener = new BlockListener(plugin);
        this.entityListener = new EntityListener(plugin);
    }

    public BlockListener getBlockListener() {
        return blockListener;
    }

    public EntityListener getEntityListener() {
        return entityListener;
    }
}
