/*
 * Runs a timed effect on a player profile. Each tickBuff call advances the elapsed ticks and
 * counts the cooldown down. It then either asks the profile to remove the buff once maxTickTime is
 * reached, or sends a PRIVATE_BUFF_TICK activation to the attached collections and runs the
 * onUpdate hook. setBuffOnCooldown derives the cooldown from the profile's cooldown reduction.
 */
package de.gartetra.fanapi.buff;

import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.Stats;
import de.gartetra.fanapi.collection.Collection;
import de.gartetra.fanapi.trigger.activation.Activation;
import de.gartetra.fanapi.trigger.activation.ActivationBuff;
import de.gartetra.fanapi.trigger.activation.EnumActivationType;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Buff {
	/**duration of the buff in ticks (x/20 seconds)**/
	protected int maxTickTime;
	protected int tickTime;
	public int cooldown;
	protected int maxCooldown;
	public Stats buffStats;
	public Collection[] collections;
	
	public Buff(int maxTickTime, int cooldown, Stats buffStats, Collection[] collections){
		this.maxTickTime = maxTickTime;
		this.tickTime = 0;
		this.buffStats = buffStats;
		this.collections = collections;
		this.maxCooldown = cooldown;
		this.cooldown = 0;
	}
	
	public void tickBuff(PlayerProfile playerProfile){
		// Example with maxTickTime 3: the first two calls run onUpdate and the third reaches 3 and
		// removes the buff. A maxTickTime of 0 or less removes it on the first call.
		if(this.tickTime >= 0)
			this.tickTime++;
		if(this.cooldown > 0)
			this.cooldown--;
		//remove the buff once its time is up
		if(this.tickTime >= this.maxTickTime)
			this.removeBuff(playerProfile);
		else{
			EntityPlayer entityPlayer = playerProfile.entityPlayer;
			World world = entityPlayer.field_70170_p;
			this.sendActivation(new ActivationBuff(world, entityPlayer, EnumActivationType.PRIVATE_BUFF_TICK, this));
			this.onUpdate(playerProfile, entityPlayer, world);
		}
	}
	
	public void removeBuff(PlayerProfile playerProfile){
		playerProfile.removeBuff(this);
	}
	
	protected void onUpdate(PlayerProfile playerProfile, EntityPlayer entityPlayer, World world){
		
	}
	
	public void sendActivation(Activation activation){
		if(this.collections != null && this.collections.length > 0)
			for(Collection collection : this.collections)
				if(collection != null)
					collection.activationReceived(activation, this);
	}
	
	public void setBuffOnCooldown(World world, EntityPlayer entityPlayer){
		PlayerProfile profile = PlayerProfile.getProfile(entityPlayer);
		double cdRed = profile.getStats().getTotalCooldownRed();
		// The reduction is capped at 1.0, so the cooldown never drops below 0. For example,
		// maxCooldown 100 with reduction 0.25 gives 75, and 1.5 gives 0.
		if(cdRed > 1.0)
			cdRed = 1.0;
		// No cooldown is set when entityPlayer.field_71075_bZ.field_75098_d is true.
		if(!entityPlayer.field_71075_bZ.field_75098_d){
			this.cooldown = (int)(this.maxCooldown * (1-cdRed));
		}
	}
	
	@Override
	public Buff clone(){
		// The clone gets a new Stats with buffStats applied and the same collections array, with
		// tickTime and cooldown back at 0.
		Stats stats = new Stats();
		stats.applyStats(buffStats);
		return new Buff(maxTickTime, maxCooldown, stats, collections);
	}
}
