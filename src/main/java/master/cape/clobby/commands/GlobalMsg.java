/*
 * Handles /gmsg: for a sender holding clobby.broadcast, the arguments are joined into one message,
 * placed into the configured options.globalMsgFormat and broadcast to every online player. With no
 * arguments, the sender instead gets the configured wrong-usage text with %command% filled in.
 */
package master.cape.clobby.commands;

import master.cape.clobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class GlobalMsg implements CommandExecutor{
	private Main plugin;
	public GlobalMsg(Main plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Senders without the permission get no reply. Every path returns true, so Bukkit never
		// prints the plugin.yml usage.
		if(cmd.getName().equalsIgnoreCase("gmsg") && sender.hasPermission("clobby.broadcast")){
			if(args.length==0){
				String wrong = plugin.getConfig().getString("options.wrongUsage");
				plugin.getConfig().set("options.wrongUsage", wrong);
				plugin.saveConfig();
				wrong = wrong.replace("%command%", "/gmsg <message>");
				wrong = wrong.replace("&", "§");
				sender.sendMessage(wrong);
				return true;
			} else {
				StringBuilder str = new StringBuilder();
				for (int i = 0; i < args.length; i++) {
					str.append(args[i] + " "); 
				}
				String message = str.toString().trim();
                String gmsg = plugin.getConfig().getString("options.globalMsgFormat");
                plugin.getConfig().set("options.globalMsgFormat", gmsg);
                plugin.saveConfig();
                // Color codes are converted after %msg% is inserted, so an '&' typed in the
                // broadcast also becomes a color code.
                gmsg = gmsg.replace("%msg%", message);
                gmsg = gmsg.replace("&", "§");
                Bukkit.broadcastMessage(gmsg);
                return true;
			}
		}
		return true;
	}
}
