/* Stand-in for Bukkit's FileConfiguration: top-level keys with values and defaults, saved as YAML by SnakeYAML. */
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.*;

public class FileConfiguration {
	final Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
	private boolean copyDefaults;
	private String header = "";

	public FileConfiguration options() { return this; }

	public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }

	public void header(String header) { this.header = "# " + header.replace("\n", "\n# ") + "\n\n"; }

	public void addDefault(String path, Object value) { defaults.put(path, value); }

	public String getString(String path) {
		// A key the file sets to null gives null here, where Bukkit treats it as unset and gives
		// the default.
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value == null ? null : value.toString();
	}

	public void save(File file) throws IOException {
		Map<String, Object> saved = new LinkedHashMap<>(values);
		if (copyDefaults)
			defaults.forEach(saved::putIfAbsent);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), (header + new Yaml(options).dump(saved)).getBytes("UTF-8"));
	}
}
