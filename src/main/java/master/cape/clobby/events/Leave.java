/*
 * Replaces the server's quit message with options.leaveMessage. The message is filled with the
 * player's name and PermissionsEx prefix and suffix, with '&' turned into § codes.
 */
package master.cape.clobby.events;

import master.cape.clobby.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Leave implements Listener{
	private Main plugin;
	public Leave(Main plugin){
		this.plugin = plugin;
	}
	@EventHandler
	public void on(PlayerQuitEvent e){
		// The default is cleared first, so players without clobby.leavemsg leave without any
		// message. Their text is still built but never used.
		e.setQuitMessage(null);
		Player p = e.getPlayer();
		PermissionUser user = PermissionsEx.getUser(p);
	    String msg = plugin.getConfig().getString("options.leaveMessage");
	    plugin.getConfig().set("options.leaveMessage", msg);
	    plugin.saveConfig();
	    msg = msg.replace("%playername%", e.getPlayer().getName());
	    msg = msg.replace("%pexprefix%", user.getPrefix());
	    msg = msg.replace("%pexsuffix%", user.getSuffix());
	    msg = msg.replace("&", "§");
	    if(p.hasPermission("clobby.leavemsg")){
	    	 e.setQuitMessage(msg);
		}
	}
}
