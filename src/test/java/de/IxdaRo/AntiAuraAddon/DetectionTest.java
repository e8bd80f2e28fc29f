/*
 * Tests that AntiAura's detection events reach the staff in the plugin's public static
 * notifyPlayers list. The notice carries the player's ping and the measured TPS.
 */
package de.IxdaRo.AntiAuraAddon;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.regex.*;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.*;

class DetectionTest extends ServerTest {

	@BeforeEach
	void staffAndCheater() throws Exception {
		start(true);
		line("join Mod 30 antiauraaddon.notify");
		line("join Cheater 120");
		line("join Helper 40");
		line("as Mod aaa notify");
		// Helper is listed without the permission, which the command never does.
		((List<Player>) server.getPluginManager().getPlugin("AntiAuraAddon").getClass().getField("notifyPlayers").get(null))
				.add(server.getPlayer("Helper"));
		// These ticks run back to back, far faster than 20 a second, so the measured TPS will not
		// read 20.0.
		ticks(300);
		printed();
	}

	@Test
	void violationReachesListedStaffWithPingAndMeasuredTps() throws Exception {
		line("antiaura violation Cheater KillAura");
		Matcher notice = Pattern.compile("\\[Mod\\] §7\\[§6AAA§7\\] §eCheater §7\\(§6Ping §e120ms§7\\) §7\\(§6TPS §e(.+)§7\\)"
				+ " §cwas detected for §7\\(§eKillAura§7\\)\n").matcher(printed());
		// The whole output must be this single Mod line, so Helper, listed without the permission,
		// gets nothing.
		assertTrue(notice.matches());
		assertNotEquals("20.0", notice.group(1));
	}

	@Test
	void dragBackReachesListedStaff() throws Exception {
		line("antiaura dragback Cheater Speed");
		assertTrue(printed().matches("\\[Mod\\] .*§eCheater .*§eSpeed§7\\)\n"));
	}
}
