/*
 * Sends a chat line to a player anywhere on the BungeeCord network through the sender's
 * plugin-message connection. It first asks BungeeCord for the network's player list. It then
 * checks the name against plugin.playersList as it was last filled. Only if the name is listed
 * does it write a Message request naming the target and carrying the prefixed, coloured text.
 */
package Commands;

import Core.Core_2;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BungeeCrossMessage implements CommandExecutor {

	Core_2 plugin;

	public BungeeCrossMessage(Core_2 instance) {
		this.plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Plugin messages travel over a player's connection, so the console cannot use this
		// command.
		if (plugin.callClass.notPlayer(sender)) return true;
		if (plugin.callClass.noPermission(sender, "psa.bcm")) return true;
		if (args.length < 2) {
			plugin.callClass.sendHelp(sender);
			return true;
		}
		Player player = (Player) sender;
		// BungeeCord answers through Core_2.onPluginMessageReceived, which refreshes playersList for
		// the next message; this one is checked against the last answer.
		ByteArrayDataOutput request = ByteStreams.newDataOutput();
		request.writeUTF("PlayerList");
		request.writeUTF("ALL");
		player.sendPluginMessage(plugin, "BungeeCord", request.toByteArray());
		if (!plugin.playersList.contains(args[0])) {
			sender.sendMessage(plugin.prefix() + ChatColor.RED + args[0] + " is not on the network!");
			return true;
		}
		// For example, /bcm Bob hi there gives the message "hi there".
		String message = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
		ByteArrayDataOutput out = ByteStreams.newDataOutput();
		out.writeUTF("Message");
		out.writeUTF(args[0]);
		out.writeUTF(plugin.prefix() + ChatColor.GRAY + sender.getName() + ": " + ChatColor.WHITE + message);
		player.sendPluginMessage(plugin, "BungeeCord", out.toByteArray());
		sender.sendMessage(plugin.prefix() + ChatColor.GREEN + "Message sent to " + ChatColor.GRAY + args[0]);
		return true;
	}
}
