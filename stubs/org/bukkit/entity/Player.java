// Stand-in for the Bukkit API: a player on the stand-in server. Not a server.
package org.bukkit.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.StringJoiner;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class Player implements CommandSender {
	private final String name;
	private final UUID uniqueId;
	private final World world;
	private final PlayerInventory inventory;
	private final Set<String> permissions = new HashSet<String>();
	private boolean op, allowFlight, flying;
	private GameMode gameMode = GameMode.SURVIVAL;
	private Location location;
	private Inventory openInventory;
	private EntityDamageEvent lastDamageCause;
	private Player killer;

	/** The UUID comes from the name, as on an offline-mode server. */
	public Player(String name, World world) {
		this.name = name;
		this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.world = world;
		this.location = new Location(world, 0, 64, 0);
		this.inventory = new PlayerInventory(name);
	}

	@Override
	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** An op holds every permission, as no permission here is declared otherwise. */
	@Override
	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	/** What a permissions plug-in would grant. */
	public void addPermission(String permission) {
		permissions.add(permission);
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print(name, message);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public InetSocketAddress getAddress() {
		return new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
	}

	/** Nothing on the stand-in hurts or starves a player. */
	public double getHealth() {
		return 20.0;
	}

	public int getFoodLevel() {
		return 20;
	}

	public boolean isFlying() {
		return flying;
	}

	/** Refused, as on a server, for a player who is not allowed to fly. */
	public void setFlying(boolean value) {
		if (value && !allowFlight) throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
		flying = value;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	public boolean isOnGround() {
		return !flying;
	}

	/** Prints the title and each filled slot: slot, material, name and lore. */
	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		sendMessage("opened " + inventory.getName());
		int slot = 0;
		for (ItemStack item : inventory) {
			if (item != null) {
				ItemMeta meta = item.getItemMeta();
				sendMessage("  " + slot + " " + item.getType() + (item.hasItemMeta() ? " " + meta.getDisplayName() : "") + (meta.getLore() != null ? " " + meta.getLore() : ""));
			}
			slot++;
		}
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void closeInventory() {
		if (openInventory == null) return;
		InventoryCloseEvent close = new InventoryCloseEvent(openInventory, this);
		openInventory = null;
		Bukkit.getServer().getPluginManager().callEvent(close);
	}

	/** Prints the message's UTF fields, as BungeeCord would read them. */
	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		StringJoiner fields = new StringJoiner("|", "[" + name + " -> " + channel + "] ", "");
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
			while (in.available() > 0) fields.add(in.readUTF());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		Bukkit.getServer().print(fields.toString());
	}

	public EntityDamageEvent getLastDamageCause() {
		return lastDamageCause;
	}

	public Player getKiller() {
		return killer;
	}

	/** The stand-in's way to say what killed the player, and which player if one did. */
	public void setLastDamageCause(EntityDamageEvent event, Player killer) {
		this.lastDamageCause = event;
		this.killer = killer;
	}

	public void kickPlayer(String message) {
		sendMessage("kicked: " + message);
		Bukkit.getServer().quit(this);
	}
}
