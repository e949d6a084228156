/*
 * Loads settings.yml from the given directory, fills in default entries for eight skills and saves
 * the file, keeping any values it already holds. Each skill is a section with Enable, Item, Name,
 * Row, Column, Lore, UpSum and CostSum keys, all stored as strings. cfg is static, so value reads
 * whatever file the latest constructor loaded.
 */
package com.norvalia.basicskill.config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;

public class SkillInfo {
	
	public static YamlConfiguration cfg;
	
	final File file;
	
    public static final String attackIntensity = "attackIntensity";
    public static final String attackSpeed = "attackSpeed";
    public static final String sweepAttackIntensity = "sweepAttackIntensity";
    public static final String critRate = "critRate";
    public static final String critIntensity = "critIntensity";
    public static final String speedIntensity = "speedIntensity";
    public static final String bloodThirstyIntensity = "bloodThirstyIntensity";
    public static final String healthIntensity = "healthIntensity";
    public static final String defendIntensity = "defendIntensity";
    
    public static final String Enable = "Enable";
    public static final String Item = "Item";
    public static final String Name = "Name";
    public static final String Row = "Row";
    public static final String Column = "Column";
    public static final String Lore = "Lore";
    public static final String UpSum = "UpSum";
    public static final String CostSum = "CostSum";
    
    private void init() {
    	
    	// Item holds a Material name. The defaults place the skills in rows 1 and 2 at columns 1,
    	// 3, 5 and 7, so no two share a slot.
    	init_skill_info(attackIntensity, true, Material.IRON_SWORD.name(), "ATK", 1, 1, "", "1", "%v*(%v+1)/2");
    	init_skill_info(attackSpeed, true, Material.BREAD.name(), "ATK SPD", 1, 3, "", "0.015", "%v*(%v+1)/2");
    	init_skill_info(critRate, true, Material.NETHER_STAR.name(), "CRIT Rate", 1, 5, "", "0.01", "%v*(%v+1)/2");
    	init_skill_info(critIntensity, true, Material.MAGMA_CREAM.name(), "CRIT DMG", 1, 7, "", "0.02", "%v*(%v+1)/2");
    	init_skill_info(speedIntensity, true, Material.IRON_BOOTS.name(), "SPD", 2, 1, "", "0.015", "%v*(%v+1)/2");
    	init_skill_info(bloodThirstyIntensity, true, Material.BOWL.name(), "Blood Thirsty", 2, 3, "", "0.02", "%v*(%v+1)/2");
    	init_skill_info(healthIntensity, true, Material.APPLE.name(), "HP", 2, 5, "", "1", "%v*(%v+1)/2");
    	init_skill_info(defendIntensity, true, Material.IRON_CHESTPLATE.name(), "DEF", 2, 7, "", "0.25", "%v*(%v+1)/2");
    	
    	try {
			// Saving after all defaults are added writes the merged settings back to settings.yml.
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
    }

	public SkillInfo(String file_path, String file_name) {
		file = new File(file_path, file_name);
        cfg = YamlConfiguration.loadConfiguration(file);
        // init runs after loading, so the defaults only fill keys the file lacks.
        init();
	}
	
	/**
	 * Returns a new list of the eight skill tags in a fixed order, so callers may change it
	 * freely.
	 */
	public ArrayList<String> sections(){
		ArrayList<String> tmp = new ArrayList<String>();
		tmp.add(attackIntensity);
		tmp.add(attackSpeed);
		tmp.add(critRate);
		tmp.add(critIntensity);
		tmp.add(speedIntensity);
		tmp.add(bloodThirstyIntensity);
		tmp.add(healthIntensity);
		tmp.add(defendIntensity);
		return tmp;
	}
	
	public String value(final String skill_tag, final String key){
		// Missing keys fall back to the defaults registered in init, because getString consults
		// the defaults.
		return cfg.getString(String.format("%s.%s", skill_tag, key));
	}
	
	private void init_skill_info(final String skill_tag, final boolean enable, final String item, final String name, final int row, final int column, final String lore, final String add_sum, final String cost_sum) {
    	cfg.addDefault(String.format("%s.%s", skill_tag, Enable), String.valueOf(enable));
    	cfg.addDefault(String.format("%s.%s", skill_tag, Item), item);
    	cfg.addDefault(String.format("%s.%s", skill_tag, Name), name);
    	cfg.addDefault(String.format("%s.%s", skill_tag, Row), String.valueOf(row));
    	cfg.addDefault(String.format("%s.%s", skill_tag, Column), String.valueOf(column));
    	cfg.addDefault(String.format("%s.%s", skill_tag, Lore), lore);
    	// Read with each %v as 3, the default CostSum "%v*(%v+1)/2" gives 3*4/2 = 6.
    	cfg.addDefault(String.format("%s.%s", skill_tag, UpSum), add_sum);
    	cfg.addDefault(String.format("%s.%s", skill_tag, CostSum), cost_sum);
        // This is called once per skill, and turning copyDefaults on again has the same effect as
        // doing it once.
        cfg.options().copyDefaults(true);
	}
}
