// Bukkit API stand-in: a player, with an offline-mode UUID; ops have every permission, others none.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	final String name;
	final UUID id;
	final PlayerInventory inventory = new PlayerInventory();
	public boolean op, online;
	public Player(String name) {
		this.name = name;
		id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}
	public String getName() {
		return name;
	}
	public UUID getUniqueId() {
		return id;
	}
	public boolean hasPermission(String permission) {
		return op;
	}
	public PlayerInventory getInventory() {
		return inventory;
	}
	@Override
	public void sendMessage(String message) {
		// Prints to standard output, unlike Bukkit, which sends the text to the player's client.
		System.out.println("[" + name + "] " + message);
	}
}
