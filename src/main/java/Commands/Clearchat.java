/*
 * Clears chat for everyone online by flooding each player with empty lines. It then broadcasts who
 * did it and appends a timestamped entry to staffLogs, saving that list right away.
 */
package Commands;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Clearchat implements CommandExecutor {

	Core_2 plugin;

	public Clearchat(Core_2 instance) {
		this.plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (plugin.callClass.noPermission(sender, "psa.clearchat")) return true;
		// 100 empty lines push the old messages out of every player's chat window.
		for (Player player : Bukkit.getServer().getOnlinePlayers()) {
			for (int i = 0; i < 100; i++) player.sendMessage("");
		}
		// The notice is broadcast after the empty lines, so it sits at the bottom of the cleared
		// chat.
		Bukkit.broadcastMessage(plugin.prefix() + ChatColor.GREEN + "The chat has been cleared by " + ChatColor.GRAY + sender.getName());
		plugin.staffLogs.add("Chat Cleared | By: " + sender.getName() + " | Time: " + plugin.callClass.getDate());
		plugin.staffLogs.save();
		return true;
	}
}
