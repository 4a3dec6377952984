/*
 * Handles /msg for any sender, with no permission check. The first argument names an online
 * recipient and the remaining arguments form the message. One line built from
 * options.privateMsgFormat is sent to both the sender and the recipient. Too few arguments give
 * the wrong-usage text, and an unknown or offline recipient gives the player-not-found text.
 */
package master.cape.clobby.commands;

import master.cape.clobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PrivateMsg implements CommandExecutor {
	private Main plugin;
	public PrivateMsg(Main plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("msg")){
			// At least two arguments are needed, a name and one word, so "/msg Steve" alone counts
			// as wrong usage.
			if(args.length<=1){
				String usage = plugin.getConfig().getString("options.wrongUsage");
				plugin.getConfig().set("options.wrongUsage", usage);
				plugin.saveConfig();
				usage = usage.replace("%command%", "/msg <player> <message>");
				usage = usage.replace("&", "§");
				sender.sendMessage(usage);
				return true;
			} else {
				String to = args[0];
				Player p = Bukkit.getPlayer(to);
				if(p==null || !p.isOnline()){
					String off = plugin.getConfig().getString("options.playerNotFound");
					plugin.getConfig().set("options.playerNotFound", off);
					plugin.saveConfig();
					off = off.replace("%player%", to);
					off = off.replace("&", "§");
					sender.sendMessage(off);
					return true;
				} else {
					StringBuilder str = new StringBuilder();
					// Starts at index 1 to skip the recipient name, so "/msg Steve hi there" gives
					// the message "hi there".
					for (int i = 1; i < args.length; i++) {
						str.append(args[i] + " "); 
					}
					String message = str.toString().trim();
                    String privatemsgFormat = plugin.getConfig().getString("options.privateMsgFormat");
                    plugin.getConfig().set("options.privateMsgFormat", privatemsgFormat);
                    plugin.saveConfig();
                    privatemsgFormat = privatemsgFormat.replace("%sender%", sender.getName());
                    // %player% gets the name as typed, and both parties see exactly the same
                    // formatted line.
                    privatemsgFormat = privatemsgFormat.replace("%player%", to);
                    // The format's codes are converted before %msg% is inserted, so '&' in the
                    // message stays literal unless the sender holds clobby.privateuniquetext.
                    privatemsgFormat = privatemsgFormat.replace("&", "§");
                    if(sender.hasPermission("clobby.privateuniquetext")){
                    	message = message.replace("&", "§");
                    }
                    privatemsgFormat = privatemsgFormat.replace("%msg%", message);
                    sender.sendMessage(privatemsgFormat);
                    p.sendMessage(privatemsgFormat);
                    return true;
				}
			}
		}
		return true;
	}
}
