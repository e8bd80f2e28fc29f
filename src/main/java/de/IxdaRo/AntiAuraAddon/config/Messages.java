/*
 * Builds chat messages from the plugin configuration when an instance is created, turning each '&'
 * into the '§' color-code character, so Main.instance.config must already be loaded.
 */
package de.IxdaRo.AntiAuraAddon.config;

import de.IxdaRo.AntiAuraAddon.Main;

public class Messages {

	/**
	 * Only the prefix gets a trailing space, so "&c[AA]" becomes "§c[AA] ".
	 */
	public String prefix = Main.instance.config.getString("Prefix").replace("&", "§") + " ";
	public String notifyOn = Main.instance.config.getString("NotifyOn").replace("&", "§");
	public String notifyOff = Main.instance.config.getString("NotifyOff").replace("&", "§");
	public String noPermission = Main.instance.config.getString("NoPermission").replace("&", "§");
	public String commandNotFound = Main.instance.config.getString("CommandNotFound").replace("&", "§");
	public String detection = Main.instance.config.getString("Detection").replace("&", "§");
	public String kickDetection = Main.instance.config.getString("KickDetection").replace("&", "§");
}
