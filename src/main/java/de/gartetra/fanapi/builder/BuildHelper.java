/*
 * Builds ItemAbility items from content-pack folders on disk and registers them.
 * initializeContentPacks walks each pack, buildItem reads an item folder, and buildCollections
 * builds triggers, detectors, validators and effects from their .cfg files. Each component class
 * is looked up by its type name in FanAPI.mapHelper and created by reflection. Its arguments are
 * turned into constructor values by convertArguments and the helpers in argumentMap. Both tables
 * are read while building, so entries added afterwards do not affect items already built.
 */
package de.gartetra.fanapi.builder;

import de.gartetra.fanapi.FanAPI;
import de.gartetra.fanapi.Stats;
import de.gartetra.fanapi.builder.argument.ArgumentHelper;
import de.gartetra.fanapi.collection.Collection;
import de.gartetra.fanapi.detector.Detector;
import de.gartetra.fanapi.effect.Effect;
import de.gartetra.fanapi.item.ItemAbility;
import de.gartetra.fanapi.trigger.Trigger;
import de.gartetra.fanapi.validator.Validator;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.HashMap;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class BuildHelper {
	/**
	 * ARGUMENT_SEPARATOR separates argument entries. TYPE_SEPARATOR separates an entry's type from
	 * its value and also separates recipe parts. Within a value, argument helpers split parts at
	 * PART_SEPARATOR and a part's key from its text at KEY_SEPARATOR.
	 */
	public static final String ARGUMENT_SEPARATOR = ";";
	/**
	 * String.split treats these separators as regular expressions; the four characters used here
	 * match only themselves.
	 */
	public static final String TYPE_SEPARATOR = ":";
	public static final String PART_SEPARATOR = "_";
	public static final String KEY_SEPARATOR = "-";
	
	/**
	 * Numbers the placeholder names of items without an unlocalized_name; it starts at 1 and is
	 * shared by every item this instance builds.
	 */
	public int debugCounter = 1;
	
	public HashMap<String, ArgumentHelper> argumentMap = new HashMap<String, ArgumentHelper>();
	
	/**
	 * Keyed by the helper's name, so registering a second helper with the same name replaces the
	 * first.
	 */
	public void registerArgumentHelper(ArgumentHelper arg){
		this.argumentMap.put(arg.name, arg);
	}
	
	/**
	 * A config file is given; the content packs are read from the "fanapi" directory two levels above it.
	 * This method will build the items, collections and collection parts for
	 * the item abilities and register them to the items handler in forge
	 * @param config
	 */
	public void initializeContentPacks(File config){
		// The pack root is the config file's grandparent plus "fanapi". For
		// /game/config/fanapi.cfg, packs are read from /game/fanapi.
		File modsDir = config.getParentFile().getParentFile();
		File fanapiDir = new File(modsDir.getAbsolutePath() + "/" + "fanapi");
		// The directory is created when absent, so a first run finds an empty pack root.
		if(!fanapiDir.exists())
			fanapiDir.mkdirs();
		
		// Each entry of the root is a content pack, and each qualifying subdirectory of a pack is
		// one item folder.
		for(File contentPackDir : fanapiDir.listFiles()){
			File[] itemDirs = contentPackDir.listFiles();
			//plain files in the fanapi directory are no content packs
			if(itemDirs == null)
				continue;
			// Subdirectories named assets, .git or item are skipped, and plain files inside a pack
			// are ignored.
			for(File itemDir : itemDirs)
				if(itemDir.isDirectory() && !itemDir.getName().equals("assets") && !itemDir.getName().equals(".git") && !itemDir.getName().equals("item")){
					ItemAbility item = this.buildItem(itemDir);
					// Items are registered with GameRegistry and in FanAPI.itemsMap under the same
					// unlocalizedNameDirect.
					if(item != null){
						GameRegistry.registerItem(item, item.unlocalizedNameDirect);
						FanAPI.itemsMap.put(item.unlocalizedNameDirect, item);
					}
				}
		}
	}
	
	/**
	 * extract all data from the item dir and return the built ItemAbility
	 * @param itemDir
	 * @return
	 */
	public ItemAbility buildItem(File itemDir){
		// config and collections stay null and stats stays a default Stats when their files are
		// missing, so a folder holding any file still yields an item with default values.
		Configuration config = null;
		Stats stats = new Stats();
		Collection[] collections = null;
		if(itemDir == null)
			return null;
		// An empty folder, or one that cannot be listed, yields null and no item.
		File[] files = itemDir.listFiles();
		if(files == null || files.length <= 0)
			return null;
		
		// Files are matched by exact name; any other file in the item folder is ignored.
		for(File file : files){
			String filename = file.getName();
			if(filename.equals("item_config.cfg"))
				config = new Configuration(file);
			else if(filename.equals("item_stats.cfg"))
				stats = this.buildStats(file);
			else if(filename.equals("collections"))
				collections = this.buildCollections(file);
		}
		
		int cooldown = 0;
		String unlocalizedName = "";
		String recipe = "";
		String recipeArray[] = new String[0];
		boolean baseItem = false;
		
		if(config != null){
			// Forge's Configuration.get adds a missing key with its default, and save writes the
			// file back, so afterwards the file lists all four keys.
			config.load();
			String category = "item";
			cooldown = config.get(category, "cooldown", 0).getInt(0);
			unlocalizedName = config.get(category, "unlocalized_name", "").getString();
			recipe = config.get(category, "recipe", "").getString();
			baseItem = config.get(category, "is_base_item", false).getBoolean(false);
			config.save();
		}
		
		// Example: with debugCounter at 1, the first nameless item becomes
		// unlocalizedNameNotFound-1 and the next gets -2.
		if(unlocalizedName.equals("")){
			unlocalizedName = "unlocalizedNameNotFound-" + this.debugCounter;
			this.debugCounter++;
		}
		
		// Recipe parts are split at TYPE_SEPARATOR, so "a:b:c" gives three parts. An empty recipe
		// keeps the empty array and stores no recipe.
		if(!recipe.equals(""))
			recipeArray = recipe.split(TYPE_SEPARATOR);
		
		ItemAbility itemAbility = (ItemAbility)new ItemAbility(cooldown, stats, collections).func_77655_b(unlocalizedName);
		
		if(recipeArray.length > 0)
			FanAPI.recipesMap.put(itemAbility, recipeArray);
		
		// Base items are added to FanAPI.baseItems as well as being returned.
		if(baseItem)
			FanAPI.baseItems.add(itemAbility);
		
		return itemAbility;
		
	}
	
	/**
	 * Each entry of collectionsDir becomes one slot of the result, in listFiles order.
	 * collectionsDir must be a directory, because files.length is read directly.
	 */
	public Collection[] buildCollections(File collectionsDir){
		File[] files = collectionsDir.listFiles();
		Collection[] collections = new Collection[files.length];
		for(int i = 0; i<files.length; i++){
			File collectionDir = files[i];
			Collection collection = null;
			
			File allFiles[] = collectionDir.listFiles();
			// Plain files and empty folders leave a null slot; Buff.sendActivation skips null
			// collections.
			if(allFiles == null || allFiles.length <= 0)
				continue;
			
			Trigger[] triggers = null;
			Detector[] detectors = null;
			Effect[] effects = null;
			Validator[] validators = null;
			Configuration config = null;
			for(File file : allFiles){
				String filename = file.getName();
				if(filename.equals("triggers"))
					triggers = this.buildTriggers(file);
				else if(filename.equals("detectors"))
					detectors = this.buildDetectors(file);
				else if(filename.equals("validators"))
					validators = this.buildValidators(file);
				else if(filename.equals("effects"))
					effects = this.buildEffects(file);
				else if(filename.equals("collection_config.cfg"))
					config = new Configuration(file);
				
			}
			
			// Defaults to true when the collection has no collection_config.cfg.
			boolean triggerItemOnCooldown = true;
			
			if(config != null){
				config.load();
				String category = "collection";
				triggerItemOnCooldown = config.get(category, "set_item_on_cooldown", true).getBoolean(true);
				config.save();
			}
			
			// Each of the four arrays stays null when its folder is absent from the collection.
			collection = new Collection(triggerItemOnCooldown, triggers, detectors, effects, validators);
			
			collections[i] = collection;
		}
			
		
		return collections;
	}
	
	/**
	 * Gives one slot per file in triggersDir. A slot stays null for a file not ending in .cfg, an
	 * unknown trigger_type, or a class whose constructors all reject the values.
	 */
	public Trigger[] buildTriggers(File triggersDir){
		File[] files = triggersDir.listFiles();
		Trigger[] triggers = new Trigger[files.length];
		for(int i = 0; i<files.length; i++) {
			File file = files[i];
			Trigger trigger = null;
			Configuration config = null;
			String filename = file.getName();
			if(filename.endsWith(".cfg"))
				config = new Configuration(file);
			if(config != null){
				config.load();
				String category = "trigger";
				boolean triggerInCooldown = config.get(category, "trigger_in_cooldown", false).getBoolean(false);
				String arguments = config.get(category, "arguments", "").getString();
				String triggerType = config.get(category, "trigger_type", "").getString();
				config.save();
				// An empty or unregistered trigger_type gives null, and no trigger is built.
				Class newClass = FanAPI.mapHelper.mapTrigger.get(triggerType);
				Object params[] = null;
				// Arguments are converted only when they contain TYPE_SEPARATOR. triggerInCooldown
				// is passed first, so the constructor receives the flag ahead of the converted
				// arguments.
				if(arguments.contains(TYPE_SEPARATOR))
					params = this.convertArguments(arguments, triggersDir, triggerInCooldown);
				
				if(newClass != null){
					Constructor[] constructors = newClass.getConstructors();
					
					// Every public constructor is tried and exceptions are swallowed. The slot
					// keeps the instance from the last constructor that accepted the values, and a
					// rejecting constructor leaves any earlier result in place.
					for(Constructor cons : constructors){
						try{
							// Without converted arguments the constructor receives only
							// triggerInCooldown. For example, a config without arguments calls the
							// one-parameter constructor with false when trigger_in_cooldown is
							// absent.
							if((params == null || params.length == 0))
								trigger = (Trigger) cons.newInstance(triggerInCooldown);
							else
								trigger = (Trigger) cons.newInstance(params);
						}catch(Exception e){}
					}
				}
			}
			triggers[i] = trigger;
		}
		return triggers;
	}
	
	/**
	 * Follows the layout of buildTriggers using the detector category and detector_type. It passes
	 * no leading value, so without arguments a no-argument constructor is used.
	 */
	public Detector[] buildDetectors(File detectorsDir){
		File[] files = detectorsDir.listFiles();
		Detector[] detectors = new Detector[files.length];
		for(int i = 0; i<files.length; i++) {
			File file = files[i];
			Detector detector = null;
			Configuration config = null;
			String filename = file.getName();
			if(filename.endsWith(".cfg"))
				config = new Configuration(file);
			if(config != null){
				config.load();
				String category = "detector";
				String arguments = config.get(category, "arguments", "").getString();
				String detectorType = config.get(category, "detector_type", "").getString();
				config.save();
				Class newClass = FanAPI.mapHelper.mapDetector.get(detectorType);
				Object params[] = null;
				if(arguments.contains(TYPE_SEPARATOR))
					params = this.convertArguments(arguments, detectorsDir);
				
				if(newClass != null){
					Constructor[] constructors = newClass.getConstructors();
					
					for(Constructor cons : constructors){
						try{
							if((params == null || params.length == 0))
								detector = (Detector) cons.newInstance();
							else
								detector = (Detector) cons.newInstance(params);
						}catch(Exception e){}
					}
				}
			}
			detectors[i] = detector;
		}
		return detectors;
	}
	
	/**
	 * Follows the layout of buildDetectors using the validator category and validator_type, with
	 * no leading value and a no-argument constructor when there are no arguments.
	 */
	public Validator[] buildValidators(File validatorsDir){
		File[] files = validatorsDir.listFiles();
		Validator[] validators = new Validator[files.length];
		for(int i = 0; i<files.length; i++) {
			File file = files[i];
			Validator validator = null;
			Configuration config = null;
			String filename = file.getName();
			if(filename.endsWith(".cfg"))
				config = new Configuration(file);
			if(config != null){
				config.load();
				String category = "validator";
				String arguments = config.get(category, "arguments", "").getString();
				String validatorType = config.get(category, "validator_type", "").getString();
				config.save();
				Class newClass = FanAPI.mapHelper.mapValidator.get(validatorType);
				Object params[] = null;
				if(arguments.contains(TYPE_SEPARATOR))
					params = this.convertArguments(arguments, validatorsDir);
				
				if(newClass != null){
					Constructor[] constructors = newClass.getConstructors();
					
					for(Constructor cons : constructors){
						try{
							if((params == null || params.length == 0))
								validator = (Validator) cons.newInstance();
							else
								validator = (Validator) cons.newInstance(params);
						}catch(Exception e){}
					}
				}
			}
			validators[i] = validator;
		}
		return validators;
	}
	
	/**
	 * Follows the layout of buildTriggers, with priority taking the place of triggerInCooldown as
	 * the leading constructor value.
	 */
	public Effect[] buildEffects(File effectsDir){
		File[] files = effectsDir.listFiles();
		Effect[] effects = new Effect[files.length];
		for(int i = 0; i<files.length; i++) {
			File file = files[i];
			Effect effect = null;
			Configuration config = null;
			String filename = file.getName();
			if(filename.endsWith(".cfg"))
				config = new Configuration(file);
			if(config != null){
				config.load();
				String category = "effect";
				String arguments = config.get(category, "arguments", "").getString();
				String effectType = config.get(category, "effect_type", "").getString();
				// priority defaults to 0. It is passed alone when there are no converted
				// arguments, otherwise ahead of them.
				int priority = config.get(category, "priority", 0).getInt(0);
				config.save();
				Class newClass = FanAPI.mapHelper.mapEffect.get(effectType);
				Object params[] = null;
				if(arguments.contains(TYPE_SEPARATOR))
					params = this.convertArguments(arguments, effectsDir, priority);
				
				if(newClass != null){
					Constructor[] constructors = newClass.getConstructors();
					
					for(Constructor cons : constructors){
						try{
							if((params == null || params.length == 0))
								effect = (Effect) cons.newInstance(priority);
							else
								effect = (Effect) cons.newInstance(params);
						}catch(Exception e){}
					}
				}
			}
			effects[i] = effect;
		}
		return effects;
	}
	
	/**
	 * the arguments should be in this pattern:
	 * {type}:{argument};{type}:{argument};{type}:{argument}
	 * 
	 * you can create your own name and put it in {type}. Then just create a class that extends the ArgumentHelper class
	 * and register it in the ArgumentHelpers
	 * 
	 * If the type is not registered, the plain {argument} string is put in the result Objects.
	 * The passKeys are put in front of the converted arguments.
	 * 
	 * @param arguments
	 * @return
	 */
	public Object[] convertArguments(String arguments, File parentFile, Object... passKeys){
		// Example: "dmg:5;name:fire" with passKeys (true) gives [true, x, "fire"], where x is the
		// result of the "dmg" helper, or "5" if no helper is registered for "dmg". An entry
		// without TYPE_SEPARATOR or without a value leaves its slot null.
		String[] entries = arguments.split(ARGUMENT_SEPARATOR);
		// Pass keys fill the leading slots, so entry i lands at index i + passKeys.length.
		Object objects[] = new Object[entries.length + passKeys.length];
		for(int i = 0; i<passKeys.length; i++)
			objects[i] = passKeys[i];
		for(int i = 0; i<entries.length; i++){
			String entry = entries[i];
			if(entry.contains(TYPE_SEPARATOR)){
				// Only the text between the first and second TYPE_SEPARATOR becomes the value, so
				// "res:a:b" yields "a".
				String[] parts = entry.split(TYPE_SEPARATOR);
				if(parts.length > 1){
					String typeString = parts[0];
					String argumentString = parts[1];
					Object object = null;
					// The helper receives the value text and parentFile, which is the triggers,
					// detectors, validators or effects folder being read.
					if(this.argumentMap.containsKey(typeString)){
						ArgumentHelper helper = this.argumentMap.get(typeString);
						object = helper.argumentCalled(argumentString, parentFile);
					}
					else
						object = argumentString;
					objects[i+passKeys.length] = object;
				}
			}
		}
		return objects;
	}
	
	/**
	 * Each stats key falls back to the matching field of a fresh default Stats, so a missing key
	 * keeps that default. Key names differ from field names for cooldown reduction, critical
	 * strike and penetration.
	 */
	public Stats buildStats(File config){
		Stats stats = new Stats();
		Stats base = new Stats();
		Configuration configStats = new Configuration(config);
		configStats.load();
		String category = "stats";
		stats.health = configStats.get(category, "health", base.health).getDouble(base.health);
		stats.health_max = configStats.get(category, "health_max", base.health_max).getDouble(base.health_max);
		stats.health_max_modifier = configStats.get(category, "health_max_modifier", base.health_max_modifier).getDouble(base.health_max_modifier);
		stats.health_regen = configStats.get(category, "health_regen", base.health_regen).getDouble(base.health_regen);
		stats.health_regen_percentage = configStats.get(category, "health_regen_percentage", base.health_regen_percentage).getDouble(base.health_regen_percentage);
		stats.health_regen_modifier = configStats.get(category, "health_regen_modifier", base.health_regen_modifier).getDouble(base.health_regen_modifier);
		stats.mana = configStats.get(category, "mana", base.mana).getDouble(base.mana);
		stats.mana_max = configStats.get(category, "mana_max", base.mana_max).getDouble(base.mana_max);
		stats.mana_max_modifier = configStats.get(category, "mana_max_modifier", base.mana_max_modifier).getDouble(base.mana_max_modifier);
		stats.mana_regen = configStats.get(category, "mana_regen", base.mana_regen).getDouble(base.mana_regen);
		stats.mana_regen_percentage = configStats.get(category, "mana_regen_percentage", base.mana_regen_percentage).getDouble(base.mana_regen_percentage);
		stats.mana_regen_modifier = configStats.get(category, "mana_regen_modifier", base.mana_regen_modifier).getDouble(base.mana_regen_modifier);
		stats.armor = configStats.get(category, "armor", base.armor).getDouble(base.armor);
		stats.armor_modifier = configStats.get(category, "armor_modifier", base.armor_modifier).getDouble(base.armor_modifier);
		stats.magic_resist = configStats.get(category, "magic_resist", base.magic_resist).getDouble(base.magic_resist);
		stats.magic_resist_modifier = configStats.get(category, "magic_resist_modifier", base.magic_resist_modifier).getDouble(base.magic_resist_modifier);
		stats.knowledge = configStats.get(category, "knowledge", base.knowledge).getDouble(base.knowledge);
		stats.knowledge_modifier = configStats.get(category, "knowledge_modifier", base.knowledge_modifier).getDouble(base.knowledge_modifier);
		// The key is cooldown_reduction while the field is cooldown_red; the modifier on the next
		// line follows the same pattern.
		stats.cooldown_red = configStats.get(category, "cooldown_reduction", base.cooldown_red).getDouble(base.cooldown_red);
		stats.cooldown_red_modifier = configStats.get(category, "cooldown_reduction_modifier", base.cooldown_red_modifier).getDouble(base.cooldown_red_modifier);
		stats.attack_damage = configStats.get(category, "attack_damage", base.attack_damage).getDouble(base.attack_damage);
		stats.attack_damage_modifier = configStats.get(category, "attack_damage_modifier", base.attack_damage_modifier).getDouble(base.attack_damage_modifier);
		stats.attack_speed_base = configStats.get(category, "attack_speed_base", base.attack_speed_base).getDouble(base.attack_speed_base);
		stats.attack_speed_extra = configStats.get(category, "attack_speed_extra", base.attack_speed_extra).getDouble(base.attack_speed_extra);
		stats.attack_speed_modifier = configStats.get(category, "attack_speed_modifier", base.attack_speed_modifier).getDouble(base.attack_speed_modifier);
		stats.crit_chance = configStats.get(category, "critical_strike_chance", base.crit_chance).getDouble(base.crit_chance);
		stats.crit_chance_modifier = configStats.get(category, "critical_strike_chance_modifier", base.crit_chance_modifier).getDouble(base.crit_chance_modifier);
		stats.crit_damage = configStats.get(category, "critical_strike_damage", base.crit_damage).getDouble(base.crit_damage);
		stats.crit_damage_modifier = configStats.get(category, "critical_strike_damage_modifier", base.crit_damage_modifier).getDouble(base.crit_damage_modifier);
		stats.armor_pen = configStats.get(category, "armor_penetration", base.armor_pen).getDouble(base.armor_pen);
		stats.armor_pen_modifier = configStats.get(category, "armor_penetration_modifier", base.armor_pen_modifier).getDouble(base.armor_pen_modifier);
		stats.armor_pen_percentage = configStats.get(category, "armor_penetration_percentage", base.armor_pen_percentage).getDouble(base.armor_pen_percentage);
		stats.magic_pen = configStats.get(category, "magic_penetration", base.magic_pen).getDouble(base.magic_pen);
		stats.magic_pen_modifier = configStats.get(category, "magic_penetration_modifier", base.magic_pen_modifier).getDouble(base.magic_pen_modifier);
		stats.magic_pen_percentage = configStats.get(category, "magic_penetration_percentage", base.magic_pen_percentage).getDouble(base.magic_pen_percentage);
		// invisible_tick is the only stat read as an integer.
		stats.invisibleTick = configStats.get(category, "invisible_tick", base.invisibleTick).getInt(base.invisibleTick);
		
		// Saving writes back every key that was missing, with its default value.
		configStats.save();
		return stats;
	}
}
