// Bukkit API stand-in: the data of a block that hangs on another.
package org.bukkit.material;

import org.bukkit.block.BlockFace;

public class Attachable extends MaterialData {
	final BlockFace face;
	public Attachable(BlockFace face) {
		this.face = face;
	}
	public BlockFace getAttachedFace() {
		return face;
	}
}
