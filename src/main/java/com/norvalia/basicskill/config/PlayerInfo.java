/*
 * Creates the data directory under the given path and maps each loaded Player to an Info backed by
 * data/<name>.yml. Every other method looks the player up in the static infos map, so load_player
 * must have run for that player first. Loading again replaces the entry.
 */
package com.norvalia.basicskill.config;

import java.io.File;
import java.util.HashMap;

import org.bukkit.entity.Player;

public class PlayerInfo{
	
    final String cfg_dir;
    
    public static final HashMap<Player, Info> infos = new HashMap<Player, Info>();
	
	public PlayerInfo(final String dir_str) {
		this.cfg_dir = dir_str+"/data";
		final File  file= new File(cfg_dir);
        file.mkdirs();
	}
	
	public void load_player(Player player) {
		Info info = new Info(player, cfg_dir, player.getName()+".yml");
		infos.put(player, info);
    }
    
    public void add_value(final Player player, final String skill_tag) {
    	infos.get(player).add_value(player, skill_tag);
    }

	public void subtract_value(final Player player, final String skill_tag) {
		infos.get(player).subtract_value(player, skill_tag);
	}

	public void delete_value(final Player player) {
		infos.get(player).delete_value(player);
	}
	
	public int value(final Player player, final String skill_tag) {
		return infos.get(player).value(player, skill_tag) ;
	}
}
