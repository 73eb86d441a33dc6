// Bukkit stand-in
package org.bukkit.configuration.file;

public class FileConfiguration extends java.util.Properties{
	public void addDefault(String path, Object value){put(path, value);}
	public FileConfiguration options(){return this;}
	public void copyDefaults(boolean copy){}
	/**
	 * A JVM system property of the same name overrides the stored value, unlike Bukkit.
	 */
	public int getInt(String path){return Integer.getInteger(path, (Integer) get(path));}
}
