/*
 * Plugin entry point that owns the two shared maps: energy per player UUID and machines per sign
 * location. On enable it writes config defaults, loads both maps from Java-serialized files in the
 * data folder, registers the listener and starts the machine and drill tasks. On disable it writes
 * both maps back. It also answers commands for handing out the wrench, counting machines, adding
 * energy and showing a player's energy. The listener and tasks read and change these maps
 * directly.
 */
package bribevio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Taken when the plugin object is built; onEnable then adds its defaults to this same object.
	 */
	FileConfiguration config = getConfig(); // default config fields
	HashMap<UUID, Double> energy; // direct link to players and their energy storage
	HashMap<SerLocation, Machine> machine; // direct link to location and what kind of machine they are
	// save memdata to file
	void save_energy(){
		File dataFolder = getDataFolder(); // this gets the folder path
	    if(!dataFolder.exists()) {
	      dataFolder.mkdir();
	    }
	    File file = new File(getDataFolder(), config.getString("energy file"));
		try {
			FileOutputStream f = new FileOutputStream(file);
			ObjectOutputStream s = new ObjectOutputStream(f);
			s.writeObject(energy);
			s.flush();
			s.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	void save_machine(){
		File dataFolder = getDataFolder(); // this gets the folder path
	    if(!dataFolder.exists()) {
	      dataFolder.mkdir();
	    }
	    File file = new File(getDataFolder(), config.getString("machine file"));
		try {
			FileOutputStream f = new FileOutputStream(file);
			ObjectOutputStream s = new ObjectOutputStream(f);
			s.writeObject(machine);
			s.flush();
			s.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	/**
	 * If reading fails, starts with an empty map and renames the unreadable file with a .bak
	 * suffix so the next save does not overwrite it; with no file present, starts empty and saves
	 * at once to create it.
	 */
	void load_energy(){
	    File file = new File(getDataFolder(), config.getString("energy file"));
	    if(getDataFolder().exists() && file.exists()){
	        try {
	            FileInputStream f = new FileInputStream(file);
				ObjectInputStream s = new ObjectInputStream(f);
				energy = (HashMap<UUID, Double>) s.readObject();
				s.close();
			} catch (Exception e) {
				energy = new HashMap<UUID, Double>();
				file.renameTo(new File(getDataFolder(), config.getString("energy file") + ".bak")); // keep the unreadable file
				e.printStackTrace();
			} 
	    }	
	    else{
	    	energy = new HashMap<UUID, Double>();
	    	save_energy();
	    }
	}
	void load_machine(){
	    File file = new File(getDataFolder(), config.getString("machine file"));
	    if(getDataFolder().exists() && file.exists()){
	        try {
	            FileInputStream f = new FileInputStream(file);
				ObjectInputStream s = new ObjectInputStream(f);
				machine = (HashMap<SerLocation, Machine>) s.readObject();
				s.close();
			} catch (Exception e) {
				machine = new HashMap<SerLocation, Machine>();
				file.renameTo(new File(getDataFolder(), config.getString("machine file") + ".bak")); // keep the unreadable file
				save_machine();
				e.printStackTrace();
			} 
	    }	
	    else{
	    	machine = new HashMap<SerLocation, Machine>();
	    	save_machine();
	    }
	}
	@Override
	public void onEnable() {
		
		config.addDefault(Consts.wrench_id, 280); // wrench item id to check machine
		config.addDefault("energy file", "energy.data"); // file to track energy
		config.addDefault("machine file", "machine.data"); // file to track machine
		config.addDefault(Consts.machine_update, 10.0);
		config.addDefault(Consts.energy_limit, 100000.0);
		config.addDefault(Consts.drill_speed, 80);
		config.addDefault(Consts.block_WT + " $0", Material.PISTON_BASE.getId());
		config.addDefault(Consts.block_WT + " $1", Material.LEAVES.getId());
		config.addDefault(Consts.block_COB + " $0", Material.PISTON_BASE.getId());
		config.addDefault(Consts.block_COB + " $1", Material.BRICK.getId());
		config.addDefault(Consts.block_MD + " $0", Material.PISTON_BASE.getId());
		config.addDefault(Consts.block_MD + " $1", Material.IRON_BLOCK.getId());
		config.addDefault(Consts.cost_COB , 50.0);
		config.addDefault(Consts.cost_MD , 200.0);
		// With copyDefaults set, saveConfig writes any missing keys into the config file and keeps
		// values already set there.
		config.options().copyDefaults(true);
		this.saveConfig();

		// Both maps must be loaded before the listener and tasks below are created, because those
		// use them directly.
		load_energy(); // loaded energy list
		load_machine(); // laod machine list
		
		getServer().getPluginManager().registerEvents(new Interaction(this), this);// loaded interaction
		// Both tasks start after 60 ticks and repeat at their configured tick intervals; with the
		// defaults, machines update every 10 ticks and drills every 80.
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new MachineUpdate(this), 60L, config.getLong(Consts.machine_update));
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new DrillUpdate(this), 60L, config.getLong(Consts.drill_speed));
	}
	
	@Override
	public void onDisable() {
		save_energy();
		save_machine();
	}
	
	// fun part. commands
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	//Must be a player
    	if(cmd.getName().equalsIgnoreCase("getWrench")) {
            if (sender instanceof Player) {
                Player player = (Player)sender;
                // Only the lore line marks this item as a wrench; the configured numeric id just
                // chooses which item it is.
                ItemStack wr = new ItemStack(config.getInt(Consts.wrench_id));
                ItemMeta im = wr.getItemMeta();
    			List<String> ls = new ArrayList<String>();
    			ls.add(Consts.wrench_lore);
    			im.setLore(ls);
    			wr.setItemMeta(im);
                player.getInventory().addItem(wr);
            } else sender.sendMessage("You must be a player!");
    		return true;
    	}
    	if(cmd.getName().equalsIgnoreCase("bribevio")) {
    		sender.sendMessage(ChatColor.GREEN + "Number of Machine: "+ machine.size());
    		return true;
    	}
    	if (cmd.getName().equalsIgnoreCase("addenergy")) { // command
    		String name = "";
    		String val = "";
    		// With one argument from a player, the sender is the target; with two, the first
    		// argument names the player; any other count is refused.
    		if(args.length == 1 && (sender instanceof Player)){ // can take one argument
    			name = ((Player)sender).getName();
    			val = args[0];
    		}
    		else if (args.length != 2)
    		{
    			sender.sendMessage("Player do not found");
    			return true;
    		}
    		else{
    			name = args[0];
    			val = args[1];
    		}
    			
    		// Only online players are found by name; for anyone else the command does nothing and
    		// still returns true.
    		if(getServer().getPlayer(name )!= null){
    			UUID v = getServer().getPlayer(name).getUniqueId();
    			double c = 0;
    			try
    			{
    			    // A value that fails to parse adds 0, and a negative value lowers the balance,
    			    // so addenergy -30 takes away 30.
    			    c = Double.parseDouble(val);
    			}
    			catch(Exception e)
    			{
    			    c = 0;
    			}
    			// getOrDefault treats a player with no entry as having 0.
    			energy.put(v,(energy.getOrDefault(v, 0.0)+ c)) ;
    			
    		}

    		return true;
    	}
    	if (cmd.getName().equalsIgnoreCase("energy")) { // command
    		String name = "";
    		// With no arguments from a player, the sender is the target; otherwise only the first
    		// argument is used and any extra ones are ignored.
    		if(args.length == 0 && (sender instanceof Player)){ // can take one argument
    			name = ((Player)sender).getName();
    		}
    		else if (args.length > 0)
    		{
    			name = args[0];
    		}
    		else{
    			sender.sendMessage("Player do not found");
    			return true;
    		}
    			
    		if(getServer().getPlayer(name )!= null){
    			UUID v = getServer().getPlayer(name).getUniqueId();
    			sender.sendMessage(ChatColor.GREEN + "Energy: " + energy.get(v));
    		}

    		return true;
    	}
    	// Returning false for a command name not handled above makes Bukkit show that command's
    	// usage text.
    	return false; 
    }
}
