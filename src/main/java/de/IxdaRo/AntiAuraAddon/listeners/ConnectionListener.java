/*
 * Listens for player joins and passes each joining player who holds the update-check permission to
 * Main.instance.notifyPlayer.
 */
package de.IxdaRo.AntiAuraAddon.listeners;

import de.IxdaRo.AntiAuraAddon.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class ConnectionListener implements Listener {
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		// Players without this permission get no call at all on join.
		if (player.hasPermission("antiauraaddon.checkupdate")) {
			Main.instance.notifyPlayer(player);
		}
	}

}
