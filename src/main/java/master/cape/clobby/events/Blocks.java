/*
 * Cancels block changes in the world according to boolean switches under options.Blocks in the
 * plugin config. Each handler reads its own key, writes the value back and passes it straight to
 * setCancelled, so true blocks the event and false lets it proceed. A key with no value and no
 * default reads as false under getBoolean, so that event goes through. The switch is re-read on
 * every event, so changes in the loaded config apply at once.
 */
package master.cape.clobby.events;

import master.cape.clobby.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.block.BlockFadeEvent;
import org.bukkit.event.block.BlockFormEvent;
import org.bukkit.event.block.BlockGrowEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockSpreadEvent;
import org.bukkit.event.block.LeavesDecayEvent;

public class Blocks implements Listener {
    private Main plugin;
    public Blocks(Main plugin){
        this.plugin = plugin;
    }
    @EventHandler
    public void on(BlockBreakEvent e){
        // The handlers below follow the same order: read, write back, save, then cancel. As a
        // result, each handled block event also writes the config file to disk.
        boolean b = plugin.getConfig().getBoolean("options.Blocks.break");
        plugin.getConfig().set("options.Blocks.break", b);
        plugin.saveConfig();
        e.setCancelled(b);
    }
    @EventHandler
    public void on(BlockPlaceEvent e){
        boolean b = plugin.getConfig().getBoolean("options.Blocks.place");
        plugin.getConfig().set("options.Blocks.place", b);
        plugin.saveConfig();
        e.setCancelled(b);
    }
    @EventHandler
    public void on(BlockBurnEvent e){
        boolean b = plugin.getConfig().getBoolean("options.Blocks.burn");
        plugin.getConfig().set("options.Blocks.burn", b);
        plugin.saveConfig();
        e.setCancelled(b);
    }
    @EventHandler
    public void on(BlockExplodeEvent e){
        boolean b = plugin.getConfig().getBoolean("options.Blocks.explode");
        plugin.getConfig().set("options.Blocks.explode", b);
        plugin.saveConfig();
        e.setCancelled(b);
    }
    @EventHandler
    public void on(BlockIgniteEvent e){
        boolean b = plugin.getConfig().getBoolean("options.Blocks.ignite");
        plugin.getConfig().set("options.Blocks.ignite", b);
        plugin.saveConfig();
        e.setCancelled(b);
    }
    @EventHandler
    public void on(LeavesDecayEvent e){
        boolean b = plugin.getConfig().getBoolean("options.Blocks.leavesDecay");
        plugin.getConfig().set("options.Blocks.leavesDecay", b);
        e.setCancelled(b);
    }
    @EventHandler
    public void on(BlockDamageEvent e){
        // BlockDamageEvent fires when a player starts hitting a block. Cancelling it stops that
        // damage, while breaking the block is controlled separately by options.Blocks.break.
        boolean b = plugin.getConfig().getBoolean("options.Blocks.damage");
        plugin.getConfig().set("options.Blocks.damage", b);
        plugin.saveConfig();
        e.setCancelled(b);
    }
    @EventHandler
    public void on(BlockFadeEvent e){
        boolean b = plugin.getConfig().getBoolean("options.Blocks.fade");
        plugin.getConfig().set("options.Blocks.fade", b);
        plugin.saveConfig();
        e.setCancelled(b);
    }
    @EventHandler
    public void on(BlockFormEvent e){
        // BlockFormEvent is controlled by the key options.Blocks.from, so that exact key name must
        // appear in the config.
        boolean b = plugin.getConfig().getBoolean("options.Blocks.from");
        plugin.getConfig().set("options.Blocks.from", b);
        plugin.saveConfig();
        e.setCancelled(b);
    }
    @EventHandler
    public void on(BlockGrowEvent e){
        boolean b = plugin.getConfig().getBoolean("options.Blocks.grow");
        plugin.getConfig().set("options.Blocks.grow", b);
        plugin.saveConfig();
        e.setCancelled(b);
    }
    @EventHandler
    public void on(BlockPistonExtendEvent e){
        // Extension and retraction share options.Blocks.pistons, so one switch stops or allows
        // pistons moving in both directions.
        boolean b = plugin.getConfig().getBoolean("options.Blocks.pistons");
        plugin.getConfig().set("options.Blocks.pistons", b);
        plugin.saveConfig();
        e.setCancelled(b);
    }
    @EventHandler
    public void on(BlockPistonRetractEvent e){
        boolean b = plugin.getConfig().getBoolean("options.Blocks.pistons");
        plugin.getConfig().set("options.Blocks.pistons", b);
        plugin.saveConfig();
        e.setCancelled(b);
    }
    @EventHandler
    public void on(BlockSpreadEvent e){
        // BlockSpreadEvent covers blocks spreading on their own, such as fire or mushrooms.
        boolean b = plugin.getConfig().getBoolean("options.Blocks.spread");
        plugin.getConfig().set("options.Blocks.spread", b);
        plugin.saveConfig();
        e.setCancelled(b);
    }
}
