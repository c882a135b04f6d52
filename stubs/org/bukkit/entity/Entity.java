/* Stand-in for the Minecraft server (Bukkit API), not the real one: written from the plug-in's calls. */
package org.bukkit.entity;

import java.util.List;

public interface Entity {
    EntityType getType();

    /**
     * The other entities within x, y and z blocks of this one on each axis.
     */
    List<Entity> getNearbyEntities(double x, double y, double z);
}
