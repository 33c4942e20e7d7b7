package de.gartetra.fanapi.client.builder;

import java.io.File;
import java.net.MalformedURLException;

import net.minecraft.launchwrapper.Launch;

/**
 * Puts a content pack on the game's class path, so the files under its assets/ folder load as
 * resources.
 */
public class TextureInjector {
	public void addToClassPath(File pack) {
		try {
			Launch.classLoader.addURL(pack.toURI().toURL());
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
}
