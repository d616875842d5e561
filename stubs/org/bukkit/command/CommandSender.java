// Stand-in for the Bukkit API: only what the plug-in calls. Not a server.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String permission);

	String getName();
}
