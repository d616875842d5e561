/*
 * Cancels each move of a player whose UUID is in the in-memory frozen list or, as a string, in
 * frozenList, and messages them on every such event. Otherwise it marks the move uncancelled.
 * Events that are already cancelled are skipped.
 */
package Events;

import Core.Core_2;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Move implements Listener{

	Core_2 plugin;
	
	public Move(Core_2 instance){
		this.plugin = instance;
	}
	
	@EventHandler(ignoreCancelled = true)
	public void onMove(PlayerMoveEvent e){
		Player player = e.getPlayer();
		if(this.plugin.frozen.contains(player.getUniqueId()) || this.plugin.frozenList.contains(e.getPlayer().getUniqueId().toString())){
			e.setCancelled(true);
			player.sendMessage(ChatColor.RED + "You are frozen!");
		}else{
			e.setCancelled(false);
		}
	}
}
