// Stand-in for the Bukkit API: only what the plug-in calls. Not a server.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.messaging.Messenger;

public final class Bukkit {
	static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	public static Messenger getMessenger() {
		return server.getMessenger();
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(title, size);
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}
}
