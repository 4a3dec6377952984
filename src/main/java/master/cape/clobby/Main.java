/*
 * The plugin's start class. On enable it writes the default config, sets the executors of the
 * five commands and registers the listeners. ConfigToLocation reads the lobby location that
 * /setlobby stores under options.LobbyLocation.
 */
package master.cape.clobby;

import master.cape.clobby.commands.GlobalMsg;
import master.cape.clobby.commands.PlayerInfo;
import master.cape.clobby.commands.PrivateMsg;
import master.cape.clobby.commands.SetLobby;
import master.cape.clobby.commands.mainCmd;
import master.cape.clobby.events.Blocks;
import master.cape.clobby.events.ChatFormat;
import master.cape.clobby.events.Enchant;
import master.cape.clobby.events.Entity;
import master.cape.clobby.events.Join;
import master.cape.clobby.events.Leave;
import master.cape.clobby.events.Weather;
import master.cape.clobby.jumppads.JumpPad;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	@Override
	public void onEnable() {
		// Copies the bundled config.yml into the plugin folder only when no config file exists
		// yet, so a lobby saved by /setlobby survives a restart. StartTest expects a fresh file to
		// match the bundled one byte for byte.
		saveDefaultConfig();
		// getCommand gives null for a name not listed under commands in plugin.yml, so each of
		// these five names must be declared there or enabling fails here. mainCmd is the only
		// executor built without the plugin.
		getCommand("cl").setExecutor(new mainCmd());
		getCommand("msg").setExecutor(new PrivateMsg(this));
		getCommand("gmsg").setExecutor(new GlobalMsg(this));
		getCommand("maininfo").setExecutor(new PlayerInfo(this));
		getCommand("setlobby").setExecutor(new SetLobby(this));
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new Blocks(this), this);
		pm.registerEvents(new ChatFormat(this), this);
		pm.registerEvents(new Enchant(this), this);
		pm.registerEvents(new Entity(this), this);
		pm.registerEvents(new Join(this), this);
		pm.registerEvents(new Leave(this), this);
		pm.registerEvents(new Weather(this), this);
		pm.registerEvents(new JumpPad(this), this);
	}
	/**
	 * Rebuilds the lobby from the four values SetLobby writes. Yaw and pitch are never stored, so
	 * the result faces the default direction. A world name that matches no loaded world gives a
	 * Location whose world is null. Example from CommandsTest: /setlobby at 3, 70, 4 in world
	 * yields world 3.0 70.0 4.0.
	 */
	public Location ConfigToLocation() {
		String world = getConfig().getString("options.LobbyLocation.world");
		double x = getConfig().getDouble("options.LobbyLocation.x");
		double y = getConfig().getDouble("options.LobbyLocation.y");
		double z = getConfig().getDouble("options.LobbyLocation.z");
		return new Location(Bukkit.getWorld(world), x, y, z);
	}
}
