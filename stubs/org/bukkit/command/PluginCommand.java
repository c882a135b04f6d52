/* Stand-in for the Minecraft server (Bukkit API), not the real one: written from the plug-in's calls. */
package org.bukkit.command;

/**
 * A command declared in plugin.yml; runs the executor the plug-in set.
 */
public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Unlike Bukkit, there is no permission check here and no usage reply when the executor
        // returns false.
        return executor.onCommand(sender, this, label, args);
    }
}
