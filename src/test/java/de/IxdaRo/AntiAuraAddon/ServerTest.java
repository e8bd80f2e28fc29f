package de.IxdaRo.AntiAuraAddon;

import java.io.*;
import java.nio.file.*;
import java.util.Comparator;

import org.bukkit.Server;
import org.junit.jupiter.api.*;

/** In target/: the stand-in server with AntiAuraAddon.jar in plugins/, the update source in update/ (pom.xml). */
abstract class ServerTest {
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	Server server;

	@BeforeEach
	void newFolders() throws IOException {
		for (String folder : new String[] {"plugins", "update"})
			if (new File(folder).exists())
				Files.walk(Paths.get(folder)).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		Files.createDirectories(Paths.get("plugins/AntiAuraAddon"));
		Files.createDirectories(Paths.get("update"));
		Files.copy(Paths.get("AntiAuraAddon.jar"), Paths.get("plugins/AntiAuraAddon.jar"));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
	}

	@AfterEach
	void restoreConsole() {
		System.setOut(console);
	}

	void write(String file, String text) throws IOException {
		Files.write(Paths.get(file), text.getBytes("UTF-8"));
	}

	void start(boolean withAntiAura) throws Exception {
		if (withAntiAura)
			Files.copy(Paths.get("../stubs/target/stand-in-AntiAura.jar"), Paths.get("plugins/AntiAura.jar"));
		server = new Server(new File("plugins"));
		server.getScheduler().awaitAsync();
	}

	/** A console line, then the asynchronous runs it started are waited for. */
	void line(String line) throws Exception {
		server.line(line);
		server.getScheduler().awaitAsync();
	}

	void ticks(int count) {
		for (int i = 0; i < count; i++)
			server.getScheduler().tick();
	}

	/** What was printed since the last call. */
	String printed() throws IOException {
		String text = printed.toString("UTF-8");
		printed.reset();
		return text;
	}
}
