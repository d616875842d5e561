/*
 * Toggles the muted-chat flag in the plugin config and saves it. It then broadcasts to everyone
 * whether chat is now muted or unmuted and records the change in staffLogs.
 */
package Commands;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Mutechat implements CommandExecutor {

	Core_2 plugin;

	public Mutechat(Core_2 instance) {
		this.plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (plugin.callClass.noPermission(sender, "psa.mutechat")) return true;
		// Chat reads muted-chat on every message.
		boolean muted = !plugin.getConfig().getBoolean("muted-chat");
		plugin.getConfig().set("muted-chat", muted);
		plugin.saveConfig();
		// Each branch adds one log line, and the single save after the if writes whichever line
		// was added.
		if (muted) {
			Bukkit.broadcastMessage(plugin.prefix() + ChatColor.RED + "The chat has been muted by " + ChatColor.GRAY + sender.getName());
			plugin.staffLogs.add("Chat Muted | By: " + sender.getName() + " | Time: " + plugin.callClass.getDate());
		} else {
			Bukkit.broadcastMessage(plugin.prefix() + ChatColor.GREEN + "The chat has been unmuted by " + ChatColor.GRAY + sender.getName());
			plugin.staffLogs.add("Chat Unmuted | By: " + sender.getName() + " | Time: " + plugin.callClass.getDate());
		}
		plugin.staffLogs.save();
		return true;
	}
}
