/*
 * Limits repeated chat by counting identical message texts from all players in one shared map,
 * whatever player sends them. Each chat event either starts a count, clears an expired one, or
 * raises the count and cancels the message once the configured limit is reached.
 */
package com.obberio.antispam;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

	// Keyed by message text: the count of sends, plus message + "Timer" holding the time of the last send
	private Map<String, Long> chat = new HashMap<String, Long>();
	
	@Override
	public void onEnable(){
		getLogger().info("AntiSpam has been enabled!");
		getServer().getPluginManager().registerEvents(this, this);
		FileConfiguration fc = this.getConfig();
		// The reset window is in seconds; the handler multiplies it by 1000 to compare with
		// milliseconds.
		fc.addDefault("resetTimer", 60);
		fc.addDefault("maxMessages", 4);
		fc.options().copyDefaults(true);
		saveConfig();
	}
	
	@Override
	public void onDisable(){
		getLogger().info("AntiSpam has been disabled!");
	}
	
	private final String title = ChatColor.GREEN + "[" + ChatColor.AQUA + " Anti Spam " + ChatColor.GREEN + "] " + ChatColor.GRAY;
	
	/**
	 * The map is shared by async chat events that may run on different threads, so the handler is
	 * synchronized.
	 */
	@EventHandler(priority = EventPriority.LOW, ignoreCancelled = true)
	public synchronized void onPlayerChat(AsyncPlayerChatEvent event){
		
		Player p = event.getPlayer();
		String msg = event.getMessage();
		
		if(chat.containsKey(msg)){
			Long msgTimer = chat.get(msg + "Timer") + getConfig().getInt("resetTimer") * 1000;
			// Once expired, both entries are dropped and this send passes uncounted, so the next
			// send starts again at one.
			if(msgTimer <= System.currentTimeMillis()){
				chat.remove(msg);
				chat.remove(msg + "Timer");
			}else{
				// With maxMessages 4, sends one to four pass and the fifth is cancelled.
				if(chat.get(msg) >= getConfig().getInt("maxMessages")){
					p.sendMessage(title + "The message you sent has been marked as spam, please try resending it in a few minutes");
					event.setCancelled(true);
				}
				// The count and time update even for cancelled sends, so continued repeats keep
				// pushing the reset window back.
				chat.put(msg, chat.get(msg) + 1);
				chat.put(msg + "Timer", System.currentTimeMillis());
			}
		}else{
			chat.put(msg, (long) 1);
			chat.put(msg + "Timer", System.currentTimeMillis());
		}
	}
}
