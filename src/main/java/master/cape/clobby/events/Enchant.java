/*
 * Stops item enchanting while options.Enchant is true by cancelling the enchant preparation. The
 * switch is re-read, written back and saved on every event.
 */
package master.cape.clobby.events;

import master.cape.clobby.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.PrepareItemEnchantEvent;

public class Enchant implements Listener {
    private Main plugin;
    public Enchant(Main plugin){
        this.plugin = plugin;
    }
    @EventHandler
    public void on(PrepareItemEnchantEvent e){
        boolean b = plugin.getConfig().getBoolean("options.Enchant");
        plugin.getConfig().set("options.Enchant", b);
        plugin.saveConfig();
        e.setCancelled(b);
    }
}
