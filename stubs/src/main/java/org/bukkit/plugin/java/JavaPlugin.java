/* Stand-in for Bukkit's JavaPlugin: a plugin's main class, made and enabled by the stand-in PluginManager. */
package org.bukkit.plugin.java;

import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	public PluginDescriptionFile description;
	public final Map<String, Command> commands = new HashMap<>();
	public boolean enabled;

	public void onEnable() {}

	public PluginDescriptionFile getDescription() { return description; }

	public Command getCommand(String name) { return commands.get(name); }
}
