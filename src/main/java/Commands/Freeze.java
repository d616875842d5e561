/*
 * Toggles a freeze on an online player. The command freezes the player if neither store holds them
 * and unfreezes them otherwise. plugin.frozen holds the UUID in memory, while plugin.frozenList
 * holds it as a string in a file saved on each change; both are updated together. Each branch
 * messages both sides and adds a staffLogs entry, which is saved once after the if.
 */
package Commands;

import Core.Core_2;

import java.util.Arrays;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Freeze implements CommandExecutor {

	Core_2 plugin;

	public Freeze(Core_2 instance) {
		this.plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (plugin.callClass.noPermission(sender, "psa.freeze")) return true;
		// A reason is needed even to unfreeze, because fewer than two arguments only shows the
		// help; the unfreeze branch then ignores the reason.
		if (args.length < 2) {
			plugin.callClass.sendHelp(sender);
			return true;
		}
		Player target = plugin.callClass.getTarget(sender, args[0]);
		if (target == null) return true;
		String reason = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
		UUID id = target.getUniqueId();
		// A freeze is held in both lists, as Move reads both; frozenList outlasts a restart.
		if (plugin.frozen.contains(id) || plugin.frozenList.contains(id.toString())) {
			plugin.frozen.remove(id);
			plugin.frozenList.remove(id.toString());
			plugin.frozenList.save();
			target.sendMessage(plugin.prefix() + ChatColor.GREEN + "You have been unfrozen!");
			sender.sendMessage(plugin.prefix() + ChatColor.GREEN + "Successfully " + ChatColor.GRAY + "unfroze " + ChatColor.GREEN + target.getName());
			plugin.staffLogs.add("Unfrozen: " + target.getName() + " | By: " + sender.getName() + " | Time: " + plugin.callClass.getDate());
		} else {
			plugin.frozen.add(id);
			plugin.frozenList.add(id.toString());
			plugin.frozenList.save();
			target.sendMessage(plugin.prefix() + ChatColor.RED + "You have been frozen! Reason: " + ChatColor.GRAY + reason);
			sender.sendMessage(plugin.prefix() + ChatColor.GREEN + "Successfully " + ChatColor.GRAY + "froze " + ChatColor.GREEN + target.getName() + ChatColor.GRAY + " for: " + reason);
			plugin.staffLogs.add("Frozen: " + target.getName() + " | Reason: " + reason + " | By: " + sender.getName() + " | Time: " + plugin.callClass.getDate());
		}
		plugin.staffLogs.save();
		return true;
	}
}
