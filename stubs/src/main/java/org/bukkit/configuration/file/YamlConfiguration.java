/* Stand-in for Bukkit's YamlConfiguration: a FileConfiguration read from a YAML file by SnakeYAML. */
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration configuration = new YamlConfiguration();
		try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
			Map<String, Object> values = new Yaml().load(reader);
			if (values != null)
				configuration.values.putAll(values);
		} catch (IOException missingOrUnreadable) {
		}
		return configuration;
	}
}
