// Bukkit stand-in
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public abstract class JavaPlugin{
	private final FileConfiguration config = new FileConfiguration();
	private Listener listener;
	public void onEnable(){}
	public void onDisable(){}
	public Logger getLogger(){return Logger.getLogger(getClass().getName());}
	public JavaPlugin getServer(){return this;}
	public JavaPlugin getPluginManager(){return this;}
	/**
	 * Keeps only the latest listener and ignores the plugin argument, unlike Bukkit's plugin
	 * manager.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin){this.listener = listener;}
	public FileConfiguration getConfig(){return config;}
	/**
	 * Writes nothing, unlike Bukkit, which saves config.yml.
	 */
	public void saveConfig(){}

	public static void main(String[] args) throws Exception{
		JavaPlugin plugin = new com.obberio.antispam.Main();
		plugin.onEnable();
		for(String message : args){
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent();
			event.player = System.out::println;
			event.message = message;
			for(java.lang.reflect.Method method : plugin.listener.getClass().getMethods()){
				if(method.isAnnotationPresent(EventHandler.class)){
					method.invoke(plugin.listener, event);
				}
			}
			if(!event.cancelled){
				System.out.println("<Player> " + message);
			}
		}
		plugin.onDisable();
	}
}
