/*
 * Mirrors Join for quits. With custom-join-quit-messages on and a config entry for the UUID, the
 * vanilla quit message is removed and the config is saved. If the player's notification flag is
 * true, every online player first gets a Staff or Player line. Players without an entry keep the
 * vanilla message.
 */
package Events;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Quit implements Listener {
	Core_2 plugin;

	public Quit(Core_2 instance) {
		this.plugin = instance;
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player player = e.getPlayer();
		if (!this.plugin.getConfig().getBoolean("custom-join-quit-messages")) return;
		if (this.plugin.getConfig().contains(player.getUniqueId().toString())) {
			e.setQuitMessage(null);
			if (this.plugin.getConfig().getBoolean(player.getUniqueId() + ".send-notifications")) {
				for (Player online : Bukkit.getServer().getOnlinePlayers()) {
					// The tag depends on the quitting player's op status and psa.staff.quit, not
					// on the recipient, so every online player sees the same tag.
					if ((player.isOp()) || (player.hasPermission("psa.staff.quit"))) {
						e.setQuitMessage(null);
						online.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Staff >> " + ChatColor.RESET + ChatColor.GRAY
								+ "[" + ChatColor.RED + "-" + ChatColor.GRAY + "] " + ChatColor.GRAY + player.getName());
					} else {
						e.setQuitMessage(null);
						online.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "Player >> " + ChatColor.RESET
								+ ChatColor.GRAY + "[" + ChatColor.RED + "-" + ChatColor.GRAY + "] " + ChatColor.GRAY
								+ player.getName());
					}
				}
			}
			this.plugin.saveConfig();
		}
	}
}
