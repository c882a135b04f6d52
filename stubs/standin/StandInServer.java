/* Stand-in for the Minecraft server, not the real one: loads the plug-in as a server would and runs its commands and events. */
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
    private record Handler(Listener listener, Method method, EventHandler annotation) {
    }

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final List<StandInEntity> entities = new ArrayList<>();

    /**
     * Reads plugin.yml from the classpath, creates its main class, declares its commands and
     * enables it with the given data folder.
     */
    public JavaPlugin load(File dataFolder) throws IOException, ReflectiveOperationException {
        Map<String, Object> description;
        try(InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<?, ?> declared = (Map<?, ?>) description.getOrDefault("commands", Map.of());
        for(Object name : declared.keySet()) {
            commands.put(name.toString(), new PluginCommand(name.toString()));
        }

        plugin.init(this, dataFolder);
        plugin.onEnable();
        return plugin;
    }

    /**
     * Runs a typed command line, such as "enhancedtntmanager reload", for the sender; false when no
     * such command is declared.
     */
    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if(command == null) return false;
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public StandInEntity spawn(EntityType type, double x, double y, double z) {
        return add(new StandInEntity(this, type, x, y, z));
    }

    public StandInPlayer addPlayer(double x, double y, double z, String... permissions) {
        return add(new StandInPlayer(this, x, y, z, permissions));
    }

    private <T extends StandInEntity> T add(T entity) {
        entities.add(entity);
        return entity;
    }

    List<StandInEntity> getEntities() {
        return entities;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods, including inherited ones, are scanned. Bukkit also registers the
        // listener class's own non-public handler methods.
        for(Method method : listener.getClass().getMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if(annotation == null || method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) continue;
            handlers.add(new Handler(listener, method, annotation));
        }
        handlers.sort(Comparator.comparing(handler -> handler.annotation().priority()));
    }

    /**
     * Runs each handler of the event's type in priority order; handlers with ignoreCancelled skip
     * an event that is already cancelled.
     */
    @Override
    public void callEvent(Event event) {
        for(Handler handler : handlers) {
            if(!handler.method().getParameterTypes()[0].isInstance(event)) continue;
            if(handler.annotation().ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) continue;
            try {
                handler.method().invoke(handler.listener(), event);
            } catch(ReflectiveOperationException exception) {
                // A failing handler stops the remaining handlers and reaches the caller. Bukkit
                // logs the error and goes on to the next handler.
                throw new IllegalStateException("Handler " + handler.method() + " failed", exception);
            }
        }
    }
}
