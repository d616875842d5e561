// Stand-in for the Bukkit API: a command that plugin.yml declares. Not a server.
package org.bukkit.command;

public class Command {
	private final String name;
	private CommandExecutor executor;

	/** The executor is the declaring plug-in until one is set. */
	public Command(String name, CommandExecutor owner) {
		this.name = name;
		this.executor = owner;
	}

	public String getName() {
		return name;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
