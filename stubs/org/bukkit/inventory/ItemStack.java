// Bukkit API stand-in: an item.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	final Material type;
	ItemMeta meta;
	public ItemStack(Material type) {
		this.type = type;
	}
	public ItemStack(int id) {
		this(Material.getMaterial(id));
	}
	public boolean hasItemMeta() {
		return meta != null;
	}
	/**
	 * Unlike Bukkit's copy, this returns the stored meta itself.
	 */
	public ItemMeta getItemMeta() {
		return meta != null ? meta : new ItemMeta();
	}
	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}
	@Override
	public String toString() {
		return type + (meta != null && meta.hasLore() ? " " + meta.getLore() : "");
	}
}
