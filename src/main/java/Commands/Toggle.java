/*
 * Flips a config key under the sending player's UUID that switches their join and quit
 * notifications. It then saves the config and reports the new state.
 */
package Commands;

import Core.Core_2;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Toggle implements CommandExecutor {

	Core_2 plugin;

	public Toggle(Core_2 instance) {
		this.plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (plugin.callClass.notPlayer(sender)) return true;
		if (plugin.callClass.noPermission(sender, "psa.toggle")) return true;
		// Join and Quit send their custom lines only while this key is true.
		String path = ((Player) sender).getUniqueId() + ".send-notifications";
		// The value is read, inverted and written back, so each use reverses the one before.
		boolean on = !plugin.getConfig().getBoolean(path);
		plugin.getConfig().set(path, on);
		plugin.saveConfig();
		sender.sendMessage(plugin.prefix() + "Your join and quit notifications are now " + (on ? ChatColor.GREEN + "on" : ChatColor.RED + "off"));
		return true;
	}
}
