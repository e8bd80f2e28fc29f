/* Stand-in for Bukkit's PluginManager: loads the jars of a folder as plugins, enables them and passes them events. */
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import java.util.jar.JarFile;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

	public void loadPlugins(File folder) throws Exception {
		folder.mkdirs();
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		// Plugins are enabled in file-name order, without the dependency ordering Bukkit applies.
		Arrays.sort(jars);
		for (File jar : jars) {
			PluginDescriptionFile description;
			try (JarFile file = new JarFile(jar)) {
				description = new PluginDescriptionFile(file.getInputStream(file.getEntry("plugin.yml")));
			}
			ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.yml.get("main")).getDeclaredConstructor().newInstance();
			plugin.description = description;
			((Map<String, Map<String, List<String>>>) description.yml.get("commands"))
					.forEach((name, properties) -> plugin.commands.put(name, new Command(name, properties)));
			plugins.put((String) description.yml.get("name"), plugin);
		}
		for (JavaPlugin plugin : plugins.values()) {
			plugin.enabled = true;
			plugin.onEnable();
		}
	}

	public JavaPlugin getPlugin(String name) { return plugins.get(name); }

	public void disablePlugin(JavaPlugin plugin) {
		plugin.enabled = false;
		// This stub never calls onDisable, unlike Bukkit.
		listeners.values().removeIf(owner -> owner == plugin);
		Bukkit.getScheduler().cancelTasks(plugin);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.put(listener, plugin); }

	/** Like Bukkit's handler list of each event class. */
	public void callEvent(Event event) {
		for (Listener listener : new ArrayList<>(listeners.keySet()))
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						// A handler's exception reaches the caller, where Bukkit logs it and calls
						// the remaining handlers.
						throw new RuntimeException(e);
					}
	}
}
