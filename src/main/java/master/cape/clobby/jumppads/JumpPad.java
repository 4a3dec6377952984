/*
 * Launches a player forward when they step on a stone pressure plate that sits on a configured
 * block, then plays a configured sound and world effect at their location. On each physical
 * interaction the Bukkit listener reads its options from the plugin config, writes each back and
 * saves, and cancels the plate's own trigger on launch.
 */
package master.cape.clobby.jumppads;

import master.cape.clobby.Main;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class JumpPad implements Listener {

	private Main plugin;

	public JumpPad(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void on(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Action action = e.getAction();
		// Only stepping on blocks such as plates raises PHYSICAL, so clicks fall through.
		if (action.equals(Action.PHYSICAL)) {
			Block block = e.getClickedBlock();
			boolean disabled = plugin.getConfig().getBoolean("options.JumpPad.disabled");
			plugin.getConfig().set("options.JumpPad.disabled", disabled);
			plugin.saveConfig();
			String material = plugin.getConfig().getString("options.JumpPad.blockUnderPlate");
			plugin.getConfig().set("options.JumpPad.blockUnderPlate", material);
			plugin.saveConfig();
			if (!block.getType().equals(Material.STONE_PLATE) || disabled) {
				return;
			} else {
				Block under = block.getRelative(BlockFace.DOWN);
				// The configured name is upper-cased before Material.valueOf, so lowercase names
				// in the config still match.
				if (!under.getType().equals(Material.valueOf(plugin.getConfig().getString("options.JumpPad.blockUnderPlate").toUpperCase()))) {
					return;
				}
				e.setCancelled(true);
				// The facing direction gets Y 0.25 and is scaled by 4; facing along +X gives (4,
				// 1, 0).
				p.setVelocity(p.getLocation().getDirection().setY(0.25).multiply(4));
				String sound = plugin.getConfig().getString("options.JumpPad.sound");
				plugin.getConfig().set("options.JumpPad.sound", sound);
				plugin.saveConfig();
				String effect = plugin.getConfig().getString("options.JumpPad.effect");
				plugin.getConfig().set("options.JumpPad.effect", effect);
				plugin.saveConfig();
				p.playSound(p.getLocation(), Sound.valueOf(plugin.getConfig().getString("options.JumpPad.sound").toUpperCase()), 1.0F, 0.0F);
				p.getWorld().playEffect(p.getLocation(), Effect.valueOf(plugin.getConfig().getString("options.JumpPad.effect").toUpperCase()), 10);
			}
		}
	}

}
