// Bukkit API stand-in: a chat colour, written as Minecraft's '§' code.
package org.bukkit;

public enum ChatColor {
	GREEN('a');
	final char code;
	ChatColor(char code) {
		this.code = code;
	}
	@Override
	public String toString() {
		return "§" + code;
	}
}
