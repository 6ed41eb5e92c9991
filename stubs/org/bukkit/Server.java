// Bukkit server stand-in: loads the plug-in that plugin.yml names, hands it events, runs its tasks as ticks pass
// and routes its commands; main is its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final World world = new World("world");
	final Map<String, Player> players = new HashMap<>(); // by lower-case name
	final List<Listener> listeners = new ArrayList<>();
	final Map<Runnable, long[]> tasks = new LinkedHashMap<>(); // next tick, period
	long now;
	final Map<String, Map<String, String>> commands;
	final JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public Server(File folder) throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		commands = (Map<String, Map<String, String>>) description.get("commands");
		plugin = JavaPlugin.load(this, new File(folder, "plugins/" + description.get("name")), (String) description.get("main"));
		plugin.onEnable();
	}
	public void stop() {
		plugin.onDisable();
	}
	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}
	/**
	 * Unlike Bukkit, which also matches the start of a name, this finds a player only by the whole
	 * name, ignoring case.
	 */
	public Player getPlayer(String name) {
		Player p = players.get(name.toLowerCase());
		return p != null && p.online ? p : null;
	}
	public Player getPlayer(UUID id) {
		for (Player p : players.values())
			if (p.online && p.getUniqueId().equals(id))
				return p;
		return null;
	}
	// the stand-in server is its own plug-in manager and scheduler
	public Server getPluginManager() {
		return this;
	}
	public Server getScheduler() {
		return this;
	}
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	/**
	 * The plug-in argument is ignored, the id is the count of tasks held, and the same Runnable
	 * scheduled again replaces its entry; tasks run only on console tick lines.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] {now + delay, period});
		return tasks.size();
	}
	/**
	 * Unlike Bukkit, handlers run in listener and reflection order with no priorities, and a
	 * handler's exception reaches the caller.
	 */
	void callEvent(Object event) throws Exception {
		for (Listener l : listeners)
			for (Method m : l.getClass().getMethods())
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
					m.invoke(l, event);
	}
	void command(CommandSender sender, String line) {
		String[] w = line.trim().split("\\s+");
		for (Map.Entry<String, Map<String, String>> c : commands.entrySet())
			if (c.getKey().equalsIgnoreCase(w[0])) {
				if (!plugin.onCommand(sender, new Command(c.getKey()), w[0], Arrays.copyOfRange(w, 1, w.length)))
					sender.sendMessage(c.getValue().get("usage"));
				return;
			}
		sender.sendMessage("Unknown command");
	}
	Block block(String[] w, int i) {
		return world.getBlockAt(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2]));
	}
	// does one line typed at the console; false at stop
	public boolean console(String line) throws Exception {
		String[] w = line.trim().split("\\s+", 7);
		Player p = w.length > 1 ? players.get(w[1].toLowerCase()) : null;
		switch (w[0]) {
		case "stop":
			return false;
		case "join":
			p = players.computeIfAbsent(w[1].toLowerCase(), k -> new Player(w[1]));
			p.online = true;
			callEvent(new PlayerJoinEvent(p));
			break;
		case "quit":
			p.online = false;
			break;
		case "op":
			p.op = true;
			break;
		case "block":
			block(w, 1).setType(Material.valueOf(w[4]));
			break;
		case "sign":
			Block b = block(w, 2);
			b.setType(Material.WALL_SIGN);
			b.face = BlockFace.valueOf(w[5]);
			SignChangeEvent e = new SignChangeEvent(b, p, new String[] {w[6], "", "", ""});
			callEvent(e);
			b.lines = e.getLines();
			break;
		case "click":
			callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, p.getInventory().items.isEmpty() ? null : p.getInventory().items.get(0), block(w, 2)));
			break;
		case "tick":
			for (long n = Long.parseLong(w[1]); n > 0; n--) {
				now++;
				for (Map.Entry<Runnable, long[]> t : tasks.entrySet())
					if (t.getValue()[0] == now) {
						t.getValue()[0] += t.getValue()[1];
						t.getKey().run();
					}
			}
			break;
		case "look":
			b = block(w, 1);
			System.out.println(b.getType() + (b.getType() == Material.WALL_SIGN ? " " + String.join(" | ", b.lines) : ""));
			break;
		case "inv":
			System.out.println(p.getInventory().items);
			break;
		case "as":
			command(p, line.trim().split("\\s+", 3)[2]);
			break;
		default:
			command(System.out::println, line);
		}
		return true;
	}
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			try {
				if (!server.console(line))
					break;
			} catch (Exception e) {
				System.out.println("Cannot do \"" + line + "\": " + e);
			}
		}
		server.stop();
	}
}
