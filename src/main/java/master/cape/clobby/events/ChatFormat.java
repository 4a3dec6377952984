/*
 * Rebuilds every chat line from options.chatFormat. It fills in the player's name and
 * PermissionsEx prefix and suffix, turns '&' codes into § codes, then inserts the message and
 * hands the result to setFormat.
 */
package master.cape.clobby.events;

import master.cape.clobby.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class ChatFormat implements Listener {
	private Main plugin;
	public ChatFormat(Main plugin) {
		this.plugin = plugin;
	}
    @EventHandler
    public void on(AsyncPlayerChatEvent e){
        Player p = e.getPlayer();
        PermissionUser user = PermissionsEx.getUser(p);
        String format = plugin.getConfig().getString("options.chatFormat");
        String saved = format;
        // Chat runs off the main thread, so the config is written and saved back on it.
        plugin.getServer().getScheduler().runTask(plugin, () -> {
            plugin.getConfig().set("options.chatFormat", saved);
            plugin.saveConfig();
        });
        format = format.replace("%playername%", p.getName());
        format = format.replace("%pexprefix%", user.getPrefix());
        format = format.replace("%pexsuffix%", user.getSuffix());
        // Colors are converted before the message is inserted, so a player typing "&ahi" sees
        // "&ahi" in chat, not colored text.
        format = format.replace("&", "§");
        // The format goes through String.format, so '%' in the message must be escaped
        format = format.replace("%msg%", e.getMessage().replace("%", "%%"));
        e.setFormat(format);
    }
}
