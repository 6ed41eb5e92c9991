// Bukkit API stand-in: a player's items; slot 0 is the one in hand.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerInventory {
	public final List<ItemStack> items = new ArrayList<>();
	public void addItem(ItemStack... add) {
		items.addAll(Arrays.asList(add));
	}
}
