/*
 * Fetches the latest version of a resource off the main thread and hands it to a callback. The
 * request URL is the base URL followed by the resource id, and the antiauraaddon.updateUrl system
 * property can replace that base.
 */
package de.IxdaRo.AntiAuraAddon;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {

	private JavaPlugin plugin;
	private int resourceId;

	public UpdateChecker(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	/**
	 * Hands the resource's latest version to the consumer, off the main thread.
	 */
	public void requestVersion(Consumer<String> consumer) {
		Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
			String url = System.getProperty("antiauraaddon.updateUrl", "https://api.spigotmc.org/legacy/update.php?resource=");
			try (InputStream in = new URL(url + resourceId).openStream(); Scanner scanner = new Scanner(in)) {
				// Nothing reaches the consumer on an empty reply or on a failure. Otherwise only
				// the reply's first whitespace-free token does, and the consumer runs on the
				// asynchronous thread.
				if (scanner.hasNext())
					consumer.accept(scanner.next());
			} catch (IOException e) {
				Bukkit.getConsoleSender().sendMessage("§7[§6AAA§7] §cCould not look for updates: " + e.getMessage());
			}
		});
	}
}
