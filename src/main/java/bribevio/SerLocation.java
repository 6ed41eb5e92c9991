/*
 * Holds a block position as a world name and three coordinates so it can be serialized, rebuilds a
 * Location on a given server, and compares and hashes by all four fields so equal positions match
 * as map keys.
 */
package bribevio;

import java.io.Serializable;
import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.Server;

// a block's place that can be saved to file
public class SerLocation implements Serializable {
	private static final long serialVersionUID = 1L;
	String world;
	double x, y, z;
	public SerLocation(Location loc) {
		world = loc.getWorld().getName();
		x = loc.getX();
		y = loc.getY();
		z = loc.getZ();
	}
	public Location getLocation(Server server) {
		// server.getWorld gives null when no world has the saved name, and the Location then
		// carries that null world.
		return new Location(server.getWorld(world), x, y, z);
	}
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof SerLocation))
			return false;
		SerLocation l = (SerLocation) o;
		return world.equals(l.world) && x == l.x && y == l.y && z == l.z;
	}
	@Override
	public int hashCode() {
		return Objects.hash(world, x, y, z);
	}
}
