// Stand-in for Bukkit's BukkitRunnable: a task the server thread runs later.
package org.bukkit.scheduler;

import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    /** delay is in ticks of 50 ms. */
    public void runTaskLater(Plugin plugin, long delay) {
        Bukkit.getServer().scheduler.schedule(this, delay * 50, TimeUnit.MILLISECONDS);
    }
}
