// Bukkit API stand-in: a wall sign's state; update writes its lines back to the block.
package org.bukkit.block;

public class Sign extends BlockState {
	final String[] lines;
	public Sign(Block block) {
		super(block);
		lines = block.lines.clone();
	}
	public String getLine(int i) {
		return lines[i];
	}
	public void setLine(int i, String line) {
		lines[i] = line;
	}
	public void update(boolean force) {
		block.lines = lines.clone();
	}
}
