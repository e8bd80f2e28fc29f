/* Stand-in for Bukkit's Player: what he is sent or hears is printed with his name. */
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final List<String> permissions;
	private final Handle handle = new Handle();

	/** The server's own player object. */
	public static class Handle {
		int ping;
	}

	public Player(String name, int ping, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
		handle.ping = ping;
	}

	public Handle getHandle() { return handle; }

	public String getName() { return name; }

	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	public Location getLocation() { return new Location(); }

	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[" + name + " hears " + sound + "]");
	}
}
