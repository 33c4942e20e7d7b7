/*
 * Client-side proxy: extends CommonProxy so client startup gets a BuildHelperClient, extra event
 * handlers and renderers, and item model mappings. addRenderers runs CommonProxy's version first,
 * then adds ParticleRenderer and SwingRenderer to the FML bus, GuiRenderer and HookRenderPlayer to
 * the Forge event bus, and a RenderAbility for EntityAbility. registerModels reads
 * FanAPI.itemsMap, itemScepter, blockGods and blockTributes, so those must be created before it
 * runs.
 */
package de.gartetra.fanapi.client;

import de.gartetra.fanapi.CommonProxy;
import de.gartetra.fanapi.EntityAbility;
import de.gartetra.fanapi.FanAPI;
import de.gartetra.fanapi.builder.BuildHelper;
import de.gartetra.fanapi.client.builder.BuildHelperClient;
import de.gartetra.fanapi.client.renderer.GuiRenderer;
import de.gartetra.fanapi.client.renderer.ParticleRenderer;
import de.gartetra.fanapi.client.renderer.RenderAbility;
import de.gartetra.fanapi.client.renderer.SwingRenderer;
import de.gartetra.fanapi.hook.HookRenderPlayer;
import de.gartetra.fanapi.item.ItemAbility;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class ClientProxy extends CommonProxy
{
	@Override
	public BuildHelper getBuildHelper()
	{
		return new BuildHelperClient();
	}
	
	@Override
	public void addRenderers()
	{
		super.addRenderers();
		FMLCommonHandler.instance().bus().register(new ParticleRenderer());
		FMLCommonHandler.instance().bus().register(new SwingRenderer());
		MinecraftForge.EVENT_BUS.register(new GuiRenderer());
		MinecraftForge.EVENT_BUS.register(new HookRenderPlayer());
		RenderingRegistry.registerEntityRenderingHandler(EntityAbility.class, new RenderAbility(Minecraft.func_71410_x().func_175598_ae()));
	}
	
	@Override
	public void registerModels() 
	{
		RenderItem renderItem = Minecraft.func_71410_x().func_175599_af();
		
		for (String abilityName : FanAPI.itemsMap.keySet())
		{
			ItemAbility ability = FanAPI.itemsMap.get(abilityName);
			int count = 0;
			// Every metadata from 0 through cooldown inclusive gets the same inventory model;
			// cooldown 3 means metadata 0, 1, 2 and 3, four entries.
			while (count <= ability.cooldown)
			{
				renderItem.func_175037_a().func_178086_a(ability, count, new ModelResourceLocation("fanapi:" + ability.unlocalizedNameDirect, "inventory"));	
				count++;
			}
		}
		
		// Declares both scepter variants so both models are known; metadata 0 and 1 are mapped to
		// them below.
		ModelBakery.addVariantName(FanAPI.itemScepter, new String[] {"fanapi:scepter_0", "fanapi:scepter_1"});
		
		// Blocks are mapped through their item form at metadata 0.
		renderItem.func_175037_a().func_178086_a(Item.func_150898_a(FanAPI.blockGods), 0, new ModelResourceLocation("fanapi:block_of_gods", "inventory"));
		renderItem.func_175037_a().func_178086_a(Item.func_150898_a(FanAPI.blockTributes), 0, new ModelResourceLocation("fanapi:block_of_tributes", "inventory"));
		renderItem.func_175037_a().func_178086_a(FanAPI.itemScepter, 0, new ModelResourceLocation("fanapi:scepter_0", "inventory"));	
		renderItem.func_175037_a().func_178086_a(FanAPI.itemScepter, 1, new ModelResourceLocation("fanapi:scepter_1", "inventory"));	
	}
	
	/**
	 * Static so code without a proxy instance can reach the client player; it depends on the
	 * client Minecraft class being present.
	 */
	public static EntityPlayer getClientPlayer()
	{
		return Minecraft.func_71410_x().field_71439_g;
	}
}
