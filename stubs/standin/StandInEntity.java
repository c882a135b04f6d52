/* Stand-in for the Minecraft server, not the real one: an entity at a position. */
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class StandInEntity implements Entity {
    private final StandInServer server;
    private final EntityType type;
    private final double x, y, z;

    StandInEntity(StandInServer server, EntityType type, double x, double y, double z) {
        this.server = server;
        this.type = type;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    /**
     * Only centre points are compared. Bukkit grows this entity's bounding box by x, y and z and
     * returns the entities whose boxes touch it.
     */
    @Override
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> nearby = new ArrayList<>();
        for(StandInEntity other : server.getEntities()) {
            if(other != this && Math.abs(other.x - this.x) <= x && Math.abs(other.y - this.y) <= y && Math.abs(other.z - this.z) <= z) {
                nearby.add(other);
            }
        }
        return nearby;
    }
}
