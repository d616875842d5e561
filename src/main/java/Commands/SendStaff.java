/*
 * Relays a message to every online player who holds psa.sendstaff. That is the same permission the
 * command requires, so holders can talk among themselves.
 */
package Commands;

import Core.Core_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SendStaff implements CommandExecutor {

	Core_2 plugin;

	public SendStaff(Core_2 instance) {
		this.plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (plugin.callClass.noPermission(sender, "psa.sendstaff")) return true;
		if (args.length < 1) {
			plugin.callClass.sendHelp(sender);
			return true;
		}
		// All arguments form the message: /sendstaff meeting now gives "meeting now".
		String message = String.join(" ", args);
		// The sender sees their own line only if they are an online holder; the console, which is
		// not in this list, gets none.
		for (Player player : Bukkit.getServer().getOnlinePlayers()) {
			if (player.hasPermission("psa.sendstaff")) {
				player.sendMessage(plugin.prefix() + ChatColor.RED + "[Staff] " + ChatColor.GRAY + sender.getName() + ": " + ChatColor.WHITE + message);
			}
		}
		return true;
	}
}
