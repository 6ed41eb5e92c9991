// Bukkit API stand-in: a plug-in, its data folder and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	static Server loadingServer;
	static File loadingFolder;
	final Server server = loadingServer;
	final File dataFolder = loadingFolder;
	FileConfiguration config;
	// as a server's class loader does, make the data folder known before the plug-in's constructor runs
	public static JavaPlugin load(Server server, File dataFolder, String mainClass) throws Exception {
		loadingServer = server;
		loadingFolder = dataFolder;
		return (JavaPlugin) Class.forName(mainClass).getDeclaredConstructor().newInstance();
	}
	public Server getServer() {
		return server;
	}
	public File getDataFolder() {
		return dataFolder;
	}
	/**
	 * Unlike Bukkit, no config.yml inside the jar is read as defaults; only the file in the data
	 * folder is loaded.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			File file = new File(dataFolder, "config.yml");
			try {
				if (file.exists())
					config.load(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}
	public void saveConfig() {
		dataFolder.mkdirs();
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void onEnable() {
	}
	public void onDisable() {
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
