/*
 * Keeps each player's attributes in step with their skill levels and applies skill effects in
 * combat and in the skill menu. Login, channel registration, respawn and world change reapply max
 * health, attack damage, movement speed and attack speed, while every move reapplies speed alone;
 * join, login and world change also reload the player's stored data. Damage events add the crit
 * bonus when a player attacks, and subtract defence and grant blood-thirsty healing when a player
 * is hit. Sword or empty-hand interactions raise a custom sweep event, and the menu handlers name
 * skill slots and charge for upgrades through the one PayHandler.
 */
package com.norvalia.basicskill.listenner;

import com.norvalia.basicskill.config.Config;
import com.norvalia.basicskill.event.PlayerSweepAttackEvent;
import com.norvalia.basicskill.manager.Control;
import com.norvalia.basicskill.pay.PayHandler;
import com.norvalia.basicskill.ui.MainWindow;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRegisterChannelEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class Listenner implements Listener{

    /**
     * Built once with the listener; its constructor looks up the registered economy service, so an
     * economy provider has to be registered before this listener is created.
     */
    final PayHandler pay_hl;
    final Plugin plugin;

    /**
     * The plugin is kept only to hand to each PlayerSweepAttackEvent.
     */
    public Listenner(Plugin plugin){
        this.plugin = plugin;
        this.pay_hl = new PayHandler();
    }

    @EventHandler
    public void player_join(PlayerJoinEvent event){
        Player player = event.getPlayer();
        Config.player_info.load_player(player);
    }

    @EventHandler
    public void player_login(PlayerLoginEvent event){
        Player player = event.getPlayer();
        // Loads stored skill levels before the attribute refresh, since each load_ method reads
        // those levels through Control.
        Config.player_info.load_player(player);
        // Each load_ method sets the base value from a fixed start plus the bonus rather than
        // adding to the current value, so calling them on several events never stacks the bonus.
        load_health(player);
        load_attack(player);
        load_move_speed(player);
        load_attack_speed(player);
    }

    @EventHandler
    public void player_register(PlayerRegisterChannelEvent event){
        Player player = event.getPlayer();
        // Reapplies the same four attributes as login, without reloading stored data.
        load_health(player);
        load_attack(player);
        load_move_speed(player);
        load_attack_speed(player);
    }

    @EventHandler
    public void player_move(PlayerMoveEvent event){
        Player player = event.getPlayer();
        // Fires on every movement, so a speed level change takes effect on the player's next step;
        // it also overwrites any other change made to the base speed.
        load_move_speed(player);
    }

    @EventHandler
    public void player_death(PlayerDeathEvent event){
        if (event.getEntity() instanceof Player){
            Player player = event.getEntity();
            // parseBoolean is true only for the text true in any letter case; any other value, or
            // null, leaves the stored levels in place.
            if (Boolean.parseBoolean(Config.value("Settings", "deathClear"))){
                Config.player_info.delete_value(player);
            }
        }
    }

    @EventHandler
    public void player_respawn(PlayerRespawnEvent event){
        Player player = event.getPlayer();
        load_health(player);
        load_attack(player);
        load_move_speed(player);
        load_attack_speed(player);
    }

    @EventHandler
    public void player_change_world(PlayerChangedWorldEvent event){
        Player player = event.getPlayer();
        // A world change reloads stored data before reapplying the attributes, in the same order
        // as login.
        Config.player_info.load_player(player);
        load_health(player);
        load_attack(player);
        load_move_speed(player);
        load_attack_speed(player);
    }

    /**
     * Runs for every damage; the crit bonus applies when a player deals the hit.
     * EntityDamageByEntityEvent is a subclass, so hits from entities also pass through
     * player_by_dmg.
     */
    @EventHandler
    public void player_dmg(EntityDamageEvent event){

        if (event instanceof EntityDamageByEntityEvent && ((EntityDamageByEntityEvent) event).getDamager() instanceof Player){
            Player player = (Player) ((EntityDamageByEntityEvent) event).getDamager();
            // The bonus multiplies the hit: with 6 damage and a crit bonus of 0.5 the hit becomes
            // 6 × 1.5 = 9; when the crit roll fails, crit_damage returns 0 and the damage stays 6.
            double dmg = event.getDamage() * (1.0 + Control.crit_damage(player));
            event.setDamage(dmg);
        }

    }

    @EventHandler
    public void player_by_dmg(EntityDamageByEntityEvent event){
        if (event.getEntity() instanceof Player){
            Player player = (Player) event.getEntity();
            // Defence is a flat reduction clamped at zero: 5 damage against defence 2 leaves 3,
            // and against defence 7 leaves 0.
            double dmg = event.getDamage() - Control.defend(player);
            if (dmg < 0) dmg = 0;
            event.setDamage(dmg);
            // The player being hit is healed by a share of the damage left after defence, so when
            // defence absorbs everything no healing happens.
            load_blood_thirsty_health(player, dmg);
        }

    }

    @EventHandler
    public void player_interact(PlayerInteractEvent event){
        Player player = event.getPlayer();
        ItemStack item = player.getInventory().getItemInMainHand();

        // Any interaction with one of the five sword types or with an empty main hand raises the
        // sweep event; other held items do nothing.
        if (item.getType() == Material.DIAMOND_SWORD
            || item.getType() == Material.GOLDEN_SWORD
            || item.getType() == Material.IRON_SWORD
            || item.getType() == Material.STONE_SWORD
            || item.getType() == Material.WOODEN_SWORD
            || item.getType() == Material.AIR
        ){
            PlayerSweepAttackEvent sweep_event = new PlayerSweepAttackEvent(player, item, this.plugin);
            // callEvent hands the event to the registered listeners, including player_sweep_attack
            // below, which runs its sweep.
            Bukkit.getServer().getPluginManager().callEvent(sweep_event);
        }


    }

    /**
     * Runs the sweep that the event holds.
     */
    @EventHandler
    public void player_sweep_attack(PlayerSweepAttackEvent event){
        event.sweephandle();
    }

    @EventHandler
    public void player_open_ui(InventoryOpenEvent event){

        InventoryView inventory_view = event.getView();

        // The menu is recognised only by its title, compared ignoring case with the configured
        // Settings title.
        if (inventory_view.getTitle().equalsIgnoreCase(Config.value("Settings", "title"))){
            List<String> secList = Config.skill_info.sections();
            for (String skill_tag : secList) {

                String name = Config.skill_info.value(skill_tag, "Name");
                String row = Config.skill_info.value(skill_tag, "Row");
                String column = Config.skill_info.value(skill_tag, "Column");
                // Row and Column must be whole numbers; any other text throws
                // NumberFormatException and the remaining skills are not renamed.
                int slot = MainWindow.posToIndex(Integer.parseInt(row), Integer.parseInt(column));

                ItemStack item_bk = event.getInventory().getItem(slot);
                // Skills whose slot is empty in this inventory are skipped rather than renamed.
                if (item_bk == null)
                    continue;

                ItemMeta item_meta = item_bk.getItemMeta();
                // The new name takes effect only once the meta is written back to the item on the
                // next line.
                item_meta.setDisplayName(name);
                item_bk.setItemMeta(item_meta);
            }
        }

    }

    @EventHandler
    public void player_click_item(InventoryClickEvent event){

        InventoryView inventory_view = event.getView();

        if (inventory_view.getTitle().equalsIgnoreCase(Config.value("Settings", "title"))){

            // Every click while this view is open is cancelled, including clicks in the player's
            // own inventory, so no item can be taken out or moved.
            event.setCancelled(true);

            List<String> secList = Config.skill_info.sections();
            for (String skill_tag : secList){

                // costType is lowercased and must then name a PaymentMethod constant, money or
                // exp; any other value makes valueOf throw IllegalArgumentException.
                String cost_type = Config.value("Settings", "costType");

                String row = Config.skill_info.value(skill_tag, "Row");
                String column = Config.skill_info.value(skill_tag, "Column");
                int slot = MainWindow.posToIndex(Integer.parseInt(row), Integer.parseInt(column));

                // The raw slot counts the menu's slots first, so a click in the player's own
                // inventory never matches a skill slot.
                if (event.getRawSlot() == slot){
                    Player player = (Player) event.getWhoClicked();

                    // One click buys one level; a failed payment only sends a message and leaves
                    // the level unchanged.
                    pay_hl.payBy(player, skill_tag, PayHandler.PaymentMethod.valueOf(cost_type.toLowerCase()));
                    
                    // These three attributes are recomputed whether or not the payment went
                    // through; movement speed is left to the next move event.
                    load_attack_speed(player);
                    load_health(player);
                    load_attack(player);

                    // Unless keepMenu is true, the menu closes after a skill slot is clicked,
                    // while clicks elsewhere leave it open.
                    if (!Boolean.parseBoolean(Config.value("Settings", "keepMenu")))
                        event.getWhoClicked().closeInventory();


                }

            }

        }

    }


    private void load_health(Player player){
        // Starts from the attribute's default rather than its current base, so the stored level
        // alone decides the result: a default of 20 with a bonus of 4 gives a base of 24.
        double value = player.getAttribute(Attribute.GENERIC_MAX_HEALTH).getDefaultValue();
        double count = (value + Control.health(player));
        player.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(count);
    }

    private void load_move_speed(Player player){

        // Movement speed starts from a fixed 0.1 instead of the attribute default; a bonus of 0.02
        // gives a base of about 0.12.
        double value = 0.1f;
        double count = (value + Control.move_speed(player));
        player.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(count);
    }

    private void load_attack(Player player){
        // Same scheme as health: a default of 1 and an attack bonus of 3 give a base of 4.
        double value = player.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).getDefaultValue();
        double count = (value + Control.attack(player));
        player.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(count);
    }

    private void load_attack_speed(Player player){
        double value = player.getAttribute(Attribute.GENERIC_ATTACK_SPEED).getDefaultValue();
        double count = (value + Control.attack_speed(player));
        player.getAttribute(Attribute.GENERIC_ATTACK_SPEED).setBaseValue(count);
    }

    private void load_blood_thirsty_health(Player player, double damage){
        double value = player.getHealth();
        // Heals by the blood-thirsty share of the damage taken: health 10, share 0.2 and 5 damage
        // give 11.
        double count = (value + (Control.blood_thirsty(player) * damage));
        // health may not exceed the player's max health
        double max = player.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
        player.setHealth(Math.min(count, max));
    }

}
