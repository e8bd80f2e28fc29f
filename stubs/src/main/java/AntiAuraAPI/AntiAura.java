/* Stand-in for the AntiAura plugin, loaded from plugins/: "antiaura violation|dragback NAME HACK" fires its event
 * for an online player. */
package AntiAuraAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class AntiAura extends JavaPlugin implements CommandExecutor {

	@Override
	public void onEnable() { getCommand("antiaura").setExecutor(this); }

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player player = args.length == 3 ? Bukkit.getServer().getPlayer(args[1]) : null;
		if (player == null || !args[0].matches("violation|dragback"))
			return false;
		Bukkit.getPluginManager().callEvent(args[0].equals("violation") ? new ViolationEvent(player, args[2]) : new DragBackEvent(player, args[2]));
		return true;
	}
}
