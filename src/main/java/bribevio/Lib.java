/*
 * Static helpers that read the world around a machine sign. They find the block a sign hangs on,
 * identify a machine type by matching that block and the one above it against configured block
 * ids, and map a type number back to its display name.
 */
package bribevio;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.material.Attachable;
import org.bukkit.material.MaterialData;

public class Lib {
	 // block the given one is attached to, or the one below if it is not attachable
    public static Block getAttachedBlock(Block b) {
        MaterialData m = b.getState().getData();
        BlockFace face = BlockFace.DOWN;
        if(m instanceof Attachable )
            face = ((Attachable)m).getAttachedFace();
       return b.getRelative (face);
    }
    public static int machineType(Block bl0, FileConfiguration config){
    	Block bl1 = bl0.getLocation().add(0, 1, 0).getBlock();
    	// Checks run in the order 0, 1, 2, so if two types share the same pair of ids the lower
    	// number wins; with the defaults, all three share the base block and differ only in the
    	// top block.
    	if(config.getInt(Consts.block_WT + " $0") == bl0.getTypeId() && config.getInt(Consts.block_WT + " $1") == bl1.getTypeId() )
    		return 0;
    	if(config.getInt(Consts.block_COB + " $0") == bl0.getTypeId() && config.getInt(Consts.block_COB + " $1") == bl1.getTypeId())
    		return 1;
    	if(config.getInt(Consts.block_MD + " $0") == bl0.getTypeId() && config.getInt(Consts.block_MD + " $1") == bl1.getTypeId())
    		return 2;
    	return -1;
    }
    public static String machineName(int id){
    	switch(id){
	    	case 0:
	    		return Consts.block_WT;
	    	case 1:
	    		return Consts.block_COB;
	    	case 2:
	    		return Consts.block_MD;
	    	default:
	    		return "Error";
    	}
    }
}
