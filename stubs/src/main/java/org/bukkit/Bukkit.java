/* Stand-in for Bukkit's Bukkit class: static access to the running stand-in Server. */
package org.bukkit;

import java.util.Collection;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }

	public static PluginManager getPluginManager() { return server.getPluginManager(); }

	public static BukkitScheduler getScheduler() { return server.getScheduler(); }

	public static CommandSender getConsoleSender() { return server.getConsoleSender(); }

	/**
	 * Removing from it drops players; Bukkit's view cannot be changed.
	 */
	public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
}
