// Bukkit API stand-in: a plug-in's settings, kept as YAML, with defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	final Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
	boolean copyDefaults;
	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}
	public FileConfiguration options() {
		return this;
	}
	public FileConfiguration copyDefaults(boolean copy) {
		copyDefaults = copy;
		return this;
	}
	/**
	 * Paths are flat keys here; unlike Bukkit, a dotted path is not split into nested sections.
	 */
	Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}
	public String getString(String path) {
		Object v = get(path);
		return v == null ? null : v.toString();
	}
	public double getDouble(String path) {
		Object v = get(path);
		return v instanceof Number ? ((Number) v).doubleValue() : 0;
	}
	public int getInt(String path) {
		return (int) getDouble(path);
	}
	public long getLong(String path) {
		return (long) getDouble(path);
	}
	public void load(File file) throws IOException {
		try (Reader r = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			Map<String, Object> m = new Yaml().load(r);
			if (m != null)
				values.putAll(m);
		}
	}
	public void save(File file) throws IOException {
		if (copyDefaults)
			defaults.forEach(values::putIfAbsent);
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer w = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(o).dump(values, w);
		}
	}
}
