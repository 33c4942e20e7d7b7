/*
 * Defines a single-stack, unrepairable item whose damage value serves as a cooldown counter, and
 * which forwards activations to an array of Collection objects. A positive cooldown becomes the
 * max damage. setItemOnCooldown raises the damage to that maximum, scaled down by the player's
 * cooldown reduction. func_77663_a then lowers the damage by one per call until isItemOnCooldown
 * reports the stack undamaged. func_77659_a builds a RIGHT_CLICK Activation and hands it to
 * sendActivation, which notifies each collection in array order.
 */
package de.gartetra.fanapi.item;

import de.gartetra.fanapi.FanAPI;
import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.Stats;
import de.gartetra.fanapi.collection.Collection;
import de.gartetra.fanapi.trigger.activation.Activation;
import de.gartetra.fanapi.trigger.activation.EnumActivationType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemAbility extends Item {

	public Stats itemStats;
	public Collection[] collections;
	public String unlocalizedNameDirect;
	public int cooldown;

	/**
	 * With a cooldown of zero or less, no max damage is set and the item reports no subtypes, so
	 * the damage-based cooldown has no range to count down from.
	 */
	public ItemAbility(int cooldown, Stats itemStats, Collection[] collections) {
		this.itemStats = itemStats;
		this.collections = collections;
		this.setNoRepair();
		this.func_77625_d(1);
		this.cooldown = cooldown;
		if (this.cooldown > 0) {
			this.func_77627_a(true);// setHasSubtypes
			this.func_77656_e(this.cooldown);// setMaxDamage
		} else {
			this.func_77627_a(false);// setHasSubtypes
		}
	}

	/**
	 * Example: max damage 100 and a total cooldown reduction of 0.25 give damage (int)(100 * 0.75)
	 * = 75. A reduction above 1.0 is capped at 1.0, which yields damage 0 and leaves the item off
	 * cooldown.
	 */
	public void setItemOnCooldown(ItemStack itemStack, World world, EntityPlayer entityPlayer) {
		int cooldown = itemStack.func_77958_k();
		PlayerProfile profile = PlayerProfile.getProfile(entityPlayer);
		double cdRed = profile.getStats().getTotalCooldownRed();
		if (cdRed > 1.0)
			cdRed = 1.0;
		itemStack.func_77964_b((int) (cooldown * (1.0 - cdRed)));// setItemDamage
	}

	public boolean isItemOnCooldown(ItemStack itemStack) {
		return itemStack.func_77951_h();// isItemDamaged
	}

	@Override
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer entityPlayer) {
		// Acts only when the stack is the very object that the inventory's func_70448_g returns,
		// since the comparison is by reference.
		if (!world.field_72995_K && entityPlayer.field_71071_by.func_70448_g() == itemStack) {
			if (this.collections != null && this.collections.length > 0) {
				// sendActivation already notifies every collection
				this.sendActivation(new Activation(world, entityPlayer, EnumActivationType.RIGHT_CLICK), itemStack);
			}
		}
		return itemStack;
	}

	@Override
	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int itemSlot, boolean isSelected) {
		if (this.isItemOnCooldown(itemStack)) {
			itemStack.func_77964_b(itemStack.func_77952_i() - 1);// setItemDamage
		}
	}

	public void sendActivation(Activation activation, ItemStack itemStack) {
		if (this.collections != null && this.collections.length > 0) {
			for (Collection collection : this.collections) {
				collection.activationReceived(activation, itemStack);
			}
		}
	}

	@Override
	public Item func_77655_b(String unlocalizedName) {
		super.func_77655_b(unlocalizedName);
		this.unlocalizedNameDirect = unlocalizedName;
		// Names containing "ender" are not added to FanAPI.tabFanAPI.
		if (!this.unlocalizedNameDirect.contains("ender"))
			this.func_77637_a(FanAPI.tabFanAPI);
		return this;
	}

}
