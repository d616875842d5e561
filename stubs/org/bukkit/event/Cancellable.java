// Stand-in for the Bukkit API: only what the plug-in calls. Not a server.
package org.bukkit.event;

public interface Cancellable {
	boolean isCancelled();

	void setCancelled(boolean cancel);
}
