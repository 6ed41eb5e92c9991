// Bukkit API stand-in: the materials that the plug-in and the console use, with Minecraft's legacy ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), COBBLESTONE(4), BEDROCK(7), LEAVES(18), PISTON_BASE(33), IRON_BLOCK(42), BRICK(45), WALL_SIGN(68),
	DIAMOND_PICKAXE(278), STICK(280);
	final int id;
	Material(int id) {
		this.id = id;
	}
	public int getId() {
		return id;
	}
	public static Material getMaterial(int id) {
		for (Material m : values())
			if (m.id == id)
				return m;
		return null;
	}
}
