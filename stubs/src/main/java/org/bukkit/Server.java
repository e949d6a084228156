// Stand-in for a server's state: plug-in manager, services, worlds, commands and the main thread,
// which runs console lines and tasks in turn, 50 ms a tick.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.bukkit.command.Command;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Server {

    final PluginManager pluginManager = new PluginManager();
    final ServicesManager servicesManager = new ServicesManager();
    final Map<String, World> worlds = new HashMap<>();
    public final Map<String, Command> commands = new HashMap<>();
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "Server thread");
        thread.setDaemon(true);
        return thread;
    });

    public Server() {
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public World getWorld(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }
}
