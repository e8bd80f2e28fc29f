package de.IxdaRo.AntiAuraAddon.listeners;

import AntiAuraAPI.DragBackEvent;

import de.IxdaRo.AntiAuraAddon.Main;
import de.IxdaRo.AntiAuraAddon.config.Messages;
import de.IxdaRo.AntiAuraAddon.util.PingChecker;
import de.IxdaRo.AntiAuraAddon.tasks.TickTask;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class AntiAuraListener implements Listener {
	
	/**
	 * Read again when each event comes, so %tps% shows the current value.
	 */
	double tps = TickTask.getTps();
	double lagPercent = Math.round((1 - tps / 20) * 100);
	
	@EventHandler
	public void onDragBack(DragBackEvent e) {
		Messages messages = new Messages();
		
		Player p = e.getPlayer();
		tps = TickTask.getTps();
		
		// The notice goes to every online player with the permission and an
		// entry in notifyPlayers.
		for (Player staff : Bukkit.getOnlinePlayers()) if(staff.hasPermission("antiauraaddon.notify") && Main.notifyPlayers.contains(staff)) {
			// Placeholders are replaced in the detection text only; TPS is rounded to two decimals,
			// e.g. 19.987 becomes 19.99.
			staff.sendMessage(messages.prefix + messages.detection.replace("%player%", p.getName()).replace("%ping%", PingChecker.getPing(p) + "").replace("%tps%", Double.toString(Math.round(tps * 100.0) / 100.0)).replace("%hack%", e.getHack()));
		}
	}
}
