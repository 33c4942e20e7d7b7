/*
 * An empty class declaring no fields or methods.
 */
package de.gartetra.fanapi.buff.world;

public class WorldBuff {
}
