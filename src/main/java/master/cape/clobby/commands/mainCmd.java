/*
 * Prints a fixed, hard-coded list of the plugin's commands in § color codes when /cl is run with
 * no arguments by a sender holding clobby.maincmd.
 */
package master.cape.clobby.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class mainCmd implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Any argument or a missing permission means nothing is sent. Returning true keeps Bukkit
		// from showing its own usage text.
		if(cmd.getName().equalsIgnoreCase("cl")&&args.length==0&&sender.hasPermission("clobby.maincmd")){
			sender.sendMessage("§a§n===================================================");
			sender.sendMessage("§a§lcLobby commands:");
			sender.sendMessage("§a/cl §e- plugin info");
			sender.sendMessage("§a/msg <player> <message> §e- private message to player");
			sender.sendMessage("§a/gmsg <message> §e- broadcasts your message for all players");
			sender.sendMessage("§a/setlobby §e- set lobby location");
			sender.sendMessage("§a/maininfo <player> §e- main information of player");
			sender.sendMessage("§a§n===================================================");
		}
		return true;
	}
}
