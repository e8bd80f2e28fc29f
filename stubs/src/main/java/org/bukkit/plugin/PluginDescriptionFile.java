/* Stand-in for Bukkit's PluginDescriptionFile: a plugin's plugin.yml. */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	public final Map<String, Object> yml;

	public PluginDescriptionFile(InputStream stream) { yml = new Yaml().load(stream); }

	/**
	 * A missing version gives "null"; Bukkit rejects such plugins.
	 */
	public String getVersion() { return String.valueOf(yml.get("version")); }
}
