/* Stand-in for Bukkit's BukkitScheduler: runs due tasks at each tick of the main thread, asynchronous ones on a
 * thread of their own. */
package org.bukkit.scheduler;

import java.util.*;
import java.util.concurrent.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	/**
	 * With one thread, asynchronous runs go one after another, unlike Bukkit's pool.
	 */
	private final ExecutorService async = Executors.newSingleThreadExecutor(runnable -> {
		Thread thread = new Thread(runnable);
		thread.setDaemon(true);
		return thread;
	});
	private long tick;

	private static class Task {
		JavaPlugin plugin;
		Runnable runnable;
		long due, period;
	}

	public synchronized void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task();
		task.plugin = plugin;
		task.runnable = runnable;
		task.due = tick + Math.max(delay, 1);
		task.period = period;
		tasks.add(task);
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable runnable, long delay) {
		scheduleSyncRepeatingTask(plugin, runnable, delay, 0);
	}

	public void runTaskAsynchronously(JavaPlugin plugin, Runnable runnable) { async.execute(runnable); }

	/**
	 * Asynchronous runs are not cancelled here, unlike Bukkit.
	 */
	public synchronized void cancelTasks(JavaPlugin plugin) { tasks.removeIf(task -> task.plugin == plugin); }

	public void tick() {
		List<Task> due = new ArrayList<>();
		synchronized (this) {
			tick++;
			for (Task task : tasks)
				if (task.due <= tick)
					due.add(task);
			tasks.removeIf(task -> task.due <= tick && task.period < 1);
			due.forEach(task -> task.due += task.period);
		}
		due.forEach(task -> task.runnable.run());
	}

	/** For tests. */
	public void awaitAsync() throws Exception { async.submit(() -> {}).get(); }
}
