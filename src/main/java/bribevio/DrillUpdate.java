/*
 * Repeating task that moves each mining drill down one block per run, breaking the block below its
 * base and charging the owner's energy. The machine's data field holds the current depth: -1 marks
 * a new drill, and the first run sets it to one below the sign's y.
 */
package bribevio;

import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class DrillUpdate extends BukkitRunnable{
	static Main plugin;
	static FileConfiguration config;
	public DrillUpdate(Main value){
		plugin = value;
		config = plugin.getConfig();
	}
	public void run() {
		for (Map.Entry<SerLocation, Machine> entry : plugin.machine.entrySet()) {
			Machine m = entry.getValue();
			if(m.id == 2){ // drill
				if(m.data == -1){
					m.data = entry.getKey().y - 1; // WARNING! this guy is a double
				}
				else{
					m.data-=1;
				}
				Location loc = Lib.getAttachedBlock(entry.getKey().getLocation(plugin.getServer()).getBlock()).getLocation();
					// Same x and z as the block the sign hangs on, but at the stored depth.
					loc.setY(m.data);
					Block bl = loc.getBlock();
					// on failure the drill stays at the previous depth
					if((plugin.energy.get(m.owner) > config.getDouble(Consts.cost_MD)) && (bl.getType() != Material.BEDROCK) && (bl.getType() == Material.AIR || bl.breakNaturally(new ItemStack(Material.DIAMOND_PICKAXE )))){
						plugin.energy.put(m.owner, plugin.energy.get(m.owner)- config.getDouble(Consts.cost_MD));
					}
					else{
						m.data+=1;
					}
			}
		}
	}

}
