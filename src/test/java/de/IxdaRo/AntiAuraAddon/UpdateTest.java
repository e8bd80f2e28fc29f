/*
 * Tests the join-time update warning against a version file in update/ named by the resource id,
 * with the server's ticks driven by hand.
 */
package de.IxdaRo.AntiAuraAddon;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class UpdateTest extends ServerTest {

	@Test
	void anotherVersionWarnsThirtyTicksAfterTheJoin() throws Exception {
		write("update/54088", "9.9\n");
		start(true);
		printed();
		line("join Admin 20 antiauraaddon.checkupdate");
		ticks(29);
		assertEquals("Admin joined the game\n", printed());
		ticks(1);
		assertEquals("[Admin] §7[§6AAA§7] §eA newer version of AntiAuraAddon is available! §7(You use §e1.0§7)\n", printed());
	}

	@Test
	void sameVersionNoPermissionOrNoSourceWarnNobody() throws Exception {
		// This is the same version as the running 1.0, so no warning follows.
		write("update/54088", "1.0");
		start(true);
		line("join Admin 20 antiauraaddon.checkupdate");
		// With the file gone, the next lookup fails and only the console hears of it.
		new java.io.File("update/54088").delete();
		line("join Guest 20");
		ticks(40);
		assertTrue(printed().endsWith("Admin joined the game\nGuest joined the game\n"));
		line("join Admin 20 antiauraaddon.checkupdate");
		ticks(40);
		assertTrue(printed().matches("Admin joined the game\n§7\\[§6AAA§7\\] §cCould not look for updates: .*54088.*\n"));
	}
}
