/*
 * Holds the config keys and display texts shared across the plugin; the three machine names serve
 * as config key prefixes, sign labels and wrench report names, and the wrench lore text is matched
 * exactly.
 */
package bribevio;

public class Consts {
	public final static String wrench_id = "Wrench item id:";
	public final static String wrench_lore = "Super Wrench";
	public final static String energy_limit = "Energy limit";
	public final static String machine_update = "Machine update";
	public final static String drill_speed = "speed of the drill";
	public final static String block_WT = "Wind turbine";
	public final static String block_COB = "Coobblestone generator";
	public final static String block_MD = "Mining Drill";
	public final static String cost_COB = "cost of coobblestone";
	public final static String cost_MD = "cost per block";
	//Prevent instantiation
	private Consts() {
		throw new AssertionError();
	}

}
