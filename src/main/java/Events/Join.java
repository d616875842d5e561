/*
 * On a UUID's first join, writes <uuid>.send-notifications = true, saves the config, and returns,
 * so that join keeps the vanilla message. On later joins with custom-join-quit-messages on, the
 * vanilla message is removed. If the player's notification flag is true, every online player gets
 * a Player or Staff line.
 */
package Events;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {

	Core_2 plugin;

	public Join(Core_2 instance) {
		this.plugin = instance;
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		if (!this.plugin.getConfig().contains(player.getUniqueId().toString())) {
			this.plugin.getConfig().set(player.getUniqueId() + ".send-notifications", true);
			this.plugin.saveConfig();
			return;
		}
		if (!this.plugin.getConfig().getBoolean("custom-join-quit-messages")) return;
		if (this.plugin.getConfig().contains(player.getUniqueId().toString())) {
			e.setJoinMessage(null);
			if (this.plugin.getConfig().getBoolean(player.getUniqueId() + ".send-notifications")) {
				for (Player online : Bukkit.getServer().getOnlinePlayers()) {
					// The Staff/Player choice depends on the joining player's op status and
					// psa.staff.join, so every recipient sees the same tag.
					if ((!player.isOp()) && (!player.hasPermission("psa.staff.join"))) {
						e.setJoinMessage(null);
						online.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "Player >> " + ChatColor.RESET
								+ ChatColor.GRAY + "[" + ChatColor.GREEN + "+" + ChatColor.GRAY + "] " + ChatColor.GRAY
								+ player.getName());}else{
						e.setJoinMessage(null);
						online.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Staff >> " + ChatColor.RESET + ChatColor.GRAY
								+ "[" + ChatColor.GREEN + "+" + ChatColor.GRAY + "] " + ChatColor.GRAY + player.getName());
					}
				}
			}
		}
	}
}
