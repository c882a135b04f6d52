/* Stand-in for the Minecraft server, not the real one: the start, which loads the plug-in and shows what it does. */
package standin;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;

public class Example {
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        server.load(new File("target/example/EnhancedTNTManager"));

        ConsoleSender console = new ConsoleSender();
        for(String line : new String[] {"enhancedtntmanager", "enhancedtntmanager reload"}) {
            server.dispatch(console, line);
            System.out.println("/" + line + " -> console told " + console.getMessages());
            console.getMessages().clear();
        }

        for(Material item : new Material[] {Material.TNT, Material.ARROW}) {
            BlockDispenseEvent event = new BlockDispenseEvent(new ItemStack(item));
            server.callEvent(event);
            System.out.println("dispenser fires " + item + " -> cancelled " + event.isCancelled());
        }

        StandInPlayer player = server.addPlayer(0, 64, 0);
        for(EntityType type : new EntityType[] {EntityType.PRIMED_TNT, EntityType.MINECART_TNT}) {
            EntityExplodeEvent event = new EntityExplodeEvent(server.spawn(type, 3, 64, 3));
            server.callEvent(event);
            System.out.println(type + " explodes beside a player -> cancelled " + event.isCancelled() + ", player told " + player.getMessages());
            player.getMessages().clear();
        }
    }
}
