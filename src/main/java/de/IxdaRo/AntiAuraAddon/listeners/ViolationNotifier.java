package de.IxdaRo.AntiAuraAddon.listeners;

import AntiAuraAPI.ViolationEvent;

import de.IxdaRo.AntiAuraAddon.Main;
import de.IxdaRo.AntiAuraAddon.config.Messages;
import de.IxdaRo.AntiAuraAddon.tasks.TickTask;
import de.IxdaRo.AntiAuraAddon.util.PingChecker;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class ViolationNotifier implements Listener {
	
	//TPS
	double tps = TickTask.getTps();
	double lagPercent = Math.round((1 - tps / 20) * 100);

	
	@EventHandler
	public void onViolation(ViolationEvent e) {
		Messages messages = new Messages();
		Player p = e.getPlayer();
		tps = TickTask.getTps();

		// Only players holding the notify permission and listed in Main.notifyPlayers receive
		// it.
		for (Player staff : Bukkit.getOnlinePlayers()) if (staff.hasPermission("antiauraaddon.notify")) {
			if (Main.notifyPlayers.contains(staff)) {
				// TPS is read again for each event, then rounded to two places:
				// 19.876 becomes 19.88.
				staff.sendMessage(messages.prefix + messages.detection
						.replace("%player%", p.getName())
						.replace("%ping%", PingChecker.getPing(p) + "")
						.replace("%tps%", Double.toString(Math.round(tps * 100) / 100.0))
						.replace("%hack%", e.getHack()));
				
			}
		}
	}
}
