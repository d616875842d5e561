/*
 * Bans an online player by UUID. After the permission, argument-count and target checks in
 * plugin.callClass, it adds the UUID to bannedList and writes the list out at once, so the ban
 * survives a restart. It then kicks the player with the configured ban-message plus the reason and
 * records the ban in staffLogs.
 */
package Commands;

import Core.Core_2;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ban implements CommandExecutor {

	Core_2 plugin;

	public Ban(Core_2 instance) {
		this.plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (plugin.callClass.noPermission(sender, "psa.ban")) return true;
		if (args.length < 2) {
			plugin.callClass.sendHelp(sender);
			return true;
		}
		Player target = plugin.callClass.getTarget(sender, args[0]);
		if (target == null) return true;
		// Everything after the name is the reason: /ban Bob griefing for real gives args Bob,
		// griefing, for, real and the reason "griefing for real".
		String reason = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
		// Login refuses every UUID in this list.
		plugin.bannedList.add(target.getUniqueId().toString());
		plugin.bannedList.save();
		target.kickPlayer(plugin.getConfig().getString("ban-message") + " " + reason);
		sender.sendMessage(plugin.prefix() + ChatColor.GREEN + "Successfully " + ChatColor.GRAY + "banned " + ChatColor.GREEN + target.getName() + ChatColor.GRAY + " for: " + reason);
		plugin.staffLogs.add("Banned: " + target.getName() + " | Reason: " + reason + " | By: " + sender.getName() + " | Time: " + plugin.callClass.getDate());
		plugin.staffLogs.save();
		return true;
	}
}
