/*
 * Filters chat in three steps. While muted-chat is set, players without psa.chat.bypass or op are
 * blocked. Frozen players are always blocked. Anyone else has a message cancelled if one of its
 * words is in forbidden-words, and a timestamped staffLogs entry is then saved at once.
 */
package Events;

import Core.Core_2;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener{

	Core_2 plugin;
	
	public Chat(Core_2 instance){
		this.plugin = instance;
	}
	
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e){
		Player player = e.getPlayer();
		boolean mute = this.plugin.getConfig().getBoolean("muted-chat");
		if(mute) {
			if(player.hasPermission("psa.chat.bypass") || player.isOp()){
				e.setCancelled(false);
			}else{
				e.setCancelled(true);
				player.sendMessage(this.plugin.prefix() + ChatColor.RED + "Chat is currently muted!");
			}
		}
		// This check runs after the mute check, so it can cancel a message the bypass let through;
		// only the in-memory frozen list is consulted here.
		if(this.plugin.frozen.contains(player.getUniqueId())){
			e.setCancelled(true);
			player.sendMessage(ChatColor.RED + "You are frozen!");
		}else{
			// Words are split on single spaces and matched exactly, so "word," does not match
			// "word"; the break keeps it to one log entry per message.
			for(String word : e.getMessage().split(" ")){
				if(this.plugin.getConfig().getStringList("forbidden-words").contains(word)){
					e.setCancelled(true);
					player.sendMessage("Watch your profanity! You're actions have been logged!");
					this.plugin.staffLogs.add("Player: " + e.getPlayer().getName() + " said a forbidden word: " + word + " | Time: " + this.plugin.callClass.getDate());
					this.plugin.staffLogs.save();
					break;
				}
			}
		}
	}
	
}
