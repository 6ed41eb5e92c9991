// Bukkit API stand-in: a player writes a sign; the server sets the event's lines on it afterwards.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class SignChangeEvent {
	final Block block;
	final Player player;
	final String[] lines;
	public SignChangeEvent(Block block, Player player, String[] lines) {
		this.block = block;
		this.player = player;
		this.lines = lines;
	}
	public Block getBlock() {
		return block;
	}
	public Player getPlayer() {
		return player;
	}
	public String getLine(int i) {
		return lines[i];
	}
	public void setLine(int i, String line) {
		lines[i] = line;
	}
	public String[] getLines() {
		return lines;
	}
}
