/*
 * Carries a player, the item used and the plugin, and performs a sweep attack when sweephandle is
 * called. sweephandle reads cooldown, range, damage, sound and particle values from the item's
 * lore through getValue. It then damages Damageable entities in front of the player, shows
 * particles and plays a sound, and blocks the same item meta until a scheduled task clears it. The
 * static HandlerList is returned by both getHandlers and getHandlerList, as Bukkit events require.
 */
package com.norvalia.basicskill.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class PlayerSweepAttackEvent extends Event{
	
	final Plugin plugin;
	final Player player;
	final ItemStack item;
	private static final HandlerList handlers = new HandlerList();
	/**
	 * Maps an entity id to the ItemMeta hash codes still on cooldown for it.
	 */
	private HashMap<Integer,List<Integer>> cdMap = new HashMap<>();
	private HashMap<Integer,List<Integer>> damagedLists = new HashMap<>();
	private HashMap<String,String> particleName = new HashMap<>();
	 
	public PlayerSweepAttackEvent(final Player player, final ItemStack item, final Plugin plugin){
		this.plugin = plugin;
		this.player = player;
		this.item = item;
	}
	
	public boolean sweephandle(){
	    if(!cdMap.containsKey(player.getEntityId()))cdMap.put(player.getEntityId(), new ArrayList<Integer>());
	    if (!item.hasItemMeta() || !item.getItemMeta().hasLore()) return false;
	    // The cooldown is keyed by the meta's hashCode, so items with equal meta share one
	    // cooldown.
	    int metaHash = item.getItemMeta().hashCode();
	    if(this.cdMap.get(player.getEntityId()).contains(metaHash))return false;

	    List<String> lores = item.getItemMeta().getLore();
        if(getValue(lores,"")==null)return false;
        // Converts seconds to ticks: 1.5 gives 30. The int cast truncates, so 0.04 gives 0. A
        // non-numeric value throws NumberFormatException.
        int cd = (int) (Double.valueOf(getValue(lores, ""))*20);
        final Double range = Double.valueOf(getValue(lores,""));
        final Double damage = Double.valueOf(getValue(lores, ""));
        final String soundName = getValue(lores, "");
        String particleType = getValue(lores, "");

        // getNearbyEntities takes half-sizes, so the search box reaches range blocks each way
        // before the cone test below.
        for (Entity en : player.getNearbyEntities(range, range, range)){
            if(en instanceof Damageable) {
            	Vector facing = player.getLocation().getDirection();
        	    Vector toEntity = en.getLocation().subtract(player.getLocation()).toVector().normalize();
        	    double yoff = player.getLocation().getY()-en.getLocation().getY();
        	    double dis = en.getLocation().distance(player.getLocation());
        	    // The pitch window narrows with distance. At 3 blocks angleOff is 20, so a pitch
        	    // of 10 allows hit pitches between -10 and 30, clamped to ±90.
        	    double angleOff = 60/dis;
        	    float pitch = player.getLocation().getPitch();
        	    double maxPitch = (pitch+angleOff)>90? 90 : pitch+angleOff;
        	    double minPitch = (pitch-angleOff)<-90? -90 : pitch-angleOff;
        	    double hitPitch = Math.toDegrees(Math.asin(yoff/dis));
        	    
        	    // Vector.angle works in radians, so 1.2 allows about 69 degrees either side of the
        	    // facing direction.
        	    if (facing.angle(toEntity)<1.2&&hitPitch<maxPitch&&hitPitch>minPitch){
        	    	getDamagedList(player).add(en.getEntityId());
            	    ((Damageable)en).damage(damage,player);
                }
	        }
        }
        if(particleType!=null){
        	String alias = particleName.get(particleType);
        	if(alias!=null)particleType = alias;
        	try{
        		// For an unknown name, valueOf throws IllegalArgumentException, which is ignored
        		// so the sweep still counts. The arc sits 0.35 plus particleCreate's 0.8, that is
        		// 1.15 blocks, above the feet.
        		this.particleCreate(player.getLocation().add(0, 0.35, 0),range,Effect.valueOf(particleType));
        	}catch(IllegalArgumentException e){}
        }
        if(soundName!=null){
        	try{
        		player.getWorld().playSound(player.getLocation(),Sound.valueOf(soundName),1,1);
        	}catch(IllegalArgumentException e){}
        }
        cdMap.get(player.getEntityId()).add(metaHash);
        removeAfter(player, metaHash, cd);
        
        return true;
 	}
	
	private List<Integer> getDamagedList(Entity p){
		if(!damagedLists.containsKey(p.getEntityId()))damagedLists.put(p.getEntityId(), new ArrayList<Integer>());
		return damagedLists.get(p.getEntityId());
	}
	
    private void removeAfter(final Entity p, final int value, final int delay) {
        new BukkitRunnable() {
            public void run() {
                // indexOf returns an int, so this calls List.remove(int), which drops the first
                // matching entry by position.
                cdMap.get(p.getEntityId()).remove(cdMap.get(p.getEntityId()).indexOf(value));
            }
        }.runTaskLater(plugin, delay);
    }
    
    public String getValue(List<String> lores, String key) {
      for (String s : lores){
        if (s.contains(key)) {
          // split treats key as a regular expression. The piece after its first match in the first
          // line containing key is returned, or "" when nothing follows.
          String[] temp = s.split(key);
          return temp.length > 1 ? temp[1] : "";
        }
      }
      return null;
    }
	
	/**
	 * Draws arcs at radius 2, 5, 8 and so on up to maxRadius, each arc having 181 points from 90 to
	 * 270 degrees. A range of 8 gives 543 effects, and a range below 2 gives none.
	 */
	private void particleCreate(Location loc,double maxRadius,Effect type){
	    for (double i = 2; i<=maxRadius; i+=3){
		    for (double o = 90; o<=270; o = o + 1){
		    	// x, y and z place point o of a circle of radius i, turned by the location's pitch
		    	// and yaw.
		    	double x = i *Math.cos(o/180D*Math.PI)*(-Math.cos((90F-loc.getPitch()+90F)/180F*Math.PI ))* Math.sin(loc.getYaw()/180F*Math.PI) + i*Math.sin(o/ 180D * Math.PI)*(-Math.sin((loc.getYaw()-90F)/180F*Math.PI));
		    	double y = 0.8+ i*Math.cos(o/ 180D * Math.PI)*Math.sin((90F-loc.getPitch()+90F)/180F*Math.PI ) ;
		        double z = i*(Math.cos(o/180D*Math.PI)*Math.cos((90F-loc.getPitch()+90F)/180F*Math.PI) * Math.cos(loc.getYaw()/180F*Math.PI) + Math.sin(o/ 180D * Math.PI)*Math.cos((loc.getYaw()-90F)/180F*Math.PI))   ;
		        Location location=loc.clone().add(x, y, z);
		        loc.getWorld().playEffect(location, type, 0);
		    }
	    }
	}

    public HandlerList getHandlers() {
        return handlers;
    }
     
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
