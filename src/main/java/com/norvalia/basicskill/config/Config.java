/*
 * Keeps the plugin's shared configuration in static fields: the main FileConfiguration, the parsed
 * language JSON, and the PlayerInfo and SkillInfo stores. create_config must run first. It sets
 * cfg, which init_config, value and Info's world lookups read, and it builds the two stores.
 * init_config then registers the Settings defaults, loads the language file named by the language
 * setting, parses it into json and turns on copying of defaults.
 */
package com.norvalia.basicskill.config;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.bukkit.configuration.file.FileConfiguration;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class Config {

	public static FileConfiguration cfg;
	
	public static JSONObject json = null;
	
	public static PlayerInfo player_info;
	
	public static SkillInfo skill_info;
	
	static String cfg_path;
	
	public static final String Settings = "Settings";
	public static final String title = "title";
	public static final String deathClear = "deathClear";
	public static final String worldIndependence = "worldIndependence";
	public static final String keepMenu = "keepMenu";
	public static final String costType = "costType";
	public static final String lang = "language";
	
	public static void create_config(FileConfiguration config, final String file_path) {
		cfg_path = file_path;
		cfg = config;
		
		player_info = new PlayerInfo(cfg_path);
		skill_info = new SkillInfo(cfg_path, "settings.yml");
	}

	public static void init_config() {
		// Flags are stored as the strings "true" and "false". Readers such as Info use
		// Boolean.parseBoolean, so any other text counts as false.
		cfg.addDefault(String.format("%s.%s", Settings, title), "BasicSkill");
		cfg.addDefault(String.format("%s.%s", Settings, deathClear), "false");
		cfg.addDefault(String.format("%s.%s", Settings, worldIndependence), "true");
		cfg.addDefault(String.format("%s.%s", Settings, keepMenu), "false");
		cfg.addDefault(String.format("%s.%s", Settings, costType), "money");
		
		Locale locale = Locale.getDefault();
		// Builds a lower-case "language_country" tag, e.g. Locale en_US gives "en_us", as the
		// language setting's default. The setting names the resource; en_us is the fallback.
		String lang_str = locale.getLanguage().toLowerCase()+"_"+locale.getCountry().toLowerCase();
		cfg.addDefault(String.format("%s.%s", Settings, lang), lang_str);
		// Reads back through cfg, so a language already saved in the file wins over the locale
		// default just added.
		lang_str = value(Settings, lang);
		
		InputStream lang_str_json = Config.class.getResourceAsStream("/com/norvalia/basicskill/lang/"+lang_str+".json");
		
		// No bundled file for this language, so English is used instead.
		if(lang_str_json == null) {
			lang_str_json = Config.class.getResourceAsStream("/com/norvalia/basicskill/lang/en_us.json");
		}
		
		// If en_us.json is missing too, the reader cannot be built from a null stream. The
		// exception is caught below and json stays null.
		try (InputStreamReader reader = new InputStreamReader(lang_str_json, StandardCharsets.UTF_8)) {
			JSONParser parser=new JSONParser();
			json=(JSONObject) parser.parse(reader);
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		// Defaults added above become part of cfg's values, so they are written out when the
		// configuration is saved.
		cfg.options().copyDefaults(true);
	}
	
	public static String value(final String sec, final String key) {
		return cfg.getString(String.format("%s.%s", sec, key));
	}
	
}
