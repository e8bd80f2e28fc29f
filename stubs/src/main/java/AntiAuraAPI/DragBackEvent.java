/* Stand-in for AntiAura's event when it drags a detected player back; a handler of ViolationEvent does not get it. */
package AntiAuraAPI;

import org.bukkit.entity.Player;

public class DragBackEvent extends ViolationEvent {
	public DragBackEvent(Player player, String hack) { super(player, hack); }
}
