// Stand-in for the CraftBukkit 1.8.8 server: loads plugins/*.jar and takes console lines that stand for players.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class CraftServer implements Server, PluginManager, BukkitScheduler {
	public final PrintStream out;
	private final File folder;
	private final CraftWorld world;
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final Set<String> ops = new HashSet<>();
	private final Map<String, Set<String>> nodes = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println("CONSOLE <- " + message);
		}

		public boolean hasPermission(String node) {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};

	public CraftServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		world = new CraftWorld("world", out);
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		new CraftServer(new File("."), out).run(new BufferedReader(new InputStreamReader(System.in, "UTF-8")));
	}

	public void run(BufferedReader console) throws Exception {
		Bukkit.setServer(this);
		loadPlugins();
		for (String line; (line = console.readLine()) != null && !line.trim().equals("stop");) {
			try {
				handle(line.trim());
			} catch (RuntimeException | ReflectiveOperationException e) {
				e.printStackTrace();
			}
			for (Runnable task; (task = tasks.poll()) != null;) {
				task.run();
			}
		}
		for (Plugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	@SuppressWarnings("unchecked")
	private void loadPlugins() throws Exception {
		List<URL> jars = new ArrayList<>();
		File[] files = new File(folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : files == null ? new File[0] : files) {
			jars.add(jar.toURI().toURL());
		}
		ClassLoader loader = new URLClassLoader(jars.toArray(new URL[0]), getClass().getClassLoader());
		for (URL description : Collections.list(loader.getResources("plugin.yml"))) {
			Map<String, Object> yml;
			try (InputStream in = description.openStream()) {
				yml = new Yaml().load(in);
			}
			String name = (String) yml.get("name");
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
			plugin.init(name, new File(folder, "plugins/" + name), ((Map<String, Object>) yml.get("commands")).keySet());
			plugins.add(plugin);
			plugin.onEnable();
		}
	}

	private void handle(String line) throws ReflectiveOperationException {
		String[] a = line.split(" ");
		String rest = a.length > 2 ? line.substring(a[0].length() + a[1].length() + 2) : "";
		switch (a[0]) {
		case "join":
			CraftPlayer joining = new CraftPlayer(this, a[1], new Location(world, 0.5, 64, 0.5));
			players.put(a[1].toLowerCase(), joining);
			PlayerJoinEvent join = new PlayerJoinEvent(joining, a[1] + " joined the game");
			callEvent(join);
			if (join.getJoinMessage() != null) {
				broadcastMessage(join.getJoinMessage());
			}
			break;
		case "quit":
			PlayerQuitEvent quit = new PlayerQuitEvent(player(a[1]), a[1] + " left the game");
			callEvent(quit);
			if (quit.getQuitMessage() != null) {
				broadcastMessage(quit.getQuitMessage());
			}
			players.remove(a[1].toLowerCase());
			break;
		case "op":
			ops.add(a[1].toLowerCase());
			break;
		case "perm":
			nodes.computeIfAbsent(a[1].toLowerCase(), key -> new HashSet<>()).add(a[2]);
			break;
		case "prefix":
			PermissionsEx.getUser(a[1]).setPrefix(rest);
			break;
		case "suffix":
			PermissionsEx.getUser(a[1]).setSuffix(rest);
			break;
		case "chat":
			if (rest.startsWith("/")) {
				dispatch(player(a[1]), rest.substring(1));
			} else {
				AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player(a[1]), rest);
				callEvent(chat);
				// The line goes out even when a listener cancelled the event, and to every player
				// rather than the event's recipients. It is formatted with getName, where
				// CraftBukkit uses the display name.
				broadcastMessage(String.format(chat.getFormat(), chat.getPlayer().getName(), chat.getMessage()));
			}
			break;
		case "move":
			Location to = new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
			PlayerMoveEvent move = new PlayerMoveEvent(player(a[1]), to);
			callEvent(move);
			// A cancelled move is not checked: the player ends at getTo either way, whereas
			// CraftBukkit sends a cancelled mover back.
			move.getPlayer().teleport(move.getTo());
			break;
		case "setblock":
			world.getBlockAt(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])).setType(Material.valueOf(a[4].toUpperCase()));
			break;
		case "fire":
			fire(a[1], player(a[2]), a.length > 3 ? a[3].toUpperCase() : "FALL");
			break;
		default:
			if (line.startsWith("/")) {
				dispatch(console, line.substring(1));
			} else if (!line.isEmpty()) {
				out.println("Unknown console line: " + line);
			}
		}
	}

	private CraftPlayer player(String name) {
		return Objects.requireNonNull(players.get(name.toLowerCase()), name + " is not online");
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void fire(String name, CraftPlayer player, String arg) throws ReflectiveOperationException {
		Class<?> type = null;
		for (String pkg : new String[] { "block", "entity", "player", "weather", "enchantment" }) {
			try {
				type = Class.forName("org.bukkit.event." + pkg + "." + name);
			} catch (ClassNotFoundException e) {
				// not in this package
			}
		}
		Constructor<?> constructor = Objects.requireNonNull(type, "no event " + name).getConstructors()[0];
		Class<?>[] params = constructor.getParameterTypes();
		Object[] args = new Object[params.length];
		Block feet = player.getLocation().getBlock();
		for (int i = 0; i < params.length; i++) {
			args[i] = params[i] == Player.class ? player : params[i] == Block.class ? feet : params[i] == double.class ? 5.0 : Enum.valueOf((Class) params[i], arg);
		}
		Event event = (Event) constructor.newInstance(args);
		callEvent(event);
		out.println(name + (((Cancellable) event).isCancelled() ? " cancelled" : " not cancelled"));
		if (event instanceof EntityDamageEvent) {
			out.println("damage " + ((EntityDamageEvent) event).getDamage());
		}
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	public boolean isOp(String name) {
		return ops.contains(name.toLowerCase());
	}

	public boolean hasPermission(String name, String node) {
		return isOp(name) || nodes.getOrDefault(name.toLowerCase(), Collections.emptySet()).contains(node);
	}

	public Player getPlayer(String name) {
		String key = name.toLowerCase();
		if (players.containsKey(key)) {
			return players.get(key);
		}
		// Takes the first prefix match in join order, whereas Bukkit takes the match whose name is
		// closest in length to the query.
		for (Map.Entry<String, CraftPlayer> online : players.entrySet()) {
			if (online.getKey().startsWith(key)) {
				return online.getValue();
			}
		}
		return null;
	}

	public World getWorld(String name) {
		// A null name gives null here, whereas CraftBukkit rejects a null world name with an
		// exception.
		return world.getName().equalsIgnoreCase(name) ? world : null;
	}

	public int broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public BukkitTask runTask(Plugin plugin, Runnable task) {
		// Runs the task after the console line that queued it is handled, not on the next server
		// tick.
		tasks.add(task);
		return new BukkitTask() {
		};
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Calls handlers in registration order whatever their priority, and does not honour
	 * ignoreCancelled.
	 */
	public void callEvent(Event event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
