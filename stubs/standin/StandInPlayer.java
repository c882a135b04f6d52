/* Stand-in for the Minecraft server, not the real one: a player who keeps the messages sent to them. */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class StandInPlayer extends StandInEntity implements Player {
    private final Set<String> permissions;
    private final List<String> messages = new ArrayList<>();

    StandInPlayer(StandInServer server, double x, double y, double z, String... permissions) {
        super(server, EntityType.PLAYER, x, y, z);
        this.permissions = Set.of(permissions);
    }

    public List<String> getMessages() {
        return messages;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }
}
