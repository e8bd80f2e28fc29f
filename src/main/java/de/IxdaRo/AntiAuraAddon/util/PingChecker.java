/*
 * Gets a player's ping by calling getHandle through reflection and reading the int "ping" field on
 * the result. Both lookups are cached in static fields shared by every call, and any exception
 * returns 1.
 */
package de.IxdaRo.AntiAuraAddon.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.bukkit.entity.Player;

public class PingChecker {
	public static int getPing(Player p) {
		
		/*    Reads the "ping" field of the server-side player handle via reflection    */

		try {
			
		    // The lookup uses the first player's class and is reused for later calls.
		    if (handleMethod == null) {
                handleMethod = p.getClass().getDeclaredMethod("getHandle");
                handleMethod.setAccessible(true);
		    }
		    
		    Object nmsPlayer = handleMethod.invoke(p);
	        if (pingField == null) {
	                pingField = nmsPlayer.getClass().getDeclaredField("ping");
	                pingField.setAccessible(true);
	        }
	        int ping = pingField.getInt(nmsPlayer);
	        // Negative readings are clamped, so -5 returns 0.
	        return ping > 0 ? ping : 0;
	        
	    } catch (Exception e) { return 1; }
	}

	public static Method handleMethod;
	public static Field pingField;
}
