// Bukkit stand-in
package org.bukkit;

/**
 * Only three colors here, unlike Bukkit's full set.
 */
public enum ChatColor{
	AQUA, GRAY, GREEN;
	public String toString(){return "\u00a7" + "b7a".charAt(ordinal());}
}
