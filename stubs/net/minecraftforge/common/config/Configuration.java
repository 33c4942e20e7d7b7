/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

/**
 * The .cfg format: "category {", then "    T:key=value" lines with T one of B, I, D, S, then "}".
 * get creates a missing key with its default; save writes every category loaded or created.
 */
public class Configuration {
	private final File file;
	private final Map<String, Map<String, Property>> categories = new TreeMap<String, Map<String, Property>>();

	/**
	 * Forge's constructor already reads the file, but this one only stores the path, so nothing is
	 * read until load is called.
	 */
	public Configuration(File file) {
		this.file = file;
	}

	public void load() {
		if (!file.isFile())
			return;
		try {
			Map<String, Property> category = null;
			for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				String line = raw.trim();
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				if (line.endsWith("{")) {
					category = category(unquote(line.substring(0, line.length() - 1).trim()));
				} else if (line.equals("}")) {
					category = null;
				} else if (category != null && line.length() > 2 && line.charAt(1) == ':' && line.indexOf('=') > 2) {
					int eq = line.indexOf('=');
					category.put(unquote(line.substring(2, eq)), new Property(line.charAt(0), line.substring(eq + 1)));
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot read " + file, e);
		}
	}

	private static String unquote(String s) {
		return s.length() > 1 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
	}

	private Map<String, Property> category(String name) {
		Map<String, Property> c = categories.get(name);
		if (c == null)
			categories.put(name, c = new TreeMap<String, Property>());
		return c;
	}

	private Property get(String category, String key, char type, String defaultValue) {
		Map<String, Property> c = category(category);
		Property p = c.get(key);
		if (p == null)
			c.put(key, p = new Property(type, defaultValue));
		return p;
	}

	public Property get(String category, String key, boolean defaultValue) {
		return get(category, key, 'B', String.valueOf(defaultValue));
	}

	public Property get(String category, String key, int defaultValue) {
		return get(category, key, 'I', String.valueOf(defaultValue));
	}

	public Property get(String category, String key, double defaultValue) {
		return get(category, key, 'D', String.valueOf(defaultValue));
	}

	public Property get(String category, String key, String defaultValue) {
		return get(category, key, 'S', defaultValue);
	}

	public void save() {
		if (file.getParentFile() != null)
			file.getParentFile().mkdirs();
		try (PrintWriter out = new PrintWriter(Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8))) {
			out.println("# Configuration file");
			for (Map.Entry<String, Map<String, Property>> c : categories.entrySet()) {
				out.println();
				out.println(c.getKey() + " {");
				for (Map.Entry<String, Property> p : c.getValue().entrySet())
					out.println("    " + p.getValue().type + ":" + p.getKey() + "=" + p.getValue().value);
				out.println("}");
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot write " + file, e);
		}
	}
}
