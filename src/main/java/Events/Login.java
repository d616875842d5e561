/*
 * At login with maintenance on, anyone lacking psa.maintenance.bypass is refused with
 * maintenance-message as a KICK_FULL result. Otherwise a UUID string found in bannedList is
 * refused with ban-message.
 */
package Events;

import Core.Core_2;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class Login implements Listener {

	Core_2 plugin;

	public Login(Core_2 instance) {
		this.plugin = instance;
	}

	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
	public void onPlayerLogin(PlayerLoginEvent event) {
		Player player = event.getPlayer();
		// bannedList is not consulted while maintenance is on, so a listed player holding the
		// bypass permission can still log in then.
		if (this.plugin.getConfig().getBoolean("maintenance")) {
			if (player.hasPermission("psa.maintenance.bypass"))return;
			event.setKickMessage(this.plugin.getConfig().getString("maintenance-message"));
			event.setResult(PlayerLoginEvent.Result.KICK_FULL);
		} else {
			if (this.plugin.bannedList.contains(player.getUniqueId().toString())) {
				event.setKickMessage(this.plugin.getConfig().getString("ban-message"));
				event.setResult(PlayerLoginEvent.Result.KICK_BANNED);
			}
		}
	}
}
