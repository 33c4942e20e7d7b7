/*
 * Forge mod entry point that wires the ability framework together across the two loading phases.
 * preInit takes the BuildHelper from the side proxy, builds base Stats from the suggested config
 * file with fallback minimums, reads three general options, registers the blocks and scepter,
 * fills MapHelper's name tables and the argument helpers, then has the BuildHelper load content
 * packs. init, which Forge runs after preInit, registers proxy visuals, event hooks, world
 * generation, the GUI handler, tile entities and the scepter recipe, then turns recipesMap into
 * shapeless recipes. The static fields are shared state read across the mod.
 */
package de.gartetra.fanapi;

import de.gartetra.fanapi.block.BlockGods;
import de.gartetra.fanapi.block.BlockTribute;
import de.gartetra.fanapi.builder.BuildHelper;
import de.gartetra.fanapi.builder.MapHelper;
import de.gartetra.fanapi.builder.argument.ArgumentHelperActivationtype;
import de.gartetra.fanapi.builder.argument.ArgumentHelperBoolean;
import de.gartetra.fanapi.builder.argument.ArgumentHelperBuff;
import de.gartetra.fanapi.builder.argument.ArgumentHelperCollections;
import de.gartetra.fanapi.builder.argument.ArgumentHelperDamage;
import de.gartetra.fanapi.builder.argument.ArgumentHelperDamagebuilder;
import de.gartetra.fanapi.builder.argument.ArgumentHelperDamagetype;
import de.gartetra.fanapi.builder.argument.ArgumentHelperDouble;
import de.gartetra.fanapi.builder.argument.ArgumentHelperInteger;
import de.gartetra.fanapi.builder.argument.ArgumentHelperOffset;
import de.gartetra.fanapi.builder.argument.ArgumentHelperOperationtype;
import de.gartetra.fanapi.builder.argument.ArgumentHelperString;
import de.gartetra.fanapi.builder.argument.ArgumentHelperValidationtype;
import de.gartetra.fanapi.damage.DamageCalculator;
import de.gartetra.fanapi.damage.EnumDamageType;
import de.gartetra.fanapi.detector.DetectorCursor;
import de.gartetra.fanapi.detector.DetectorEntityHit;
import de.gartetra.fanapi.detector.DetectorOwner;
import de.gartetra.fanapi.detector.DetectorRanged;
import de.gartetra.fanapi.detector.DetectorTarget;
import de.gartetra.fanapi.effect.EffectActionAmountModify;
import de.gartetra.fanapi.effect.EffectActionCancel;
import de.gartetra.fanapi.effect.EffectActionDamageTypeModify;
import de.gartetra.fanapi.effect.EffectActivationString;
import de.gartetra.fanapi.effect.EffectAddTarget;
import de.gartetra.fanapi.effect.EffectApplyBuff;
import de.gartetra.fanapi.effect.EffectChain;
import de.gartetra.fanapi.effect.EffectConsume;
import de.gartetra.fanapi.effect.EffectEntity;
import de.gartetra.fanapi.effect.EffectExplode;
import de.gartetra.fanapi.effect.EffectFire;
import de.gartetra.fanapi.effect.EffectHealthModify;
import de.gartetra.fanapi.effect.EffectInflictDamage;
import de.gartetra.fanapi.effect.EffectManaModify;
import de.gartetra.fanapi.effect.EffectPlaySound;
import de.gartetra.fanapi.effect.EffectRemoveTarget;
import de.gartetra.fanapi.effect.EffectSetBlock;
import de.gartetra.fanapi.effect.EffectSetMovement;
import de.gartetra.fanapi.effect.EffectSpawnParticle;
import de.gartetra.fanapi.effect.EffectStatModify;
import de.gartetra.fanapi.effect.EffectTeleportTo;
import de.gartetra.fanapi.effect.EnumOperationType;
import de.gartetra.fanapi.hook.HookAttackEntity;
import de.gartetra.fanapi.hook.HookEntityJoinWorld;
import de.gartetra.fanapi.hook.HookLivingHurt;
import de.gartetra.fanapi.hook.HookTick;
import de.gartetra.fanapi.item.ItemAbility;
import de.gartetra.fanapi.item.ItemScepter;
import de.gartetra.fanapi.network.GuiHandler;
import de.gartetra.fanapi.network.NetworkHandler;
import de.gartetra.fanapi.profileaction.EnumProfileActionType;
import de.gartetra.fanapi.tileentity.TileEntityGods;
import de.gartetra.fanapi.tileentity.TileEntityTribute;
import de.gartetra.fanapi.trigger.TriggerEnum;
import de.gartetra.fanapi.trigger.TriggerString;
import de.gartetra.fanapi.trigger.activation.EnumActivationType;
import de.gartetra.fanapi.validator.EnumValidationType;
import de.gartetra.fanapi.validator.ValidatorOnlyBlocks;
import de.gartetra.fanapi.validator.ValidatorOnlyPlayers;
import de.gartetra.fanapi.validator.ValidatorRange;
import de.gartetra.fanapi.validator.ValidatorStat;
import de.gartetra.fanapi.world.Generator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ModMetadata;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

@Mod(modid = FanAPI.MOD_ID, name = FanAPI.MOD_NAME, version = FanAPI.MOD_VERSION, acceptedMinecraftVersions = "[1.8]")
public class FanAPI {
	public final static String MOD_NAME = "Fantasy API";
	public final static String MOD_ID = "fanapi";
	public final static String MOD_VERSION = "1.8-0.1.0";
	/**
	 * Forge injects ClientProxy on the client and CommonProxy on a dedicated server, so
	 * getBuildHelper, registerModels and addRenderers dispatch by side.
	 */
	@SidedProxy(clientSide = "de.gartetra.fanapi.client.ClientProxy", serverSide = "de.gartetra.fanapi.CommonProxy", modId = "fanapi")
	public static CommonProxy proxy;
	@Mod.Instance(value = "fanapi")
	public static FanAPI instance;	
	public static NetworkHandler networkHandler;
	public static DamageCalculator damageCalculator;
	public static BuildHelper buildHelper;
	public static MapHelper mapHelper;
	/**
	 * Resolves ingredient names from recipesMap to items in setupRecipes; a name absent from this
	 * map is skipped rather than failing.
	 */
	public static HashMap<String, ItemAbility> itemsMap = new HashMap<String, ItemAbility>();
	/**
	 * Maps each item to the names of its ingredients; setupRecipes reads it during init, so
	 * entries must be in place by the end of preInit.
	 */
	public static HashMap<ItemAbility, String[]> recipesMap = new HashMap<ItemAbility, String[]>();
	public static ArrayList<ItemAbility> baseItems = new ArrayList<ItemAbility>();
	/**
	 * Created when the class loads, before preInit assigns blockGods; the tab's label is MOD_ID.
	 */
	public static CreativeTabs tabFanAPI = new CreativeTabsFanAPI(MOD_ID);
	public static BlockGods blockGods;
	public static BlockTribute blockTributes;
	public static ItemScepter itemScepter;
	/**
	 * Read from the config in preInit; false unless the file sets can_take_damage_while_creative.
	 */
	public boolean creativesCanTakeDamage;
	
	@SuppressWarnings("deprecation")
	@Mod.EventHandler
	public void preInit(final FMLPreInitializationEvent event) {
		// Taken from the proxy, so the side's proxy decides which BuildHelper is used; it must
		// exist before buildStats and registerArguments use it.
		buildHelper = proxy.getBuildHelper();
		mapHelper = new MapHelper();		
		File file = event.getSuggestedConfigurationFile();
		Stats stats = buildHelper.buildStats(file);
		// Fallback minimums: a total health or maximum health below 1 sets the base field to 100,
		// and a total attack speed below 0.01 sets attack_speed_base to 0.1; e.g. a file giving
		// health 0 yields health 100.
		if (stats.getTotalHealth() < 1) {
			stats.health = 100D;
		}
		if (stats.getTotalHealthMax() < 1) {
			stats.health_max = 100D;
		}
		if (stats.getTotalAttackSpeed() < 0.01D) {
			stats.attack_speed_base = 0.1D;
		}
		// Published through the static Stats.baseStats only after the fallbacks are applied.
		Stats.baseStats = stats;
		// The same file is opened again through Forge's Configuration; each get supplies a
		// default, and save writes any missing key back with that default so the file lists all
		// three options.
		Configuration config = new Configuration(file);
		config.load();		
		creativesCanTakeDamage = config.get("general", "can_take_damage_while_creative", false).getBoolean(false);
		// creation_time defaults to 36000 and structure_rarity to 500; both go into static fields
		// of TileEntityGods and Generator.
		TileEntityGods.creationTime = config.get("general", "creation_time", 36000).getInt(36000);
		Generator.rarity = config.get("general", "structure_rarity", 500).getInt(500);
		config.save();
		ModMetadata modinfo = event.getModMetadata();
        modinfo.authorList.add("ModAuthor");
        modinfo.modId = MOD_ID;
        
        blockGods = new BlockGods();
    	blockTributes = new BlockTribute();
		itemScepter = new ItemScepter();    
        // Both blocks and the scepter are registered under these names before the content packs
        // load.
        GameRegistry.registerBlock(blockGods, "block_of_gods");
    	GameRegistry.registerBlock(blockTributes, "block_of_tributes");
		GameRegistry.registerItem(itemScepter, "scepter");
		// Order matters: the enum, trigger, detector, validator and effect tables and the argument
		// helpers are all filled before initializeContentPacks is called with the config file.
		registerEnums();
		registerTriggers();
		registerDetectors();
		registerValidators();
		registerEffects();
		registerArguments();		
		buildHelper.initializeContentPacks(file);
		// Registers EntityAbility with mod entity id 1000, tracking range 100, update frequency 1
		// and velocity updates on.
		EntityRegistry.registerModEntity(EntityAbility.class, "entityability", 1000, this, 100, 1, true);
    }
	
	/**
	 * Keys each constant of the five enums by its name field; two constants sharing a name would
	 * leave only the later one in the map.
	 */
	public void registerEnums() {
		for (EnumActivationType type: EnumActivationType.values()) {
			mapHelper.mapEnumActivationType.put(type.name, type);
		}
		for (EnumProfileActionType type: EnumProfileActionType.values()) {
			mapHelper.mapEnumProfileActionType.put(type.name, type);
		}
		for (EnumDamageType type: EnumDamageType.values()) {
			mapHelper.mapEnumDamageType.put(type.name, type);
		}
		for (EnumValidationType type: EnumValidationType.values()) {
			mapHelper.mapEnumValidationType.put(type.name, type);
		}
		for (EnumOperationType type: EnumOperationType.values()) {
			mapHelper.mapEnumOperationType.put(type.name, type);
		}
	}
	
	/**
	 * Maps names to Class objects, not instances; the detector, validator and effect tables follow
	 * the same pattern.
	 */
	public void registerTriggers() {
		mapHelper.mapTrigger.put("enum", TriggerEnum.class);
		mapHelper.mapTrigger.put("string", TriggerString.class);
	}
	
	public void registerDetectors() {
		mapHelper.mapDetector.put("cursor", DetectorCursor.class);
		mapHelper.mapDetector.put("owner", DetectorOwner.class);
		mapHelper.mapDetector.put("ranged", DetectorRanged.class);
		mapHelper.mapDetector.put("target", DetectorTarget.class);
		mapHelper.mapDetector.put("entity_hit", DetectorEntityHit.class);
	}
	
	public void registerValidators() {
		mapHelper.mapValidator.put("stat", ValidatorStat.class);
		mapHelper.mapValidator.put("only_players", ValidatorOnlyPlayers.class);
		mapHelper.mapValidator.put("only_blocks", ValidatorOnlyBlocks.class);
		// players_only and blocks_only are aliases that resolve to the same classes as
		// only_players and only_blocks.
		mapHelper.mapValidator.put("players_only", ValidatorOnlyPlayers.class);
		mapHelper.mapValidator.put("blocks_only", ValidatorOnlyBlocks.class);
		mapHelper.mapValidator.put("range", ValidatorRange.class);
	}
	
	public void registerEffects() {
		mapHelper.mapEffect.put("apply_buff", EffectApplyBuff.class);
		mapHelper.mapEffect.put("cancel_action", EffectActionCancel.class);
		mapHelper.mapEffect.put("stat_modify", EffectStatModify.class);
		mapHelper.mapEffect.put("health_modify", EffectHealthModify.class);
		mapHelper.mapEffect.put("mana_modify", EffectManaModify.class);
		mapHelper.mapEffect.put("inflict_damage", EffectInflictDamage.class);
		mapHelper.mapEffect.put("play_sound", EffectPlaySound.class);
		mapHelper.mapEffect.put("consume", EffectConsume.class);
		mapHelper.mapEffect.put("modify_action_amount", EffectActionAmountModify.class);
		mapHelper.mapEffect.put("modify_action_damagetype", EffectActionDamageTypeModify.class);
		mapHelper.mapEffect.put("add_target", EffectAddTarget.class);
		mapHelper.mapEffect.put("remove_target", EffectRemoveTarget.class);
		mapHelper.mapEffect.put("chain", EffectChain.class);
		mapHelper.mapEffect.put("set_block", EffectSetBlock.class);
		mapHelper.mapEffect.put("entity", EffectEntity.class);
		mapHelper.mapEffect.put("fire", EffectFire.class);
		mapHelper.mapEffect.put("teleport_to", EffectTeleportTo.class);
		mapHelper.mapEffect.put("explode", EffectExplode.class);
		mapHelper.mapEffect.put("set_movement", EffectSetMovement.class);
		mapHelper.mapEffect.put("particle", EffectSpawnParticle.class);
		mapHelper.mapEffect.put("activation_string", EffectActivationString.class);
	}
	
	public void registerArguments() {
		// Each helper receives its name string as constructor argument before being handed to
		// buildHelper.registerArgumentHelper.
		buildHelper.registerArgumentHelper(new ArgumentHelperActivationtype("activationtype"));
		buildHelper.registerArgumentHelper(new ArgumentHelperBuff("buff"));
		buildHelper.registerArgumentHelper(new ArgumentHelperDamage("damage"));
		buildHelper.registerArgumentHelper(new ArgumentHelperDamagebuilder("damagebuilder"));
		buildHelper.registerArgumentHelper(new ArgumentHelperDamagetype("damagetype"));
		buildHelper.registerArgumentHelper(new ArgumentHelperValidationtype("validationtype"));
		buildHelper.registerArgumentHelper(new ArgumentHelperOperationtype("operationtype"));
		buildHelper.registerArgumentHelper(new ArgumentHelperCollections("collections"));
		buildHelper.registerArgumentHelper(new ArgumentHelperOffset("offset"));
		buildHelper.registerArgumentHelper(new ArgumentHelperDouble("double"));
		buildHelper.registerArgumentHelper(new ArgumentHelperInteger("integer"));
		buildHelper.registerArgumentHelper(new ArgumentHelperString("string"));
		buildHelper.registerArgumentHelper(new ArgumentHelperBoolean("boolean"));
	}
	
    @Mod.EventHandler
    public void init(final FMLInitializationEvent event) {
    	// Models and renderers come first; on a dedicated server CommonProxy leaves both empty.
    	proxy.registerModels();
		proxy.addRenderers();    	
    	// networkHandler and damageCalculator stay null until init runs, so nothing may use them
    	// during preInit.
    	networkHandler = new NetworkHandler();
        damageCalculator = new DamageCalculator();        
        // HookTick goes on the FML bus, the other three hooks on the Forge event bus.
        FMLCommonHandler.instance().bus().register(new HookTick()); 
        MinecraftForge.EVENT_BUS.register(new HookEntityJoinWorld());
		MinecraftForge.EVENT_BUS.register(new HookAttackEntity());
		MinecraftForge.EVENT_BUS.register(new HookLivingHurt());        
        // Generator is registered with generation weight 0.
        GameRegistry.registerWorldGenerator(new Generator(), 0);
        NetworkRegistry.INSTANCE.registerGuiHandler(this, new GuiHandler());
        GameRegistry.registerTileEntity(TileEntityGods.class, "tile_block_of_gods");
        GameRegistry.registerTileEntity(TileEntityTribute.class, "tile_block_of_tributes");
        // Shaped 3x3 scepter recipe: X fills both side columns, D is top centre, E is centre and S
        // is bottom centre, each letter mapped to the Items field after it.
        GameRegistry.addRecipe(new ItemStack(itemScepter), new Object[]{
            "XDX",
            "XEX",
            "XSX",
            'X', Items.field_151043_k,
            'D', Items.field_151045_i,
            'E', Items.field_151079_bi,
            'S', Items.field_151055_y
        });
        // Runs in init, after every preInit step, so it sees whatever preInit left in recipesMap
        // and itemsMap.
        setupRecipes();
    }
	
	/**
	 * Prints the object's string form after a dashed prefix to standard output.
	 */
	public static void devLog(Object object) {
		System.out.println("-------------------------------- " + object);
	}
	
	/**
	 * Turns recipesMap into shapeless recipes: null, empty and unknown names are dropped, as is
	 * the item itself, so an item can't be its own ingredient, while repeated names stay and count
	 * twice. A recipe is added only when 1 to 9 ingredients remain, the number of crafting slots;
	 * e.g. {"a", "", "self", "zzz", "a"}, where self names the item and zzz is unknown, yields a +
	 * a. Ten valid names give no recipe and no error.
	 */
	public void setupRecipes() {
		for (ItemAbility item: recipesMap.keySet()) {
			if (item != null) {
				String[] strings = recipesMap.get(item);
				if (strings != null && strings.length > 0) {
					ArrayList<ItemAbility> list = new ArrayList<ItemAbility>();
					for (String string: strings) {
						if (string != null && !string.equals("") && itemsMap.containsKey(string)) {
							ItemAbility ingredient = itemsMap.get(string);
							if (ingredient != null && item != ingredient) {
								list.add(ingredient);
							}
						}						
					}
					if (list.size() > 0 && list.size() <= 9) {
						Object[] items = list.toArray();
						// The output is one item with damage value 0.
						GameRegistry.addShapelessRecipe(new ItemStack(item, 1, 0), items);
					}
				}
			}
			
		}
	}

}
