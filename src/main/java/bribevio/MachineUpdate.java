/*
 * Repeating task that walks every registered machine, checking it and producing energy. A machine
 * whose blocks no longer match its stored type is removed through the iterator, which keeps the
 * loop valid, and its sign is marked invalid if it is still there. Only wind turbines do work
 * here.
 */
package bribevio;

import java.util.Iterator;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.block.Sign;
import org.bukkit.scheduler.BukkitRunnable;

public class MachineUpdate extends BukkitRunnable{
	static Main plugin;
	
	public MachineUpdate(Main value){
		plugin = value;
	}
	public void run() {
		Iterator<Map.Entry<SerLocation, Machine>> it = plugin.machine.entrySet().iterator();
		while (it.hasNext()) {
		    Map.Entry<SerLocation, Machine> entry = it.next();
		    Location key = entry.getKey().getLocation(plugin.getServer());
		    Machine value = entry.getValue();
		    if(Lib.machineType(Lib.getAttachedBlock(key.getBlock()), plugin.config) == value.id)
		    {
		    	switch(value.id){
		    		case 0: // wind turbine
		    			// Turbines add the sign's height divided by 50 on each run, capped at the
		    			// energy limit; at y 100 that is 2.0 per run.
		    			plugin.energy.put(value.owner , Math.min(plugin.getConfig().getDouble(Consts.energy_limit),plugin.energy.get(value.owner) + key.getY()/50.0 ));
		    			break;
		    		default:
		    			break;
		    	}
		    }
		    else{ // remove value from hashlist and attached sign
		    	if(key.getBlock().getState() instanceof Sign){ // make sure sign is dead
					Sign s = (Sign)key.getBlock().getState();
					s.setLine(0, "§4[Machine]");
					s.setLine(1, "§4Invalid Machine");
					s.update(true);
				}
		    	it.remove();
		    }
		}
	}
}
