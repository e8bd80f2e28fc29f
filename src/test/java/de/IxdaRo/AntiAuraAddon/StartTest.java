/*
 * Tests the plugin's start with and without AntiAura installed. With it, the plugin reports
 * activation and rewrites Messages.yml with its keys in a fixed order, keeping values already in
 * the file. Without it, the plugin reports deactivation and answers no command, event or update
 * check.
 */
package de.IxdaRo.AntiAuraAddon;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileReader;
import java.util.*;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

import AntiAuraAPI.ViolationEvent;

class StartTest extends ServerTest {

	@Test
	void activatesAndWritesMessagesKeepingTheFilesValue() throws Exception {
		write("plugins/AntiAuraAddon/Messages.yml", "Prefix: '&7[&6Mine&7]'\n");
		start(true);
		assertTrue(printed().contains("§7» §bAntiAuraAddon §e1.0 §bwas §aactivated."));
		Map<String, Object> messages = new Yaml().load(new FileReader("plugins/AntiAuraAddon/Messages.yml"));
		// The order matters: keys read from the file come first, then the added defaults.
		assertEquals(Arrays.asList("Prefix", "NotifyOn", "NotifyOff", "NoPermission", "CommandNotFound", "Detection",
				"KickDetection"), new ArrayList<>(messages.keySet()));
		assertEquals("&7[&6Mine&7]", messages.get("Prefix"));
	}

	@Test
	void deactivatesWithoutAntiAura() throws Exception {
		write("update/54088", "9.9");
		start(false);
		assertTrue(printed().contains("§7» §bAntiAuraAddon §e1.0 §bwas §cdeactivated."));
		line("join Admin 20 antiauraaddon.notify antiauraaddon.checkupdate");
		line("as Admin aaa notify");
		Bukkit.getPluginManager().callEvent(new ViolationEvent(server.getPlayer("Admin"), "KillAura"));
		ticks(300);
		assertEquals("Admin joined the game\n[Admin] Cannot execute command 'aaa': its plugin is disabled\n", printed());
	}
}
