/*
 * Handles clicks in three chest menus, each recognised by its title once colour codes are
 * stripped: a server changer, a player inspector and a gamemode changer. Each handler returns
 * unless the title starts with its prefix. It then cancels the click and closes the menu on an
 * empty slot, air or an item without meta. Otherwise it takes the target player's name from the
 * rest of the title and acts on the clicked item's material. Server moves go out as BungeeCord
 * plugin messages, and op, fly and gamemode changes are added to plugin.staffLogs and saved at
 * once.
 */
package Events;

import Callers.CallClass;

import Core.Core_2;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClick implements Listener {

	/**
	 * Supplies the message prefix, config, staffLogs and the _plugin handle used as the plugin
	 * message sender.
	 */
	Core_2 plugin;

	public InvClick(Core_2 plugin) {
		this.plugin = plugin;
		// Copied from the plugin here, so the plugin's callClass must already be set when this
		// listener is built. The null initializer below runs before the constructor body, so it
		// does not undo this.
		this.callClass = plugin.callClass;

	}

	public CallClass callClass = null;

	@EventHandler
	public void onServerChangerClick(InventoryClickEvent e) {

		// All three handlers receive every click, and the title prefix decides which one acts.
		if (!ChatColor.stripColor(e.getInventory().getName()).startsWith(
				"Server Changer : "))
			return;

		Player p = (Player) e.getWhoClicked();

		// Cancelled before any other check, so the clicked item stays in the menu whatever happens
		// next.
		e.setCancelled(true);

		// Only items that carry meta count as menu buttons; anything else just closes the menu.
		if (e.getCurrentItem() == null) {
			p.closeInventory();
		} else if (e.getCurrentItem().getType() == Material.AIR) {
			p.closeInventory();
		} else if (!e.getCurrentItem().hasItemMeta()) {
			p.closeInventory();
		} else {

			// A title of "Server Changer : Steve" gives "Steve". Colour codes that replace leaves
			// behind are stripped before the lookup.
			String targetName = e.getInventory().getName()
					.replace("Server Changer : ", "");

			Player target = Bukkit.getServer().getPlayer(ChatColor.stripColor(targetName));

			// Grass, iron fence and diamond sword send the target to SkyBlock, Prison and
			// Survival. Other materials do nothing and leave the menu open.
			switch (e.getCurrentItem().getType()) {
			
			case GRASS:
				
				ByteArrayDataOutput toSkyBlock = ByteStreams.newDataOutput();

				// The BungeeCord ConnectOther payload is the subcommand, then the player to move,
				// then the server name. The proxy moves the named target, not the sender p.
				toSkyBlock.writeUTF("ConnectOther");
				toSkyBlock.writeUTF(target.getName());
				toSkyBlock.writeUTF("SkyBlock");				
				p.sendPluginMessage(plugin._plugin, "BungeeCord", toSkyBlock.toByteArray());

				break;

			case IRON_FENCE:

				ByteArrayDataOutput toPrison = ByteStreams.newDataOutput();

				toPrison.writeUTF("ConnectOther");
				toPrison.writeUTF(target.getName());
				toPrison.writeUTF("Prison");				
				p.sendPluginMessage(plugin._plugin, "BungeeCord", toPrison.toByteArray());

				break;

			case DIAMOND_SWORD:

				ByteArrayDataOutput toSurvival = ByteStreams.newDataOutput();

				toSurvival.writeUTF("ConnectOther");
				toSurvival.writeUTF(target.getName());
				toSurvival.writeUTF("Survival");				
				p.sendPluginMessage(plugin._plugin, "BungeeCord", toSurvival.toByteArray());

				break;

			default:
				break;
			}

		}
	}
	
	@EventHandler
	public void onInspectClick(InventoryClickEvent e) {

		if (!ChatColor.stripColor(e.getInventory().getName()).startsWith(
				"Inspecting : "))
			return;

		Player p = (Player) e.getWhoClicked();

		e.setCancelled(true);

		if (e.getCurrentItem() == null) {
			p.closeInventory();
		} else if (e.getCurrentItem().getType() == Material.AIR) {
			p.closeInventory();
		} else if (!e.getCurrentItem().hasItemMeta()) {
			p.closeInventory();
		} else {

			String targetName = e.getInventory().getName()
					.replace("Inspecting : ", "");

			Player target = Bukkit.getServer().getPlayer(ChatColor.stripColor(targetName));

			switch (e.getCurrentItem().getType()) {
			
			case GRASS:
				
				if (p.hasPermission("psa.inspect.gamemode")){
					
					// Records which player this staff member is inspecting, keyed by the staff
					// name, and saves it before the gamemode menu opens.
					plugin.getConfig().set("psa.current." + p.getName() + ".inspect", target.getName());
					plugin.saveConfig();
					
					p.closeInventory();
					callClass.openGamemodeChanger(p);
					
				} else {
					p.sendMessage(plugin.prefix() + ChatColor.RED + "Insufficient permissions!");
				}
				
				break;
				
			case BEDROCK:

				if (p.hasPermission("psa.inspect.setop")){
					
					// Toggles op: a non-op is opped and an op is deopped. Each change is logged
					// with who did it and when.
					if (!target.isOp()){
						
						target.setOp(true);
						p.sendMessage(plugin.prefix() + ChatColor.GREEN + "Sucessfully " + ChatColor.GRAY + "opped " + ChatColor.GREEN + target.getName());
						plugin.staffLogs.add("Opped: " + target.getName() + " | By: " + p.getName() + " | Time: " + callClass.getDate());
						plugin.staffLogs.save();
						
						p.closeInventory();
						
					} else {
						
						target.setOp(false);
						p.sendMessage(plugin.prefix() + ChatColor.GREEN + "Sucessfully " + ChatColor.GRAY + "deoped " + ChatColor.GREEN + target.getName());
						plugin.staffLogs.add("Deopped: " + target.getName() + " | By: " + p.getName() + " | Time: " + callClass.getDate());
						plugin.staffLogs.save();
						
						p.closeInventory();
					}
				} else {
					p.sendMessage(plugin.prefix() + ChatColor.RED + "Insufficient permissions!");
				}

				break;
				
			case ICE:
				
				// Freeze and ban need a reason, so these only close the menu and show the command
				// to type.
				p.closeInventory();
				p.sendMessage("Please use: /psa freeze " + target.getName() + " <reason>");
				
				break;
				
			case DIAMOND_AXE:
				
				p.closeInventory();
				p.sendMessage("Please use: /psa ban " + target.getName() + " <reason>");
				
				break;
				
			case FEATHER:
				
				if (p.hasPermission("psa.inspect.setfly")){
					
					// The toggle reads isFlying, not allowFlight. Turning on grants flight, starts
					// flying and reopens the inspect menu. Turning off only stops flying and
					// leaves flight allowed.
					if (!target.isFlying()){
						
						target.setAllowFlight(true);
						target.setFlying(true);
						p.sendMessage(plugin.prefix() + ChatColor.GREEN + "Sucessfully " + ChatColor.GRAY + "turned flying on for " + ChatColor.GREEN + target.getName());
						p.closeInventory();
						
						plugin.staffLogs.add("Fly On: " + target.getName() + " | By: " + p.getName() + " | Time: " + callClass.getDate());
						plugin.staffLogs.save();
						
						callClass.openInspect(p);
						
					} else {
						
						target.setFlying(false);
						p.sendMessage(plugin.prefix() + ChatColor.GREEN + "Sucessfully " + ChatColor.GRAY + "turned flying off for " + ChatColor.GREEN + target.getName());
						
						plugin.staffLogs.add("Fly Off: " + target.getName() + " | By: " + p.getName() + " | Time: " + callClass.getDate());
						plugin.staffLogs.save();
						
						p.closeInventory();
					}
				} else {
					p.sendMessage(plugin.prefix() + ChatColor.RED + "Insufficient permissions!");
				}
				
				break;
				
			case MAP:
				
				if (p.hasPermission("psa.inspect.teleport")){
					
					// Moves the staff member to the target; the menu is not closed here.
					p.teleport(target.getLocation());
					
				} else {
					p.sendMessage(plugin.prefix() + ChatColor.RED + "Insufficient permissions!");
				}
				
				break;

			default:
				break;
			}

		}

	}
	
	@EventHandler
	public void onGamemodeClick(InventoryClickEvent e) {

		if (!ChatColor.stripColor(e.getInventory().getName()).startsWith(
				"Gamemode : "))
			return;

		// The name is cut from the raw title before the item checks, so colour codes may remain in
		// targetName. It is stripped only for the lookup, and the messages show it as cut.
		String targetName = e.getInventory().getName()
				.replace("Gamemode : ", "");

		Player p = (Player) e.getWhoClicked();

		e.setCancelled(true);

		if (e.getCurrentItem() == null) {
			p.closeInventory();
		} else if (e.getCurrentItem().getType() == Material.AIR) {
			p.closeInventory();
		} else if (!e.getCurrentItem().hasItemMeta()) {
			p.closeInventory();
		} else {

			Player target = Bukkit.getServer().getPlayer(ChatColor.stripColor(targetName));
			
			switch (e.getCurrentItem().getType()) {

			// Diamond, emerald and redstone blocks set creative, survival and adventure. Each
			// tells both players and logs the change with its time.
			case DIAMOND_BLOCK:

				target.setGameMode(GameMode.CREATIVE);
				p.sendMessage(plugin.prefix() + ChatColor.WHITE + ChatColor.WHITE + "You updated "
						+ ChatColor.GRAY + targetName + "'s " + ChatColor.WHITE + "gamemode to " + ChatColor.AQUA + "Creative!");
				target.sendMessage(plugin.prefix() + "Your gamemode has been updated by: "
						+ ChatColor.AQUA + p.getName());
				
				plugin.staffLogs.add("Gamemode Changed: Creative | Changed: " + target.getName() + "  | Changed by: " + p.getName() + " | Time: " + callClass.getDate());
				plugin.staffLogs.save();

				break;
				
			case EMERALD_BLOCK:

				target.setGameMode(GameMode.SURVIVAL);
				p.sendMessage(plugin.prefix() + ChatColor.WHITE + "You updated "
						+ ChatColor.GRAY + targetName + "'s " + ChatColor.WHITE + "gamemode to " + ChatColor.GREEN + "Survival!");
				target.sendMessage(plugin.prefix() + "Your gamemode has been updated by: "
						+ ChatColor.AQUA + p.getName());
				
				plugin.staffLogs.add("Gamemode Changed: Survival | Changed: " + target.getName() + "  | Changed by: " + p.getName() + " | Time: " + callClass.getDate());
				plugin.staffLogs.save();


				break;

			case REDSTONE_BLOCK:

				target.setGameMode(GameMode.ADVENTURE);
				p.sendMessage(plugin.prefix() + ChatColor.WHITE + "You updated "
						+ ChatColor.GRAY + targetName + "'s " + ChatColor.WHITE + "gamemode to " + ChatColor.RED + "Adventure!");
				target.sendMessage(plugin.prefix() + "Your gamemode has been updated by: "
						+ ChatColor.AQUA + p.getName());
				
				plugin.staffLogs.add("Gamemode Changed: Adventure | Changed: " + target.getName() + "  | Changed by: " + p.getName() + " | Time: " + callClass.getDate());
				plugin.staffLogs.save();

				break;

			default:
				break;
			}

		}

	}

}
