/*
 * Tests of the aaa command on the test server with AntiAura present, checking the chat lines and
 * sounds it prints. Each test joins players through console lines and drops their join output with
 * printed() before comparing what later lines print.
 */
package de.IxdaRo.AntiAuraAddon;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandTest extends ServerTest {
	static final String DRUM = "[Admin hears BLOCK_NOTE_BLOCK_BASEDRUM]\n";

	@Test
	void notifyTogglesWithTextsOfMessagesYmlAndSounds() throws Exception {
		write("plugins/AntiAuraAddon/Messages.yml", "NotifyOn: '&aAlerts on.'\n");
		start(true);
		line("join Admin 20 antiauraaddon.notify");
		printed();
		line("as Admin aaa notify");
		// The file's NotifyOn text arrives with & turned into §. Switching alerts on plays the orb
		// sound, and switching them off plays the drum.
		assertEquals("[Admin] §7[§6AAA§7] §aAlerts on.\n[Admin hears ENTITY_EXPERIENCE_ORB_PICKUP]\n", printed());
		// The label alias and the argument are both matched regardless of case.
		line("as Admin AntiAuraAddon NOTIFY");
		assertEquals("[Admin] §7[§6AAA§7] §cYou no longer see the detection Messages.\n" + DRUM, printed());
	}

	@Test
	void unknownArgumentNoPermissionAndConsole() throws Exception {
		start(true);
		line("join Admin 20 antiauraaddon.notify");
		line("join Guest 20");
		printed();
		line("as Admin aaa on");
		line("as Guest aaa");
		line("aaa notify");
		assertEquals("[Admin] §7[§6AAA§7] §cThis command does not exist.\n" + DRUM + "[Guest] §7[§6AAA§7] §cYou do not have "
				+ "permission to execute that command!\n[Guest hears BLOCK_NOTE_BLOCK_BASEDRUM]\n"
				+ "§7[§6AAA§7] §cYou can only perform as a player this command\n", printed());
	}

	@Test
	void soundAliases() throws Exception {
		start(true);
		line("join Admin 20");
		printed();
		Method playSound = Class.forName("de.IxdaRo.AntiAuraAddon.SoundUtil", true, server.getPluginManager()
				.getPlugin("AntiAuraAddon").getClass().getClassLoader()).getMethod("playSound", Player.class, String.class);
		// The lower-case old name is upper-cased, found as an alias and played under the drum name
		// that the test server's Sound has.
		playSound.invoke(null, server.getPlayer("Admin"), "note_bass_drum");
		// An unknown name plays nothing and only prints the console error.
		playSound.invoke(null, server.getPlayer("Admin"), "NO_SUCH_SOUND");
		assertEquals(DRUM + "§7[§6AAA§7] §cAn error has occurred while playing a sound §e(NO_SUCH_SOUND§e)\n", printed());
	}
}
