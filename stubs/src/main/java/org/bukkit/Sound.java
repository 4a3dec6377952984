// Stand-in for Bukkit 1.8's Sound: the sounds used here and a few more.
package org.bukkit;

public enum Sound {
	CLICK, ENDERDRAGON_WINGS, EXPLODE, LEVEL_UP
}
