/*
 * Plugin entry point: on enable it builds the config from the plugin's default config and data
 * folder path, initialises and saves it, binds both command names to Command executors and
 * registers the event listener. Config is prepared first because the listener's handlers read it
 * on every event.
 */
package com.norvalia.basicskill.main;

import com.norvalia.basicskill.config.Config;
import com.norvalia.basicskill.listenner.Listenner;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class BasicSkill extends JavaPlugin {

    final Plugin plugin = this;

    @Override
    public void onEnable() {

        Config.create_config(getConfig(), getDataFolder().getAbsolutePath());
        Config.init_config();

        saveConfig();

        getCommand("bssk").setExecutor(new Command());
        getCommand("basicskill").setExecutor(new Command());

        getServer().getPluginManager().registerEvents(new Listenner(this), this);

    }

    @Override
    public void onDisable() {
    }
}
