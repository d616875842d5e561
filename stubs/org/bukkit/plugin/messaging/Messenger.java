// Stand-in for the Bukkit API: only what the plug-in calls. Not a server.
package org.bukkit.plugin.messaging;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Messenger {
	private final Map<String, PluginMessageListener> incoming = new HashMap<String, PluginMessageListener>();

	/** The stand-in lets a plug-in send on any channel, so there is nothing to record. */
	public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
	}

	public void registerIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener) {
		incoming.put(channel, listener);
	}

	/** Hands a message that came in through a player's connection to the listener of its channel. */
	public void dispatchIncomingMessage(Player source, String channel, byte[] message) {
		PluginMessageListener listener = incoming.get(channel);
		if (listener != null) listener.onPluginMessageReceived(channel, source, message);
	}
}
