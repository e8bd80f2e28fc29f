/*
 * Runnable that tells one player, under the message prefix, that a newer version exists, quoting
 * the version from the running plugin's description.
 */
package de.IxdaRo.AntiAuraAddon;

import org.bukkit.entity.Player;

import de.IxdaRo.AntiAuraAddon.config.Messages;

public class UpdateWarning implements Runnable {

	private Main plugin;
	private Player player;

	public UpdateWarning(Main plugin, Player player) {
		this.plugin = plugin;
		this.player = player;
	}

	@Override
	public void run() {
		player.sendMessage(new Messages().prefix + "§eA newer version of AntiAuraAddon is available! §7(You use §e"
				+ plugin.getDescription().getVersion() + "§7)");
	}
}
