/*
 * Handles the antiauraaddon command for players, gated on the antiauraaddon.notify permission.
 * With no arguments it shows a help page, "notify" toggles the player's membership in the shared
 * Main.notifyPlayers collection, and any other argument gets the command-not-found message.
 * Replies use the Messages prefix and text, plus a named sound through SoundUtil.
 */
package de.IxdaRo.AntiAuraAddon.YYEEEEYEEEEYYEEEEYEEYYEEYEEYYEEEEEEYEEEEYYEEEEYYEEEEYEEYYEEEEYYYEEEEYYYEEEEYYEEEEYYYEEYEEEEYYEEYYEEEEEEYEEEEYYEEYEEEEYEEEEYYEEYYEEYEEYYYEEYEEEEYYEEEEYEEEEEEYEEEEYYYEEEEYYEEYYEEEEEEYEEEEYYEEYYYEEYYEEEEYYEEEEYYEEYEEYYEEYEEEEYYEEEEEEYEEYYEEEEEEYYEEYEEYYEEYYE;

import de.IxdaRo.AntiAuraAddon.Main;
import de.IxdaRo.AntiAuraAddon.SoundUtil;
import de.IxdaRo.AntiAuraAddon.config.Messages;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AntiAuraCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
       // Matches the command name case-insensitively.
       if(cmd.getName().equalsIgnoreCase("antiauraaddon")) {
           if(sender instanceof Player) {
               Messages msg = new Messages();
               Player p = (Player)sender;
               // These two checks test the same permission, so exactly one of the two branches
               // runs.
               if(!p.hasPermission("antiauraaddon.notify")) {
                   p.sendMessage(msg.prefix + msg.noPermission);
                   SoundUtil.playSound(p, "BLOCK_NOTE_BASEDRUM");
               }if(p.hasPermission("antiauraaddon.notify")) {
                   // The length is tested first, so args[0] below is only read when at least one
                   // argument exists.
                   if(args.length == 0) {
                       p.sendMessage("");
                       p.sendMessage("             §bAntiAuraAddon Help Page");
                       p.sendMessage("§8§m---------------------------------------------");
                       p.sendMessage("§8» §7/AAA notify §8- §7Enable or disable the detection Messages");
                    } else if(args[0].equalsIgnoreCase("notify")) {
                        // This is a toggle. A player not yet listed is added, and one already
                        // listed is removed.
                        if(!Main.notifyPlayers.contains(p)) {
                            Main.notifyPlayers.add(p);
                            p.sendMessage(msg.prefix + msg.notifyOn);
                            SoundUtil.playSound(p, "ENTITY_EXPERIENCE_ORB_PICKUP");
                        } else if(Main.notifyPlayers.contains(p)) {
                            Main.notifyPlayers.remove(p);
                            p.sendMessage(msg.prefix + msg.notifyOff);
                            SoundUtil.playSound(p, "BLOCK_NOTE_BASEDRUM");
                        }
                   } else {
                        p.sendMessage(msg.prefix + msg.commandNotFound);
                        SoundUtil.playSound(p, "BLOCK_NOTE_BASEDRUM");
                   }
               }
           } else {
               // Senders that are not players get a fixed string here rather than Messages text.
               sender.sendMessage("§7[§6AAA§7] §cYou can only perform as a player this command");
           }
       }
        // Every path returns true, so Bukkit never falls back to showing the command's usage text.
        return true;
    }
}
