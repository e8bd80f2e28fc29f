/* Stand-in for AntiAura's event when it detects a player. */
package AntiAuraAPI;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class ViolationEvent extends Event {
	private final Player player;
	private final String hack;

	public ViolationEvent(Player player, String hack) {
		this.player = player;
		this.hack = hack;
	}

	public Player getPlayer() { return player; }

	public String getHack() { return hack; }
}
