// Stand-in for a Bukkit server: it loads the plug-in that plugin.yml names and takes console lines
// (see the README). It runs no world, network or game; it is not a server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

public class Server {
	private final File pluginsFolder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Messenger messenger = new Messenger();
	private final World world = new World("world");
	/** Everyone who joined or was given a permission, so ops and permissions outlast a quit. */
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final List<Player> online = new ArrayList<Player>();
	private JavaPlugin plugin;

	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			print(getName(), message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};

	public Server(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		// Each new Server replaces the one Bukkit.getServer returns, which gives each test a fresh
		// server; Bukkit itself refuses to set its server a second time.
		Bukkit.server = this;
	}

	/** Starts with plugins/ in the working folder and reads console lines until stop or the end of input. */
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		Server server = new Server(new File("plugins"), System.out);
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				if (!server.console(line)) return;
			} catch (RuntimeException e) {
				e.printStackTrace(server.out);
			}
		}
		server.console("stop");
	}

	/** Creates the main class that plugin.yml names, with the data folder plugins/NAME/, and enables it. */
	public JavaPlugin start() throws ReflectiveOperationException {
		Map<String, Object> description = FileConfiguration.read(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		String name = (String) description.get("name");
		@SuppressWarnings("unchecked")
		Map<String, Object> commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(name, new File(pluginsFolder, name), commands == null ? Collections.<String>emptySet() : commands.keySet());
		plugin.onEnable();
		return plugin;
	}

	/** Runs one console line; false once the server has stopped. */
	public boolean console(String line) {
		String[] words = line.trim().split(" ", 3);
		String rest = words.length > 2 ? words[2] : "";
		switch (words[0]) {
		case "stop":
			plugin.onDisable();
			return false;
		case "console":
			dispatch(console, line.trim().substring("console ".length()));
			return true;
		case "join":
			join(player(words[1]), rest.equals("op"));
			return true;
		case "perm":
			player(words[1]).addPermission(rest);
			return true;
		}
		Player player = getPlayer(words[1]);
		if (player == null) {
			print(words[1] + " is not online");
			return true;
		}
		switch (words[0]) {
		case "quit":
			quit(player);
			break;
		case "give":
			player.getInventory().addItem(new ItemStack(Material.valueOf(rest)));
			break;
		case "chat":
			if (rest.startsWith("/")) dispatch(player, rest.substring(1));
			else if (!pluginManager.callEvent(new AsyncPlayerChatEvent(player, rest)).isCancelled()) broadcastMessage("<" + player.getName() + "> " + rest);
			break;
		case "move":
			Location at = player.getLocation();
			if (!pluginManager.callEvent(new PlayerMoveEvent(player)).isCancelled()) player.teleport(new Location(world, at.getBlockX() + 1, at.getBlockY(), at.getBlockZ()));
			print(player.getName() + " is at " + player.getLocation().getBlockX() + "," + player.getLocation().getBlockY() + "," + player.getLocation().getBlockZ());
			break;
		case "click":
			Inventory inventory = player.getOpenInventory();
			if (inventory == null) print(player.getName() + " has no open inventory");
			else pluginManager.callEvent(new InventoryClickEvent(inventory, player, inventory.getItem(Integer.parseInt(rest))));
			break;
		case "close":
			player.closeInventory();
			break;
		case "die":
			String[] cause = rest.split(" ");
			player.setLastDamageCause(new EntityDamageEvent(EntityDamageEvent.DamageCause.valueOf(cause[0])), cause.length > 1 ? getPlayer(cause[1]) : null);
			announce(pluginManager.callEvent(new PlayerDeathEvent(player, player.getName() + " died")).getDeathMessage());
			break;
		case "bungee":
			ByteArrayDataOutput message = ByteStreams.newDataOutput();
			for (String field : rest.split("\\|")) message.writeUTF(field);
			messenger.dispatchIncomingMessage(player, "BungeeCord", message.toByteArray());
			break;
		default:
			print("Unknown line: " + line);
		}
		return true;
	}

	private Player player(String name) {
		if (!players.containsKey(name)) players.put(name, new Player(name, world));
		return players.get(name);
	}

	private void join(Player player, boolean op) {
		if (op) player.setOp(true);
		PlayerLoginEvent login = pluginManager.callEvent(new PlayerLoginEvent(player));
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			player.sendMessage("kicked: " + login.getKickMessage());
			return;
		}
		online.add(player);
		announce(pluginManager.callEvent(new PlayerJoinEvent(player, ChatColor.YELLOW + player.getName() + " joined the game")).getJoinMessage());
	}

	/** The quit event sees the player still online; the quit message goes to the others. */
	public void quit(Player player) {
		PlayerQuitEvent quit = pluginManager.callEvent(new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game"));
		online.remove(player);
		announce(quit.getQuitMessage());
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = plugin.getCommand(words[0]);
		if (command == null) sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** A join, quit or death message, unless a listener set it to null. */
	private void announce(String message) {
		if (message != null) broadcastMessage(message);
	}

	public void broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) player.sendMessage(message);
	}

	/** Prints what a player or the console is sent, a line each, as [NAME] text without colour codes. */
	public void print(String name, String text) {
		for (String line : text.split("\n", -1)) print("[" + name + "] " + line);
	}

	public void print(String line) {
		out.println(ChatColor.stripColor(line));
	}

	public Player getPlayer(String name) {
		for (Player player : online) {
			// Only an exact, case-insensitive name match is found here, unlike Bukkit, whose
			// getPlayer(String) also accepts a unique name prefix.
			if (player.getName().equalsIgnoreCase(name)) return player;
		}
		return null;
	}

	public Collection<Player> getOnlinePlayers() {
		// A copy of the online list is returned here, whereas Bukkit returns a read-only view of
		// the online players.
		return new ArrayList<Player>(online);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Messenger getMessenger() {
		return messenger;
	}
}
