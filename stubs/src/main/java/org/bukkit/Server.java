/* Stand-in for a Bukkit server: loads the jars in ./plugins as plugins, ticks 20 times a second on its main
 * thread and reads console lines from standard input, up to "stop" (see README.md). */
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final CommandSender console = System.out::println;
	final Map<String, Player> players = new LinkedHashMap<>();

	public Server(File pluginFolder) throws Exception {
		// Each new server replaces the one Bukkit returns, where Bukkit refuses to set its server
		// twice.
		Bukkit.server = this;
		pluginManager.loadPlugins(pluginFolder);
	}

	public PluginManager getPluginManager() { return pluginManager; }

	public BukkitScheduler getScheduler() { return scheduler; }

	public CommandSender getConsoleSender() { return console; }

	public Player getPlayer(String name) { return players.get(name.toLowerCase()); }

	public void line(String line) {
		List<String> words = Arrays.asList(line.trim().split("\\s+"));
		if (words.get(0).equals("join")) {
			Player player = new Player(words.get(1), Integer.parseInt(words.get(2)), words.subList(3, words.size()));
			players.put(player.getName().toLowerCase(), player);
			System.out.println(player.getName() + " joined the game");
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words.get(0).equals("as"))
			dispatch(getPlayer(words.get(1)), words.subList(2, words.size()));
		else
			dispatch(console, words);
	}

	private void dispatch(CommandSender sender, List<String> words) {
		String label = words.get(0);
		String[] args = words.subList(1, words.size()).toArray(new String[0]);
		for (JavaPlugin plugin : pluginManager.plugins.values())
			for (Command command : plugin.commands.values())
				if (command.labels.contains(label.toLowerCase())) {
					if (!plugin.enabled)
						sender.sendMessage("Cannot execute command '" + label + "': its plugin is disabled");
					else if (!command.executor.onCommand(sender, command, label, args))
						sender.sendMessage("/" + command.getName());
					return;
				}
		sender.sendMessage("Unknown command: " + label);
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File("plugins"));
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (long next = System.nanoTime(); ; next += 50_000_000L) {
			try {
				while (console.ready()) {
					String line = console.readLine().trim();
					if (line.equals("stop"))
						return;
					if (!line.isEmpty())
						server.line(line);
				}
				server.scheduler.tick();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			Thread.sleep(Math.max(0, (next + 50_000_000L - System.nanoTime()) / 1_000_000L));
		}
	}
}
