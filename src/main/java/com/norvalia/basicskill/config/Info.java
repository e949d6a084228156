/*
 * Holds one player's skill levels in a YAML file. The levels are grouped under a section named
 * after the player's world, or under "Common" when the worldIndependence setting is not "true".
 * The constructor loads the file, adds a "0" level for each of eight skill tags in the current
 * world's section and saves at once. value, add_value, subtract_value and delete_value each work
 * out the section again from the player's current world and read or rewrite levels, which are
 * stored as strings. Each change is saved straight to the file, and Config.cfg must be set before
 * any of this runs.
 */
package com.norvalia.basicskill.config;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

class Info{
	
	final YamlConfiguration cfg;
    
    final Player player;
	
	final File file;
	
	public Info(final Player player, final String file_path, final String file_name) {
		this.player = player;
		file = new File(file_path, file_name);
        cfg = YamlConfiguration.loadConfiguration(file);
        init();
	}
	
	public YamlConfiguration getConfig() {
		return cfg;
	}

	private void init() {
		init_player_info(player);
		// Saving right after adding the defaults creates the player's file on first load.
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void init_player_info(final Player player)  {
		final String world_independence = Config.cfg.getString(String.format("%s.%s", Config.Settings, Config.worldIndependence));
    	String world_name = null;
    	// Boolean.parseBoolean ignores case, so "TRUE" also gives per-world sections.
    	if(Boolean.parseBoolean(world_independence)) {
    		world_name = player.getWorld().getName();
    	}else {
    		world_name = "Common";
    	}
    	
    	cfg.addDefault(String.format("%s.%s", world_name, SkillInfo.attackIntensity), String.valueOf(0));
    	cfg.addDefault(String.format("%s.%s", world_name, SkillInfo.attackSpeed), String.valueOf(0));
    	cfg.addDefault(String.format("%s.%s", world_name, SkillInfo.critRate), String.valueOf(0));
    	cfg.addDefault(String.format("%s.%s", world_name, SkillInfo.critIntensity), String.valueOf(0));
    	cfg.addDefault(String.format("%s.%s", world_name, SkillInfo.speedIntensity), String.valueOf(0));
    	cfg.addDefault(String.format("%s.%s", world_name, SkillInfo.bloodThirstyIntensity), String.valueOf(0));
    	cfg.addDefault(String.format("%s.%s", world_name, SkillInfo.healthIntensity), String.valueOf(0));
    	cfg.addDefault(String.format("%s.%s", world_name, SkillInfo.defendIntensity), String.valueOf(0));
        
        // With copyDefaults on, the zero levels are written by the save in init, and levels
        // already in the file stay as they are.
        cfg.options().copyDefaults(true);
    }

	public int value(final Player player, final String skill_tag) {
		final String world_independence = Config.cfg.getString(String.format("%s.%s", Config.Settings, Config.worldIndependence));
    	String world_name = null;
    	if(Boolean.parseBoolean(world_independence)) {
    		world_name = player.getWorld().getName();
    	}else {
    		world_name = "Common";
    	}
    	final String level = cfg.getString(String.format("%s.%s", world_name, skill_tag));
    	// A skill with no stored level gives null here, and Integer.parseInt then throws
    	// NumberFormatException; load_player adds the levels of the world the player is in.
    	return Integer.parseInt(level);
	}

	public void add_value(final Player player, final String skill_tag) {
		final String world_independence = Config.cfg.getString(String.format("%s.%s", Config.Settings, Config.worldIndependence));
    	String world_name = null;
    	if(Boolean.parseBoolean(world_independence)) {
    		world_name = player.getWorld().getName();
    	}else {
    		world_name = "Common";
    	}
    	final String level = cfg.getString(String.format("%s.%s", world_name, skill_tag));
    	// A missing level throws NumberFormatException here, as in value. Otherwise, for example,
    	// "4" is stored back as "5".
    	int new_level = Integer.parseInt(level) + 1;
    	cfg.set(String.format("%s.%s", world_name, skill_tag), String.valueOf(new_level));
    	save_cfg();
	}

	public void subtract_value(final Player player, final String skill_tag) {
		final String world_independence = Config.cfg.getString(String.format("%s.%s", Config.Settings, Config.worldIndependence));
    	String world_name = null;
    	if(Boolean.parseBoolean(world_independence)) {
    		world_name = player.getWorld().getName();
    	}else {
    		world_name = "Common";
    	}
    	final String level = cfg.getString(String.format("%s.%s", world_name, skill_tag));
    	// No lower bound is applied here, so a level of "0" becomes "-1".
    	int new_level = Integer.parseInt(level) - 1;
    	cfg.set(String.format("%s.%s", world_name, skill_tag), String.valueOf(new_level));
    	save_cfg();
	}

	public void delete_value(final Player player) {
		final String world_independence = Config.cfg.getString(String.format("%s.%s", Config.Settings, Config.worldIndependence));
    	String world_name = null;
    	if(Boolean.parseBoolean(world_independence)) {
    		world_name = player.getWorld().getName();
    	}else {
    		world_name = "Common";
    	}
    	// the world entry is a section of skill levels, not a list
    	final ConfigurationSection section = cfg.getConfigurationSection(world_name);
    	if(section != null) {
	    	for(final String key: section.getKeys(false)) {
		    	cfg.set(String.format("%s.%s", world_name, key), "0");
	    	}
    	}
    	save_cfg();
	}
	
	private void save_cfg() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
    
}
