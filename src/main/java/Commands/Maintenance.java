/*
 * Flips the maintenance flag in the plugin config and saves it, so the flag holds over a restart.
 * It then reports the new state to the sender and logs it in staffLogs.
 */
package Commands;

import Core.Core_2;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Maintenance implements CommandExecutor {

	Core_2 plugin;

	public Maintenance(Core_2 instance) {
		this.plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (plugin.callClass.noPermission(sender, "psa.maintenance")) return true;
		// Login reads maintenance on every login.
		boolean on = !plugin.getConfig().getBoolean("maintenance");
		plugin.getConfig().set("maintenance", on);
		plugin.saveConfig();
		sender.sendMessage(plugin.prefix() + "Maintenance is now " + (on ? ChatColor.GREEN + "on" : ChatColor.RED + "off"));
		plugin.staffLogs.add("Maintenance " + (on ? "On" : "Off") + " | By: " + sender.getName() + " | Time: " + plugin.callClass.getDate());
		plugin.staffLogs.save();
		return true;
	}
}
