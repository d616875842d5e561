// Stand-in for the Bukkit API: only what the plug-in calls. Not a server.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

/** An item's name and lore. The stand-in has no enchanting, so no meta holds enchants. */
public class ItemMeta {
	private String displayName;
	private List<String> lore;

	public ItemMeta() {
	}

	public ItemMeta(ItemMeta meta) {
		this.displayName = meta.displayName;
		this.lore = meta.lore == null ? null : new ArrayList<String>(meta.lore);
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public List<String> getLore() {
		return lore;
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	public boolean hasEnchants() {
		return false;
	}
}
