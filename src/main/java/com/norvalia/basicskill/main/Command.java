package com.norvalia.basicskill.main;

import com.norvalia.basicskill.ui.MainWindow;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Runs /bssk and /basicskill: a player gets the skill menu, any other sender nothing.
 */
public class Command implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args){
        if (!(sender instanceof Player))
            return false;
        Player player = (Player) sender;
        MainWindow.show(player, MainWindow.create_window(player));
        return true;
    }
}
