// Stand-in for Bukkit's org.bukkit.configuration.file.FileConfiguration, not Bukkit: a YAML file's top-level values.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values;

	public FileConfiguration(File file) {
		try (Reader reader = new FileReader(file)) {
			values = new Yaml().load(reader);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public boolean getBoolean(String path) {
		// Looks up top-level keys only, whereas Bukkit follows dotted paths into sections.
		return values.get(path) instanceof Boolean value && value;
	}

	public int getInt(String path) {
		return values.get(path) instanceof Number value ? value.intValue() : 0;
	}
}
