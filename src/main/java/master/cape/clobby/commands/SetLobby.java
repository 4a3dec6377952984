/*
 * Handles /setlobby for a player holding clobby.admin: the player's world name and x, y, z are
 * stored under options.LobbyLocation, the config is saved and the player is told. Other senders
 * get no reply.
 */
package master.cape.clobby.commands;

import master.cape.clobby.Main;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetLobby implements CommandExecutor {
	private Main plugin;
	public SetLobby(Main plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("setlobby") && sender instanceof Player && sender.hasPermission("clobby.admin")){
			Location loc = ((Player) sender).getLocation();
			plugin.getConfig().set("options.LobbyLocation.world", loc.getWorld().getName());
			plugin.getConfig().set("options.LobbyLocation.x", loc.getX());
			plugin.getConfig().set("options.LobbyLocation.y", loc.getY());
			plugin.getConfig().set("options.LobbyLocation.z", loc.getZ());
			plugin.saveConfig();
			sender.sendMessage("§aLobby location set!");
		}
		return true;
	}
}
