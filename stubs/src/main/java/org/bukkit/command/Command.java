/* Stand-in for Bukkit's plugin command: a command of plugin.yml, called by its name or an alias. */
package org.bukkit.command;

import java.util.*;

public class Command {
	private final String name;
	public final List<String> labels = new ArrayList<>();
	public CommandExecutor executor;

	public Command(String name, Map<String, List<String>> properties) {
		this.name = name;
		labels.add(name.toLowerCase());
		if (properties != null && properties.get("aliases") != null)
			for (String alias : properties.get("aliases"))
				labels.add(alias.toLowerCase());
	}

	public String getName() { return name; }

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
