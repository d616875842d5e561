/*
 * Builds the chat text and chest-style menus an admin plugin shows to staff, plus small checks
 * that command handlers call before acting. Both menu methods look up the inspected player's name
 * in the plugin config under psa.current.<viewer name>.inspect, so that entry must be written
 * before either is called. openInspect copies the target's inventory into a 54-slot view. It fills
 * the bottom two rows with a pane divider and status buttons, built from the live player and the
 * plugin's frozen set. The permission, player and target checks message the sender themselves, so
 * callers only branch on the boolean or null they return.
 */
package Callers;

import Core.Core_2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CallClass {
	
	/**
	 * Plugin instance, read for its config and its frozen set of player UUIDs; set once by the
	 * constructor and never replaced.
	 */
	Core_2 plugin;
	
	public CallClass(Core_2 instance) {
		
		this.plugin = instance;
	}
	
	public String getDate() {
		
		// Formats the current time in the JVM's default time zone as year/month/day then
		// hour:minute:second on a 24-hour clock, every field zero-padded. A fresh formatter is
		// made per call, so no formatter object is shared between callers.
		DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		return dateFormat.format(Calendar.getInstance().getTime());
	}
	
	public String getPrefix() {
		
		// Bold dark green tag with RESET at the end, which clears both the colour and the bold so
		// message text appended after the prefix starts unformatted.
		return ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "PSA >> " + ChatColor.RESET;
	}
	
	public void openGamemodeChanger(Player player) {
		
		// One row of nine slots, titled with the inspected name from config; if the entry is
		// missing the title ends in the text null.
		Inventory inv = Bukkit.createInventory(null, 9, ChatColor.DARK_GREEN + "Gamemode : " + plugin.getConfig().getString("psa.current." + player.getName() + ".inspect"));
		ItemStack survival = new ItemStack(Material.EMERALD_BLOCK);
		ItemMeta survivalMeta = survival.getItemMeta();
		ItemStack creative = new ItemStack(Material.DIAMOND_BLOCK);
		ItemMeta creativeMeta = creative.getItemMeta();
		ItemStack adventure = new ItemStack(Material.REDSTONE_BLOCK);
		ItemMeta adventureMeta = adventure.getItemMeta();
		// Damage value 1 picks a pane variant through the legacy data-value constructor, which is
		// why the deprecation warning is suppressed here.
		@SuppressWarnings("deprecation")
		ItemStack pane = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 1);
		ItemMeta paneMeta = pane.getItemMeta();
		// A colour code plus a space gives filler panes a blank name instead of the default item
		// name when hovered.
		paneMeta.setDisplayName(ChatColor.GREEN + " ");
		pane.setItemMeta(paneMeta);
		
		survivalMeta.setDisplayName(ChatColor.GREEN + "Change gamemode to Survival!");
		survival.setItemMeta(survivalMeta);
		creativeMeta.setDisplayName(ChatColor.BLUE + "Change gamemode to Creative!");
		creative.setItemMeta(creativeMeta);
		adventureMeta.setDisplayName(ChatColor.RED + "Change gamemode to Adventure!");
		adventure.setItemMeta(adventureMeta);
		
		// Survival sits at slot 2, adventure at 4 and creative at 6, with panes on the other six
		// slots; all nine slots are set.
		inv.setItem(0, pane);
		inv.setItem(1, pane);
		inv.setItem(2, survival);
		inv.setItem(3, pane);
		inv.setItem(4, adventure);
		inv.setItem(5, pane);
		inv.setItem(6, creative);
		inv.setItem(7, pane);
		inv.setItem(8, pane);
		
		player.openInventory(inv);
	}
	
	public void openInspect(Player player) {
		
		@SuppressWarnings("deprecation")
		Inventory inspectInv = Bukkit.createInventory(null, 54, ChatColor.GOLD + "" + ChatColor.BOLD + "Inspecting : " + plugin.getConfig().getString("psa.current." + player.getName() + ".inspect"));
		// Resolves the stored name to a live player. Every button below reads from this target
		// without a null check, so the inspected player must be online when the menu opens.
		Player target = Bukkit.getServer().getPlayer(plugin.getConfig().getString("psa.current." + player.getName() + ".inspect"));
		
		//Gamemode 50
		ItemStack gamemode = new ItemStack(Material.GRASS);
		ItemMeta gamemodeMeta = gamemode.getItemMeta();
		List<String> gamemodeLore = new ArrayList<String>();
		gamemodeMeta.setDisplayName(ChatColor.GOLD + "Current Gamemode: ");
		// Game mode enum name, such as SURVIVAL, shown as the first lore line.
		gamemodeLore.add(ChatColor.AQUA + "" + ChatColor.GREEN + target.getGameMode().toString().toUpperCase());
		gamemodeLore.add(ChatColor.AQUA + "Click Me: " + ChatColor.GREEN + "Modify player gamemode!");
		gamemodeMeta.setLore(gamemodeLore);
		gamemode.setItemMeta(gamemodeMeta);
		
		//Location 48
		ItemStack location = new ItemStack(Material.MAP);
		ItemMeta locationMeta = gamemode.getItemMeta();
		List<String> locationLore = new ArrayList<String>();
		locationMeta.setDisplayName(ChatColor.GOLD + "Current Location: ");
		locationLore.add(ChatColor.AQUA + "World: " + ChatColor.GREEN + target.getWorld().getName());
		// Block coordinates are floored positions, so an x of -0.5 shows as -1 and 10.9 shows as
		// 10.
		locationLore.add(ChatColor.AQUA + "Coordinates: " + ChatColor.GREEN + target.getLocation().getBlockX() + "," + target.getLocation().getBlockY() + "," + target.getLocation().getBlockZ());
		locationLore.add(ChatColor.AQUA + "Click Me: " + ChatColor.GREEN + "Teleport to Player");
		locationMeta.setLore(locationLore);
		location.setItemMeta(locationMeta);
		
		//Armor 49
		ItemStack armor = new ItemStack(Material.ARMOR_STAND);
		ItemMeta armorMeta = armor.getItemMeta();
		List<String> armorLore = new ArrayList<String>();
		armorMeta.setDisplayName(ChatColor.GOLD + "Clothing: ");
		if(target.getInventory().getHelmet() != null) {
			if(target.getInventory().getHelmet().getItemMeta().hasEnchants()) {
				armorLore.add(ChatColor.AQUA + "Helmet: " + ChatColor.GREEN + target.getInventory().getHelmet().getType().toString().toLowerCase());
			}
		} else {
			armorLore.add(ChatColor.AQUA + "Helmet: " + ChatColor.GREEN + "EMPTY");
		}
		if(target.getInventory().getChestplate() != null) {
			if(target.getInventory().getChestplate().getItemMeta().hasEnchants()) {
				armorLore.add(ChatColor.AQUA + "Chest: " + ChatColor.GREEN + target.getInventory().getChestplate().getType().toString().toLowerCase());
			}
		} else {
			armorLore.add(ChatColor.AQUA + "Chest: " + ChatColor.GREEN + "EMPTY");
		}
		if(target.getInventory().getLeggings() != null) {
			if(target.getInventory().getLeggings().getItemMeta().hasEnchants()) {
				armorLore.add(ChatColor.AQUA + "Leggings: " + ChatColor.GREEN + target.getInventory().getLeggings().getType().toString().toLowerCase());
			}
		} else {
			armorLore.add(ChatColor.AQUA + "Leggings: " + ChatColor.GREEN + "EMPTY");
		}
		if(target.getInventory().getBoots() != null) {
			if(target.getInventory().getBoots().getItemMeta().hasEnchants()) {
				armorLore.add(ChatColor.AQUA + "Boots: " + ChatColor.GREEN + target.getInventory().getBoots().getType().toString().toLowerCase());
			}
		} else {
			armorLore.add(ChatColor.AQUA + "Boots: " + ChatColor.GREEN + "EMPTY");
		}
		armorMeta.setLore(armorLore);
		armor.setItemMeta(armorMeta);
		
		//BAN 45
		ItemStack BAN = new ItemStack(Material.DIAMOND_AXE);
		ItemMeta BANMETA = BAN.getItemMeta();
		List<String> BANLORE = new ArrayList<String>();
		BANMETA.setDisplayName(ChatColor.GOLD + "Ban the user!");
		BANLORE.add(ChatColor.GREEN + "Click me!");
		BANMETA.setLore(BANLORE);
		BAN.setItemMeta(BANMETA);
		
		//IP 47
		ItemStack IP = new ItemStack(Material.COMPASS);
		ItemMeta IPMETA = IP.getItemMeta();
		List<String> IPLORE = new ArrayList<String>();
		IPMETA.setDisplayName(ChatColor.GOLD + "IP: ");
		// Text form of the remote IP from the target's socket address, without the port.
		IPLORE.add(ChatColor.GREEN + "" + ChatColor.BOLD + target.getAddress().getAddress().getHostAddress());
		IPMETA.setLore(IPLORE);
		IP.setItemMeta(IPMETA);
		
		//Survival Levels 51
		ItemStack FOOD = new ItemStack(Material.CAKE);
		ItemMeta FOODMETA = IP.getItemMeta();
		List<String> FOODLORE = new ArrayList<String>();
		FOODMETA.setDisplayName(ChatColor.GOLD + "Survival Levels: ");
		// Health is a double and prints with a decimal, e.g. 20.0; hunger is the integer food
		// level, 0 to 20.
		FOODLORE.add(ChatColor.AQUA + "Health: " + ChatColor.GREEN + target.getHealth());
		FOODLORE.add(ChatColor.AQUA + "Hunger: " + ChatColor.GREEN + target.getFoodLevel());
		FOODMETA.setLore(FOODLORE);
		FOOD.setItemMeta(FOODMETA);
		
		//OP 46
		ItemStack OP = new ItemStack(Material.BEDROCK);
		ItemMeta OPMETA = OP.getItemMeta();
		List<String> OPLORE = new ArrayList<String>();
		OPMETA.setDisplayName(ChatColor.GOLD + "STATUS: ");
		// Operator status is read live from the target, so the lore reflects it only as of the
		// moment the menu opens.
		if(target.isOp()) {
			OPLORE.add(ChatColor.GREEN + "Player is OP");
		} else {
			OPLORE.add(ChatColor.RED + "Player is not OP");
		}
		OPLORE.add(ChatColor.AQUA + "Click Me: " + ChatColor.GREEN + "Op/Deop Player");
		OPMETA.setLore(OPLORE);
		OP.setItemMeta(OPMETA);
		
		//Frozen 52
		ItemStack FROZEN = new ItemStack(Material.ICE);
		ItemMeta FROZENMETA = OP.getItemMeta();
		List<String> FROZENLORE = new ArrayList<String>();
		FROZENMETA.setDisplayName(ChatColor.GOLD + "Status: ");
		// Membership in the plugin's frozen set of UUIDs decides the line. That set is shared
		// state that other code fills and empties.
		if(plugin.frozen.contains(target.getUniqueId())) {
			FROZENLORE.add(ChatColor.GREEN + "Player is frozen");
		} else {
			FROZENLORE.add(ChatColor.RED + "Player is not frozen");
		}
		FROZENLORE.add(ChatColor.AQUA + "Click Me: " + ChatColor.GREEN + "Freeze/Unfreeze Player");
		FROZENMETA.setLore(FROZENLORE);
		FROZEN.setItemMeta(FROZENMETA);
		
		//Fly 53
		ItemStack FLY = new ItemStack(Material.FEATHER);
		ItemMeta FLYMETA = FLY.getItemMeta();
		List<String> FLYLORE = new ArrayList<String>();
		FLYMETA.setDisplayName(ChatColor.GOLD + "Movement: ");
		// Counts as flying only when flight is active and the player is off the ground. A flying
		// player standing on a block is shown as walking.
		if(target.isFlying() && !target.isOnGround()) {
			FLYLORE.add(ChatColor.AQUA + "Flying: " + ChatColor.GREEN + "true");
			FLYLORE.add(ChatColor.AQUA + "Walking: " + ChatColor.RED + "false");
		} else {
			FLYLORE.add(ChatColor.AQUA + "Flying: " + ChatColor.RED + "false");
			FLYLORE.add(ChatColor.AQUA + "Walking: " + ChatColor.GREEN + "true");
		}
		FLYLORE.add(ChatColor.AQUA + "Click Me: " + ChatColor.GREEN + "Turn fly ON/OFF");
		FLYMETA.setLore(FLYLORE);
		FLY.setItemMeta(FLYMETA);
		
		//PANE
		@SuppressWarnings("deprecation")
		ItemStack PANE = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 1);
		ItemMeta PANEMETA = PANE.getItemMeta();
		PANEMETA.setDisplayName(" ");
		PANE.setItemMeta(PANEMETA);
		
		// Empty slots come back as null and are skipped. addItem places each copied stack in the
		// first free slot, starting from slot 0.
		for (ItemStack item : target.getInventory()) {
	        if(item != null) inspectInv.addItem(item);
	    }
		
		//Remove armor/clothing from player Inventory
		if(target.getInventory().contains(target.getInventory().getHelmet())) inspectInv.removeItem(target.getInventory().getHelmet());
		if(target.getInventory().contains(target.getInventory().getChestplate())) inspectInv.removeItem(target.getInventory().getChestplate());
		if(target.getInventory().contains(target.getInventory().getLeggings())) inspectInv.removeItem(target.getInventory().getLeggings());
		if(target.getInventory().contains(target.getInventory().getBoots())) inspectInv.removeItem(target.getInventory().getBoots());
		
		//Set Iteams in Inventory
		inspectInv.setItem(53, FLY);
		inspectInv.setItem(52, FROZEN);
		inspectInv.setItem(51, FOOD);
		inspectInv.setItem(50, gamemode);
		inspectInv.setItem(49, armor);
		inspectInv.setItem(48, location);
		inspectInv.setItem(47, IP);
		inspectInv.setItem(46, OP);
		inspectInv.setItem(45, BAN);
		//Panes
		inspectInv.setItem(44, PANE);
		inspectInv.setItem(43, PANE);
		inspectInv.setItem(42, PANE);
		inspectInv.setItem(41, PANE);
		inspectInv.setItem(40, PANE);
		inspectInv.setItem(39, PANE);
		inspectInv.setItem(38, PANE);
		inspectInv.setItem(37, PANE);
		inspectInv.setItem(36, PANE);
		
		// Nothing is saved back to the target; the menu is a snapshot built fresh on each call.
		player.openInventory(inspectInv);
	}
	
	/**
	 * True, after telling the sender, when the sender lacks the permission.
	 */
	public boolean noPermission(CommandSender sender, String permission) {
		
		// Callers can write if (noPermission(sender, node)) return; the refusal message is sent
		// only when the check fails.
		if (sender.hasPermission(permission)) return false;
		sender.sendMessage(getPrefix() + ChatColor.RED + "Insufficient permissions!");
		return true;
	}
	
	/**
	 * True, after telling the sender, when the sender is not a player, such as the console.
	 */
	public boolean notPlayer(CommandSender sender) {
		
		if (sender instanceof Player) return false;
		sender.sendMessage(getPrefix() + ChatColor.RED + "Only players can use this command!");
		return true;
	}
	
	/**
	 * The online player of that name, or null after telling the sender.
	 */
	public Player getTarget(CommandSender sender, String name) {
		
		Player target = Bukkit.getServer().getPlayer(name);
		// Null is still returned after the message, so callers must test the result themselves
		// before using the player.
		if (target == null) sender.sendMessage(getPrefix() + ChatColor.RED + "Player not found!");
		return target;
	}
	
	public void sendHelp(CommandSender sender) {
		
		// Page label for the header bar; the help text has only this one page.
		String head = ChatColor.BLUE + "------------------[Page 1]--------------------";
		
		String help = getPrefix() + ChatColor.YELLOW + "Plugin Developed By: " + ChatColor.GRAY + "ExampleDev\n" +
		head + "\n" +
		ChatColor.YELLOW + "1 > " + ChatColor.GOLD + "/psa " + ChatColor.BOLD + "> " + ChatColor.GREEN + "Global commands for PSAdmin.\n" +
		ChatColor.YELLOW + "2 > " + ChatColor.GOLD + "/psa mutechat " + ChatColor.BOLD + "> " + ChatColor.GREEN + "Mute the chat.\n" +
		ChatColor.YELLOW + "3 > " + ChatColor.GOLD + "/psa clearchat " + ChatColor.BOLD + "> " + ChatColor.GREEN + "Clear the chat.\n" +
		ChatColor.YELLOW + "4 > " + ChatColor.GOLD + "/psa toggle " + ChatColor.BOLD + "> " + ChatColor.GREEN + "Turn on/off player join notifications.\n" +
		ChatColor.YELLOW + "5 > " + ChatColor.GOLD + "/psa sendstaff <message> " + ChatColor.BOLD + "> " + ChatColor.GREEN + "Send message to all with perm.\n" +
		ChatColor.YELLOW + "6 > " + ChatColor.GOLD + "/psa inspect <player> " + ChatColor.BOLD + "> " + ChatColor.GREEN + "User information GUI.\n" +
		ChatColor.YELLOW + "7 > " + ChatColor.GOLD + "/psa freeze <player> <reason>" + ChatColor.BOLD + "> " + ChatColor.GREEN + "Disable player movement.\n" +
		ChatColor.YELLOW + "8 > " + ChatColor.GOLD + "/psa bcm <player> <message> " + ChatColor.BOLD + "> " + ChatColor.GREEN + "Send message from one server to another.\n" +
		ChatColor.YELLOW + "9 > " + ChatColor.GOLD + "/psa ban <player> <reason> " + ChatColor.BOLD + "> " + ChatColor.GREEN + "Ban that kid with a reason.\n" +
		ChatColor.YELLOW + "10 > " + ChatColor.GOLD + "/psa kick <player> <reason> " + ChatColor.BOLD + "> " + ChatColor.GREEN + "Kick the kid with a reason.\n" +
		ChatColor.BLUE + "----------------------------------------------";
		
		// Sent as a single message whose embedded newlines split it into separate chat lines, the
		// prefix appearing only on the first.
		sender.sendMessage(help);
	}
}
