package de.gartetra.fanapi;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Writes the files of a game folder: configs and content packs. */
public final class Files {
	private Files() {
	}

	/** Writes the lines to dir/path, creating the parent folders. */
	public static File write(File dir, String path, String... lines) {
		File file = new File(dir, path);
		file.getParentFile().mkdirs();
		try {
			java.nio.file.Files.write(file.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return file;
	}

	/** A config file with one category and its "T:key=value" entries. */
	public static File cfg(File dir, String path, String category, String... entries) {
		String[] lines = new String[entries.length + 2];
		lines[0] = category + " {";
		for (int i = 0; i < entries.length; i++)
			lines[i + 1] = "    " + entries[i];
		lines[lines.length - 1] = "}";
		return write(dir, path, lines);
	}

	public static String read(File file) {
		try {
			return new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
