/*
 * Builds a 54-slot chest inventory titled from the settings config, placing one single item per
 * skill section at that section's row and column, and opens it for a player; callers create the
 * window first, then pass it to show.
 */
package com.norvalia.basicskill.ui;

import com.norvalia.basicskill.config.Config;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

// 显示主窗口
public class MainWindow {

    static public void show(Player player, Inventory inv){
        player.openInventory(inv);
    }

    static public Inventory create_window(Player player) {

        Inventory inv = Bukkit.createInventory(player, 54 , Config.value("Settings", "title"));

        List<String> secList = Config.skill_info.sections();
        for (String skill_tag:
             secList) {
            String item = Config.skill_info.value(skill_tag, "Item");
            String row = Config.skill_info.value(skill_tag, "Row");
            String column = Config.skill_info.value(skill_tag, "Column");
            // Non-numeric Row or Column text makes Integer.valueOf throw.
            int index = posToIndex(Integer.valueOf(row), Integer.valueOf(column));
            // Item must name a Material constant exactly, or valueOf throws.
            ItemStack item_bk =new ItemStack(Material.valueOf(item),1);
            inv.setItem(index,item_bk);
        }

        return inv;
    }

    static public int posToIndex(int row, int column) {
        // Zero-based: row 2, column 3 gives slot 21; rows 0–5 and columns 0–8 cover slots 0–53.
        return (row)*9 + column;
    }
}
