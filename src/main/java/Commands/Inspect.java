/*
 * Opens the inspect menu for a player sender on a named online target. It first records the
 * target's name in the plugin config under the sender's name and saves the config.
 */
package Commands;

import Core.Core_2;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Inspect implements CommandExecutor {

	Core_2 plugin;

	public Inspect(Core_2 instance) {
		this.plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (plugin.callClass.notPlayer(sender)) return true;
		if (plugin.callClass.noPermission(sender, "psa.inspect")) return true;
		if (args.length < 1) {
			plugin.callClass.sendHelp(sender);
			return true;
		}
		Player target = plugin.callClass.getTarget(sender, args[0]);
		if (target == null) return true;
		// CallClass and InvClick find the inspected player under this key.
		plugin.getConfig().set("psa.current." + sender.getName() + ".inspect", target.getName());
		plugin.saveConfig();
		// The key is set before this call, so the menu it builds names this target.
		plugin.callClass.openInspect((Player) sender);
		return true;
	}
}
