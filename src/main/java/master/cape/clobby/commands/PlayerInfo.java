/*
 * Handles /maininfo for senders holding clobby.admin. The first argument is looked up as a player
 * name. If that player is online, the sender receives the player's IP address, operator and flight
 * flags, game mode and world. Otherwise the sender gets the configured player-not-found text, and
 * with no argument at all the wrong-usage text.
 */
package master.cape.clobby.commands;

import master.cape.clobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerInfo implements CommandExecutor {
	private Main plugin;
	public PlayerInfo(Main plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("maininfo") && sender.hasPermission("clobby.admin")){
			if(args.length==0){
				String usage = plugin.getConfig().getString("options.wrongUsage");
				plugin.getConfig().set("options.wrongUsage", usage);
				plugin.saveConfig();
				usage = usage.replace("%command%", "/maininfo <player>");
				usage = usage.replace("&", "§");
				sender.sendMessage(usage);
				return true;
			} else {
				// Only args[0] is used and any extra arguments are ignored. The IP line shows the
				// name exactly as typed, not the matched player's own name.
				String name = args[0];
				Player p = Bukkit.getPlayer(name);
				if(p!=null && p.isOnline()){
					sender.sendMessage(name+"'s IP: "+p.getAddress().getAddress());
					sender.sendMessage("Is operator: "+p.isOp());
					sender.sendMessage("Flying: "+p.isFlying());
					sender.sendMessage("Can fly: "+p.getAllowFlight());
					sender.sendMessage("Gamemode: "+p.getGameMode());
					sender.sendMessage("World: "+p.getWorld().getName());
				} else {
					String off = plugin.getConfig().getString("options.playerNotFound");
					plugin.getConfig().set("options.playerNotFound", off);
					plugin.saveConfig();
					off = off.replace("%player%", name);
					off = off.replace("&", "§");
					sender.sendMessage(off);
					return true;
				}
			}
		}	
		return true;
	}
}
