/*
 * Event listener that connects players and machine signs to the shared maps held by the plugin.
 * Joining gives a new player an energy entry of zero. Writing [Machine] on a sign registers a
 * machine at the sign's location when the blocks it hangs on match a configured layout.
 * Right-clicking a registered sign reports its type and owner to a wrench holder; otherwise, on a
 * cobblestone generator sign, it trades energy for one cobblestone.
 */
package bribevio;

import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

public class Interaction  implements Listener {
	static Main plugin;
	static FileConfiguration config;
	public Interaction(Main main) {
		// store plugin main
		plugin = main;
		config = plugin.getConfig();
		
	}
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		//add player if they are new
		Player p = e.getPlayer();
		if (!plugin.energy.containsKey(p.getUniqueId())){
			plugin.energy.put(p.getUniqueId(),0.0);
		}
	}
	@EventHandler
	public void onSignChange(SignChangeEvent e) {
    if(e.getLine(0).equalsIgnoreCase("[Machine]")) {
    	if (e.getPlayer().hasPermission("bribevio.create")){
    		e.setLine(0, "§3[Machine]");
    		// machineType looks at the block the sign is attached to and the one above it, giving
    		// 0, 1 or 2 for a match and -1 for none.
    		int p = Lib.machineType(Lib.getAttachedBlock(e.getBlock()), config);
    		switch(p){
    			case 0:
    				e.setLine(1, "§3" + Consts.block_WT);
    				break;
    			case 1:
    				e.setLine(1, "§3" + Consts.block_COB);
    				break;
    			case 2:
    				e.setLine(1, "§3" + Consts.block_MD);
    				break;
    			default:
    				e.setLine(0, "§4[Machine]");
    				e.setLine(1, "§4Invalid Machine");
    				break;
    		}
    		// Data -1 tells the drill task to start from the sign's height; a new sign written at
    		// the same location replaces the earlier entry.
    		if(p != -1){ // machine exist so add to the database
    			plugin.machine.put(new SerLocation(e.getBlock().getLocation()), new Machine(p, e.getPlayer().getUniqueId(), -1));
    		}
    	}
    	else{
    		e.setLine(0, "§4[Machine]");
    		e.setLine(1, "§4Invalid Machine");
    	}
      ((Sign)e.getBlock().getState()).update(true);
    }
}
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK)
			return;
		if((e.getClickedBlock().getState() instanceof Sign) == false)
			return;
		if(plugin.machine.containsKey(new SerLocation(e.getClickedBlock().getLocation())) == false)
			return;
		// Any item whose first lore line equals the wrench text counts as a wrench, whatever its
		// type.
		if(e.hasItem() && e.getItem().hasItemMeta() && e.getItem().getItemMeta().hasLore() && e.getItem().getItemMeta().getLore().get(0).equals(Consts.wrench_lore) ){
			//get information of the mechine
			
			Player p = e.getPlayer();
			SerLocation sl = new SerLocation(e.getClickedBlock().getLocation());
			Machine m = plugin.machine.get(sl);
			// Looking up the owner by UUID finds only online players, so the owner's name is shown
			// only while they are online.
			if(plugin.getServer().getPlayer(m.owner) == null)
				p.sendMessage("Machine: " + Lib.machineName(m.id)+ " Owner: unknown");
			else
				p.sendMessage("Machine: " + Lib.machineName(m.id)+ " Owner: " + plugin.getServer().getPlayer(m.owner).getName());
			
		}
		else{
			Sign s =(Sign) e.getClickedBlock().getState();
			// Matched against the exact prefixed label that onSignChange writes.
			if(s.getLine(1).equalsIgnoreCase("§3"+Consts.block_COB)){
				double val = plugin.energy.get(e.getPlayer().getUniqueId());
				// Energy must strictly exceed the cost: with the default cost of 50, a balance of
				// exactly 50 is refused.
				if(val > config.getDouble(Consts.cost_COB)){
					val -=  config.getDouble(Consts.cost_COB);
					plugin.energy.put(e.getPlayer().getUniqueId() ,val);
					e.getPlayer().getInventory().addItem(new ItemStack(Material.COBBLESTONE));
				}
				else{
					e.getPlayer().sendMessage("Insufficent energy");
				}
			}
		}
		
	}
}
