package de.IxdaRo.AntiAuraAddon.tasks;

import java.util.LinkedList;

public class TickTask implements Runnable {

	/*    Times of the last recorded ticks in nanoseconds, oldest first    */
	private static LinkedList<Long> ticks = new LinkedList<>();

	@Override
	public void run() {
		ticks.add(System.nanoTime());
		if (ticks.size() > 100)
			ticks.removeFirst();
	}

	/**
	 * Ticks per second over the last 100 recorded ticks; 20.0, the nominal rate, until that many are recorded.
	 */
	public static double getTps() {
		if (ticks.size() < 100)
			return 20.0;
		return (ticks.size() - 1) * 1.0E9 / (ticks.getLast() - ticks.getFirst());
	}
}
