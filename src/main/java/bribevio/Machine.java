package bribevio;

import java.io.Serializable;
import java.util.UUID;

public class Machine implements Serializable {
	private static final long serialVersionUID = 1L;
	int id; // 0 wind turbine, 1 cobblestone generator, 2 mining drill
	UUID owner; // player whose energy the machine uses
	double data; // drill depth, -1 before the first dig
	public Machine(int id, UUID owner, double data) {
		this.id = id;
		this.owner = owner;
		this.data = data;
	}
}
