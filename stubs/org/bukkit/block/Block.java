// Bukkit API stand-in: a block of the stand-in server's world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {
	final World world;
	final int x, y, z;
	Material type = Material.AIR;
	public BlockFace face; // a wall sign's side that the block it hangs on is at
	public String[] lines = {"", "", "", ""}; // a sign's text
	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public Material getType() {
		return type;
	}
	public void setType(Material type) {
		this.type = type;
	}
	public int getTypeId() {
		return type.getId();
	}
	public Location getLocation() {
		return new Location(world, x, y, z);
	}
	public Block getRelative(BlockFace f) {
		return world.getBlockAt(x + f.x, y + f.y, z + f.z);
	}
	public BlockState getState() {
		return type == Material.WALL_SIGN ? new Sign(this) : new BlockState(this);
	}
	public boolean breakNaturally(ItemStack tool) {
		if (type == Material.AIR)
			return false;
		type = Material.AIR;
		return true;
	}
}
