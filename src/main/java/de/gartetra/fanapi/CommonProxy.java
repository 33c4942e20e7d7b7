package de.gartetra.fanapi;

import de.gartetra.fanapi.builder.BuildHelper;

public class CommonProxy {
	public BuildHelper getBuildHelper() {
		return new BuildHelper();
	}
	/**
	 * Adds custom rendereres
	 */
	public void addRenderers() {

	}
	/**
	 * Registers models on the Client Side
	 */
	public void registerModels() {

	}
}
