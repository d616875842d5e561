// Stand-in for the Bukkit API: only what the plug-in calls. Not a server.
package org.bukkit.inventory;

/** Slots 0 to 35 hold the items, 36 to 39 the boots, leggings, chestplate and helmet. */
public class PlayerInventory extends Inventory {
	public PlayerInventory(String name) {
		super(name, 40);
	}

	public ItemStack getHelmet() {
		return getItem(39);
	}

	public ItemStack getChestplate() {
		return getItem(38);
	}

	public ItemStack getLeggings() {
		return getItem(37);
	}

	public ItemStack getBoots() {
		return getItem(36);
	}
}
