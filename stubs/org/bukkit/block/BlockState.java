// Bukkit API stand-in: a copy of a block's state.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.material.Attachable;
import org.bukkit.material.MaterialData;

public class BlockState {
	final Block block;
	public BlockState(Block block) {
		this.block = block;
	}
	public MaterialData getData() {
		return block.type == Material.WALL_SIGN ? new Attachable(block.face) : new MaterialData();
	}
}
