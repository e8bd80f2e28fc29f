/* Stand-in for Bukkit's Sound: the plugin's two sounds, as servers from 1.13 to 1.16 name them. */
package org.bukkit;

public enum Sound { BLOCK_NOTE_BLOCK_BASEDRUM, ENTITY_EXPERIENCE_ORB_PICKUP }
