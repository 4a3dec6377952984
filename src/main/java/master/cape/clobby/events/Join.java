/*
 * Runs the welcome sequence for each joining player. In a fixed order, it replaces the join
 * message with the configured one, teleports the player to the lobby location, then sends an
 * optional MOTD, title and subtitle, and action-bar text. Each step reads its options from the
 * config, writes them back and saves. The placeholders %playername%, %pexprefix% and %pexsuffix%
 * are filled from the player and from PermissionsEx. The lobby check can end the handler before
 * the later messages are sent.
 */
package master.cape.clobby.events;

import java.util.List;

import master.cape.clobby.Main;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Join implements Listener {
    private Main plugin;
    public Join(Main plugin){
        this.plugin = plugin;
    }
    /**
     * Sends text to the action bar by building a chat JSON component and a chat packet directly.
     * This ties the method to the CraftBukkit v1_8_R3 classes imported above.
     */
    public static void sendActionBar(Player p, String actionmsg)
    {
        IChatBaseComponent cbc = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + actionmsg.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
        // Position byte 2 makes the client show the text above the hotbar rather than in the chat
        // window.
        PacketPlayOutChat ppoc = new PacketPlayOutChat(cbc, (byte)2);
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(ppoc);
    }
    @EventHandler
    public void on(PlayerJoinEvent e){
        Player p = e.getPlayer();
        PermissionUser user = PermissionsEx.getUser(p);
        // The default message is cleared first, so players without clobby.joinmsg join silently.
        e.setJoinMessage(null);
        String msg = plugin.getConfig().getString("options.joinMessage");
        plugin.getConfig().set("options.joinMessage", msg);
        plugin.saveConfig();
        msg = msg.replace("%playername%", e.getPlayer().getName());
        msg = msg.replace("%pexprefix%", user.getPrefix());
        msg = msg.replace("%pexsuffix%", user.getSuffix());
        msg = msg.replace("&", "§");
        if(p.hasPermission("clobby.joinmsg")){
            e.setJoinMessage(msg);
        }
        // The teleport is tried only when a world key exists. If world, x, y or z is an empty
        // string, a warning is logged and the return skips the MOTD, title and action bar for this
        // player.
        if(plugin.getConfig().getConfigurationSection("options.LobbyLocation").isSet("world")){
            if(plugin.getConfig().getString("options.LobbyLocation.world").isEmpty() ||
                    plugin.getConfig().getString("options.LobbyLocation.x").isEmpty() ||
                    plugin.getConfig().getString("options.LobbyLocation.y").isEmpty() ||
                    plugin.getConfig().getString("options.LobbyLocation.z").isEmpty()){
                plugin.getLogger().warning("§cLobby location not set!");
                return;
            } else {
                Location tploc = plugin.ConfigToLocation();
                p.teleport(tploc);
            }
        }
        boolean usemotd = plugin.getConfig().getBoolean("options.useMOTD");
        plugin.getConfig().set("options.useMOTD", usemotd);
        plugin.saveConfig();
        if(usemotd){
            List<String> motd = plugin.getConfig().getStringList("options.MOTD");
            plugin.getConfig().set("options.MOTD", motd);
            plugin.saveConfig();
            // Each MOTD list entry is sent as a separate chat line in list order, and an empty
            // list sends nothing.
            for(String motdmsg : motd){
                motdmsg = motdmsg.replace("%playername%", e.getPlayer().getName());
                motdmsg = motdmsg.replace("%pexprefix%", user.getPrefix());
                motdmsg = motdmsg.replace("%pexsuffix%", user.getSuffix());
                motdmsg = motdmsg.replace("&", "§");
                p.sendMessage(motdmsg);
            }
        }
        boolean usetitle = plugin.getConfig().getBoolean("options.useTitle");
        plugin.getConfig().set("options.useTitle", usetitle);
        plugin.saveConfig();
        boolean usesubtitle = plugin.getConfig().getBoolean("options.useSubtitle");
        plugin.getConfig().set("options.useSubtitle", usesubtitle);
        plugin.saveConfig();
        // Covers three title cases: both texts, title only, or subtitle only, with null filling
        // the disabled half. For example, useTitle true and useSubtitle false sends (title, null),
        // and both false sends no title.
        if(usetitle&&usesubtitle){
            String titletext = plugin.getConfig().getString("options.joinTitle");
            plugin.getConfig().set("options.joinTitle", titletext);
            plugin.saveConfig();
            String subtitletext = plugin.getConfig().getString("options.joinSubtitle");
            plugin.getConfig().set("options.joinSubtitle", subtitletext);
            plugin.saveConfig();
            // Titles and the action bar fill only %playername%, not the PermissionsEx
            // placeholders.
            titletext = titletext.replace("%playername%", p.getName());
            titletext = titletext.replace("&", "§");
            subtitletext = subtitletext.replace("%playername%", p.getName());
            subtitletext = subtitletext.replace("&", "§");
            p.sendTitle(titletext, subtitletext);
        } else if(usetitle&&!usesubtitle){
            String titletext = plugin.getConfig().getString("options.joinTitle");
            plugin.getConfig().set("options.joinTitle", titletext);
            plugin.saveConfig();
            titletext = titletext.replace("%playername%", p.getName());
            titletext = titletext.replace("&", "§");
            p.sendTitle(titletext, null);
        } else if(!usetitle&&usesubtitle){
            String subtitletext = plugin.getConfig().getString("options.joinSubtitle");
            plugin.getConfig().set("options.joinSubtitle", subtitletext);
            plugin.saveConfig();
            subtitletext = subtitletext.replace("%playername%", p.getName());
            subtitletext = subtitletext.replace("&", "§");
            p.sendTitle(null, subtitletext);
        }
        boolean useAb = plugin.getConfig().getBoolean("options.useActionBar");
        plugin.getConfig().set("options.useActionBar", useAb);
        plugin.saveConfig();
        if(useAb){
          String actionbarMsg = plugin.getConfig().getString("options.ActionBarMsg");
          plugin.getConfig().set("options.ActionBarMsg", actionbarMsg);
          plugin.saveConfig();
          actionbarMsg = actionbarMsg.replace("%playername%", p.getName());
          actionbarMsg = actionbarMsg.replace("&", "§");
          sendActionBar(p, actionbarMsg);
        }
    }
}
