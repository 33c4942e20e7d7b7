/*
 * Holds the lookup tables used when content packs are read. Five of them map text names to enum
 * constants and four map type names to component classes. BuildHelper reads mapTrigger,
 * mapDetector, mapValidator and mapEffect through FanAPI.mapHelper to pick the class it creates by
 * reflection. A name with no entry yields null and leaves that component unbuilt. All maps start
 * empty, so entries must be added before packs are built.
 */
package de.gartetra.fanapi.builder;

import de.gartetra.fanapi.damage.EnumDamageType;
import de.gartetra.fanapi.detector.Detector;
import de.gartetra.fanapi.effect.Effect;
import de.gartetra.fanapi.effect.EnumOperationType;
import de.gartetra.fanapi.profileaction.EnumProfileActionType;
import de.gartetra.fanapi.trigger.Trigger;
import de.gartetra.fanapi.trigger.activation.EnumActivationType;
import de.gartetra.fanapi.validator.EnumValidationType;
import de.gartetra.fanapi.validator.Validator;

import java.util.HashMap;

public class MapHelper {
	public HashMap<String, EnumActivationType> mapEnumActivationType = new HashMap<String, EnumActivationType>();
	public HashMap<String, EnumProfileActionType> mapEnumProfileActionType = new HashMap<String, EnumProfileActionType>();
	public HashMap<String, EnumDamageType> mapEnumDamageType = new HashMap<String, EnumDamageType>();
	public HashMap<String, EnumValidationType> mapEnumValidationType = new HashMap<String, EnumValidationType>();
	public HashMap<String, EnumOperationType> mapEnumOperationType = new HashMap<String, EnumOperationType>();

	
	public HashMap<String, Class<? extends Trigger>> mapTrigger = new HashMap<String, Class<? extends Trigger>>();
	public HashMap<String, Class<? extends Detector>> mapDetector = new HashMap<String, Class<? extends Detector>>();
	public HashMap<String, Class<? extends Validator>> mapValidator = new HashMap<String, Class<? extends Validator>>();
	public HashMap<String, Class<? extends Effect>> mapEffect = new HashMap<String, Class<? extends Effect>>();
}
