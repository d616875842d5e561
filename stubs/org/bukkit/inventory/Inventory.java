// Stand-in for the Bukkit API: only what the plug-in calls. Not a server.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Iterator;

public class Inventory implements Iterable<ItemStack> {
	private final String name;
	private final ItemStack[] contents;

	public Inventory(String name, int size) {
		this.name = name;
		this.contents = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	/** Puts each item in the first empty slot; an item with no room is left out. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int slot = Arrays.asList(contents).indexOf(null);
			if (slot >= 0) contents[slot] = item;
		}
	}

	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			int slot = Arrays.asList(contents).indexOf(item);
			if (slot >= 0) contents[slot] = null;
		}
	}

	public boolean contains(ItemStack item) {
		return item != null && Arrays.asList(contents).contains(item);
	}

	@Override
	public Iterator<ItemStack> iterator() {
		return Arrays.asList(contents).iterator();
	}
}
