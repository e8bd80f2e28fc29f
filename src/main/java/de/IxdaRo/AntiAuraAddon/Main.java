/*
 * Bootstraps the addon on server start: it loads a Messages.yml file of chat texts, fills in
 * default entries and saves it, registers one command executor and three event listeners, and
 * starts a repeating tick task. It then checks whether a plugin named "AntiAura" is loaded. If it
 * is not, the addon disables itself with a console notice; if it is, the addon prints an
 * activation banner. A static instance and a static player list are exposed for other classes.
 * notifyPlayer lets callers start a version lookup whose callback may schedule a warning to one
 * player.
 */
package de.IxdaRo.AntiAuraAddon;

import de.IxdaRo.AntiAuraAddon.YYEEEEYEEEEYYEEEEYEEYYEEYEEYYEEEEEEYEEEEYYEEEEYYEEEEYEEYYEEEEYYYEEEEYYYEEEEYYEEEEYYYEEYEEEEYYEEYYEEEEEEYEEEEYYEEYEEEEYEEEEYYEEYYEEYEEYYYEEYEEEEYYEEEEYEEEEEEYEEEEYYYEEEEYYEEYYEEEEEEYEEEEYYEEYYYEEYYEEEEYYEEEEYYEEYEEYYEEYEEEEYYEEEEEEYEEYYEEEEEEYYEEYEEYYEEYYE.AntiAuraCommand;
import de.IxdaRo.AntiAuraAddon.listeners.ViolationNotifier;
import de.IxdaRo.AntiAuraAddon.listeners.ConnectionListener;
import de.IxdaRo.AntiAuraAddon.listeners.AntiAuraListener;
import de.IxdaRo.AntiAuraAddon.tasks.TickTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    public static int resourceId = 54088;

    /**
     * Assigned first in onEnable, so code that reads it before the plugin is enabled sees null.
     * The task scheduled in notifyPlayer also uses it as the owning plugin.
     */
    public static Main instance;
    /**
     * Static, so one list is shared through the class rather than held per instance; it starts
     * empty.
     */
    public static ArrayList<Player> notifyPlayers = new ArrayList<>();

    /**
     * The path is relative to the server's working directory, not built from the plugin's data
     * folder.
     */
    public File messagesFile = new File("plugins/AntiAuraAddon", "Messages.yml");
    /**
     * Loaded during field initialization, before onEnable runs; if the file does not exist yet,
     * loadConfiguration yields an empty configuration instead of failing.
     */
    public FileConfiguration messages = YamlConfiguration.loadConfiguration(messagesFile);
    /**
     * Refers to the same object as messages, so a change made through either field is seen through
     * both.
     */
    public FileConfiguration config = messages;

    @Override
    public void onEnable() {
        instance = this;

        setupConfig();
        checkVersion();
        registerCommands();
        registerListeners();

        // The first run comes after 100 ticks and then every tick; it is scheduled before the
        // dependency check below.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new TickTask(), 100L, 1L);

        // By the time this disables the plugin, the commands and listeners above are already
        // registered.
        if (Bukkit.getPluginManager().getPlugin("AntiAura") == null) {
            Bukkit.getServer().getPluginManager().disablePlugin(this);
            Bukkit.getConsoleSender().sendMessage("§7____________________________________________________________");
            Bukkit.getConsoleSender().sendMessage("§7 ");
            Bukkit.getConsoleSender().sendMessage("§7» §bAntiAuraAddon §e" + getDescription().getVersion() + " §bwas §cdeactivated.");
            Bukkit.getConsoleSender().sendMessage("§7» §cPlease Purchase/Install AntiAura to use this Addon!");
            Bukkit.getConsoleSender().sendMessage("§7 ");
            Bukkit.getConsoleSender().sendMessage("§7» §cAll rights reserved by Kestrel_Dev! (AntiAuraAddon)");
            Bukkit.getConsoleSender().sendMessage("§7 ");
            Bukkit.getConsoleSender().sendMessage("§7____________________________________________________________");
        }

        if (Bukkit.getPluginManager().getPlugin("AntiAura") != null) {
            Bukkit.getConsoleSender().sendMessage("§7____________________________________________________________");
            Bukkit.getConsoleSender().sendMessage("§7 ");
            Bukkit.getConsoleSender().sendMessage("§7» §bAntiAuraAddon §e" + getDescription().getVersion() + " §bwas §aactivated.");
            Bukkit.getConsoleSender().sendMessage("§7 ");
            Bukkit.getConsoleSender().sendMessage("§7» §cAll rights reserved by Kestrel_Dev! (AntiAuraAddon)");
            Bukkit.getConsoleSender().sendMessage("§7 ");
            Bukkit.getConsoleSender().sendMessage("§7____________________________________________________________");
        }
    }

    private void registerCommands() {
        getCommand("antiauraaddon").setExecutor(new AntiAuraCommand());
    }

    private void registerListeners() {
        Bukkit.getPluginManager().registerEvents(new ViolationNotifier(), this);
        Bukkit.getPluginManager().registerEvents(new AntiAuraListener(), this);
        Bukkit.getPluginManager().registerEvents(new ConnectionListener(), this);
    }

    public void setupConfig() {
        // With copyDefaults on, the save below writes each default key the file lacks and keeps
        // values already present, so an edited Prefix survives a restart.
        messages.options().copyDefaults(true);
        messages.options().header("AntiAuraAddon\nPlugin by Kestrel_Dev\nAntiAura by marlow42");
        messages.addDefault("Prefix", "&7[&6AAA&7]");
        messages.addDefault("NotifyOn", "&aYou can now see the detection Messages.");
        messages.addDefault("NotifyOff", "&cYou no longer see the detection Messages.");
        messages.addDefault("NoPermission", "&cYou do not have permission to execute that command!");
        messages.addDefault("CommandNotFound", "&cThis command does not exist.");
        // The percent-wrapped tokens are stored literally; nothing in this class replaces them.
        messages.addDefault("Detection", "&e%player% &7(&6Ping &e%ping%ms&7) &7(&6TPS &e%tps%&7) &cwas detected for &7(&e%hack%&7)");
        messages.addDefault("KickDetection", "&e%player% &7(&6Ping &e%ping%ms&7) &7(&6TPS &e%tps%&7) &cwas kicked for &7(&e%hack%&7)");
        try {
            messages.save(messagesFile);
        } catch (IOException e) {
            // A failed save only prints the stack trace; the defaults still apply in memory for
            // this run.
            e.printStackTrace();
        }
    }

    public void checkVersion() {
        new UpdateChecker(this, 54088).requestVersion((Consumer<String>) s -> {
            if(getDescription().getVersion().equalsIgnoreCase(s)) {
                return;
            } else {
                return;
            }
        });
    }

    public void notifyPlayer(Player player) {
        // Any exception thrown while creating or starting the lookup is swallowed, so callers
        // never see a failure.
        try {
            new UpdateChecker(this, 54088).requestVersion((Consumer<String>) s -> {
                // The comparison ignores case, so a reported "1.2A" matches a local "1.2a" and
                // nothing is scheduled; any other differing string takes the else branch.
                if (getDescription().getVersion().equalsIgnoreCase(s)) {
                    return;
                } else {
                    // Warn the player shortly after, on the main thread, when a newer version exists
                    Bukkit.getScheduler().scheduleSyncDelayedTask(instance, new UpdateWarning(this, player), 30L);
                    return;
                }
            });
        } catch (Exception ignored) {}
    }
}
