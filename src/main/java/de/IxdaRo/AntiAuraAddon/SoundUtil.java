package de.IxdaRo.AntiAuraAddon;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

import de.IxdaRo.AntiAuraAddon.config.Messages;

public class SoundUtil {
	
	/*
	 * Table for sound aliases. If a wrong sound is filled in the configuration file,
	 * this table will map a foreign entry to an existing Bukkit sound.
	 */
	private static HashMap soundAliases = new HashMap<>();
	
	public static void playSound(Player p, String sound) {
		Messages msg = new Messages();
		
		// Load sound aliases if none are loaded yet
		if(soundAliases.size() == 0)
			loadAliases();
		
		// Is it no valid sound name but an alias with a non-empty target? If yes, use the target.
		sound = (sound.toUpperCase());
		// Aliases are looked up by the upper-cased name; an empty target keeps the name, which
		// then reaches the console error.
		if(!SoundUtil.isSoundName(sound))
			if(soundAliases.containsKey(sound))
				if(!((String) soundAliases.get(sound)).isEmpty())
					sound = (String) soundAliases.get(sound);
		
		// Is it a valid sound name of the Bukkit library?
		if(SoundUtil.isSoundName(sound))
			p.playSound(p.getLocation(), Sound.valueOf(sound), 1.0f, 1.0f);
		else
			Bukkit.getServer().getConsoleSender().sendMessage(msg.prefix + "§cAn error has occurred while playing a sound " +
					"§e(" + sound + "§e)");
	}
	
	/**
	 * Exact, case-sensitive match against Bukkit Sound names; checked first so Sound.valueOf never
	 * sees an unknown name and throws.
	 */
	private static boolean isSoundName(String sound) {
		for(Sound se : Sound.values())
			if(se.name().equals(sound))
				return true;
		return false;
	}
	
	/*
	 * Each name that a server version gives one of the plugin's sounds maps to the name of its group
	 * that this server has, or to "" when it has none.
	 */
	private static void loadAliases() {
		String[][] groups = {{"NOTE_BASS_DRUM", "BLOCK_NOTE_BASEDRUM", "BLOCK_NOTE_BLOCK_BASEDRUM"},
				{"ORB_PICKUP", "ENTITY_EXPERIENCE_ORB_PICKUP"}};
		for(String[] group : groups) {
			String target = "";
			for(String name : group)
				if(isSoundName(name))
					target = name;
			for(String name : group)
				soundAliases.put(name, target);
		}
	}
	
}
