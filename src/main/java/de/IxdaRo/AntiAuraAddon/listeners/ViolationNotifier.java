package de.IxdaRo.AntiAuraAddon.listeners;

import AntiAuraAPI.ViolationEvent;

import de.IxdaRo.AntiAuraAddon.Main;
import de.IxdaRo.AntiAuraAddon.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class ViolationNotifier implements Listener {
	
	//TPS
	double tps = Utils.Tps.getTps();
	double lagPercent = Math.round((1 - tps / 20) * 100);

	
	@EventHandler
	public void onViolation(ViolationEvent e) {
		Utils.PluginMessages messages = new Utils.PluginMessages();
		Player p = e.getPlayer();

		// Only players holding the notify permission and listed in Main.notifiedPlayers receive
		// it.
		if (p.hasPermission("antiauraaddon.notify")) {
			if (Main.notifiedPlayers.contains(p)) {
				// TPS is read once when this listener is created, then rounded to two places:
				// 19.876 becomes 19.88.
				p.sendMessage(messages.message + messages.suffix
						.replace("%player%", p.getName())
						.replace("%ping%", Utils.Ping.getPing(p) + "")
						.replace("%tps%", Double.toString(Math.round(tps * 100) / 100.0))
						.replace("%hack%", e.getHack()));
				
			}
		}
	}
}
