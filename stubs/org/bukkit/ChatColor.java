// Stand-in for the Bukkit API: only what the plug-in calls. Not a server.
package org.bukkit;

public enum ChatColor {
	DARK_GREEN('2'), GREEN('a'), BLUE('9'), RED('c'), GOLD('6'), AQUA('b'), YELLOW('e'), GRAY('7'), WHITE('f'),
	LIGHT_PURPLE('d'), BOLD('l'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String stripColor(String input) {
		return input == null ? null : input.replaceAll("\u00a7[0-9a-fk-or]", "");
	}
}
