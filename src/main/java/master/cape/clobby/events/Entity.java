/*
 * Applies switches under options.Entity to hunger, block damage and other damage. It also moves
 * any player at Y 0 or below to the location given by plugin.ConfigToLocation().
 */
package master.cape.clobby.events;

import master.cape.clobby.Main;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByBlockEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class Entity implements Listener {
    private Main plugin;
    public Entity(Main plugin){
        this.plugin = plugin;
    }
    @EventHandler
    public void on(FoodLevelChangeEvent e){
        boolean b = plugin.getConfig().getBoolean("options.Entity.hunger");
        plugin.getConfig().set("options.Entity.hunger", b);
        plugin.saveConfig();
        e.setCancelled(b);
    }
    @EventHandler
    public void on(EntityDamageByBlockEvent e){
        boolean b = plugin.getConfig().getBoolean("options.Entity.blockDamage");
        plugin.getConfig().set("options.Entity.blockDamage", b);
        plugin.saveConfig();
        // The damage is zeroed only when options.Entity.blockDamage stops block damage.
        if(b){
            e.setDamage(0.0);
        }
        e.setCancelled(b);
    }
    @EventHandler
    public void on(EntityDamageEvent e){
        // Void damage is always left to happen, even when options.Entity.damage is true.
        if(e.getCause()!=EntityDamageEvent.DamageCause.VOID){
            boolean b = plugin.getConfig().getBoolean("options.Entity.damage");
            plugin.getConfig().set("options.Entity.damage", b);
            plugin.saveConfig();
            e.setCancelled(b);
        }
    }
    @EventHandler
    public void on(PlayerMoveEvent e){
        // This tests the player's current position, so a player at Y = -0.5 is moved on their next
        // move. The fall distance is reset so landing at the new location deals no fall damage.
        if(e.getPlayer().getLocation().getY()<=0){
            Location loc = plugin.ConfigToLocation();
            e.setTo(loc);
            e.getPlayer().setFallDistance(0);
        }
    }
}
