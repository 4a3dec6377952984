// Stand-in for Bukkit's JavaPlugin: the config, commands and logger of one plug-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private String name;
	private File configFile;
	private FileConfiguration config;

	public final void init(String name, File dataFolder, Set<String> commandNames) {
		this.name = name;
		configFile = new File(dataFolder, "config.yml");
		for (String command : commandNames) {
			commands.put(command.toLowerCase(), new PluginCommand(command));
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/**
	 * Loads only the file, without the defaults from the jar's config.yml that Bukkit's JavaPlugin
	 * merges in.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			try {
				config.load(configFile);
			} catch (IOException e) {
				getLogger().log(Level.SEVERE, "Cannot load " + configFile, e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			getLogger().log(Level.SEVERE, "Could not save config to " + configFile, e);
		}
	}

	public void saveDefaultConfig() {
		if (configFile.exists()) {
			return;
		}
		configFile.getParentFile().mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			Files.copy(in, configFile.toPath());
		} catch (IOException e) {
			getLogger().log(Level.SEVERE, "Could not save config.yml to " + configFile, e);
		}
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	/**
	 * A plain java.util.logging logger by name, not Bukkit's PluginLogger, which prefixes messages
	 * with the plugin name.
	 */
	public Logger getLogger() {
		return Logger.getLogger(name);
	}
}
