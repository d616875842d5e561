/*
 * When a player closes an inventory, reads the config path stored under psa.current.<player name>,
 * returning if none. For the title checks below, it clears that path and saves the config.
 */
package Events;

import Core.Core_2;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class InvClose implements Listener {
	Core_2 plugin;

	public InvClose(Core_2 instance) {
		this.plugin = instance;
	}

	@EventHandler
	public void onInventoryClose(InventoryCloseEvent e) {
		String currentPath = this.plugin.getConfig().getString("psa.current." + e.getPlayer().getName());
		if (currentPath == null)return;
		if (e.getInventory().getName().startsWith("Inspecting : ")
				&& e.getInventory().getName().startsWith("Gamemode : ")) {
			this.plugin.getConfig().set(currentPath, null);
			this.plugin.saveConfig();
		}
	}
}
