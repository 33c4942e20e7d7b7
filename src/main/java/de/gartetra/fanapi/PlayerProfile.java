package de.gartetra.fanapi;

import de.gartetra.fanapi.buff.Buff;
import de.gartetra.fanapi.damage.Damage;
import de.gartetra.fanapi.detector.target.TargetMap;
import de.gartetra.fanapi.effect.EnumOperationType;
import de.gartetra.fanapi.item.ItemAbility;
import de.gartetra.fanapi.network.NetworkHandler;
import de.gartetra.fanapi.network.packet.PacketDeath;
import de.gartetra.fanapi.network.packet.PacketStats;
import de.gartetra.fanapi.profileaction.EnumProfileActionType;
import de.gartetra.fanapi.profileaction.ProfileAction;
import de.gartetra.fanapi.profileaction.ProfileActionBuff;
import de.gartetra.fanapi.profileaction.ProfileActionDamage;
import de.gartetra.fanapi.profileaction.ProfileActionModify;
import de.gartetra.fanapi.profileaction.ProfileActionPlayerDamage;
import de.gartetra.fanapi.tileentity.TileEntityTribute;
import de.gartetra.fanapi.trigger.activation.Activation;
import de.gartetra.fanapi.trigger.activation.ActivationBuff;
import de.gartetra.fanapi.trigger.activation.EnumActivationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;

/**
 * Class that safes the current stats, buffs etc of a single player.
 */
public class PlayerProfile
{

	/**
	 * Map of the Players the Profiles are for. Server side.
	 */
	public static HashMap<EntityPlayer, PlayerProfile> profileMap = new HashMap<EntityPlayer, PlayerProfile>();

	/**
	 * Map of the Players the Profiles are for. Client side.
	 */
	public static HashMap<EntityPlayer, PlayerProfile> profileMapClient = new HashMap<EntityPlayer, PlayerProfile>();

	/**
	 * The base stats of the player.
	 */
	protected Stats						playerStats;

	/**
	 * The Player this profile is for.
	 */
	public EntityPlayer					entityPlayer;

	/**
	 * List of all latest registered actions of this Profile.
	 */
	protected LinkedList<ProfileAction>	actions;

	/**
	 * List of all registered buffs of this Profile.
	 */
	protected ArrayList<Buff>			buffList;

	/**
	 * List of Buffs that will be removed.
	 */
	protected ArrayList<Buff>			buffsToRemove;

	/**
	 * The time between two Attacks.
	 */
	public int							attackTime;

	// Non saved

	/**
	 * If true, profile will be deleted after player has respawned / is not
	 * living anymore.
	 */
	protected boolean					deleteProfileWhenAlive;

	public PlayerProfile( Stats stats, EntityPlayer player )
	{
		// The profile keeps its own Stats object rather than the passed one, so changes here never
		// touch Stats.baseStats from getProfile. overrideStats, by contrast, stores the passed
		// object itself.
		this.playerStats = new Stats();
		this.playerStats.applyStats( stats );

		this.entityPlayer = player;
		this.actions = new LinkedList<ProfileAction>();
		this.buffList = new ArrayList<Buff>();
		this.buffsToRemove = new ArrayList<Buff>();
		this.attackTime = 0;
		this.deleteProfileWhenAlive = false;

		// Runs last, so saved NBT stats replace the passed ones. When the check on "profile"
		// fails, the passed stats stay.
		readFromNBT();
	}

	/**
	 * Adds the Stats to the base stats.
	 * 
	 * @param stats
	 *                Which stats to add.
	 */
	public void applyStats( Stats stats )
	{
		this.playerStats.applyStats( stats );
	}

	/**
	 * Sets the base Stats to the amount of the given Stats.
	 * 
	 * @param stats
	 *                The Stats which should be the base Stats now.
	 */
	public void overrideStats( Stats stats )
	{
		this.playerStats = stats;
		resaveProfileInMap();
	}

	public void resaveProfileInMap()
	{
		// Client and server profiles live in separate maps; the isClient flag picks one.
		boolean isClient = entityPlayer.field_70170_p.field_72995_K;
		if ( isClient )
			profileMapClient.put( this.entityPlayer, this );
		else
			profileMap.put( this.entityPlayer, this );
	}

	/**
	 * Basic function called on the client to access the base stats of the
	 * player.
	 */
	public Stats getStatsClient()
	{
		return this.playerStats;
	}

	/**
	 * Returns the working stats of this Profile: the base stats plus the stats
	 * of all Buffs and ability items, keeping the current health and mana.
	 * 
	 * @return the working stats of this Profile.
	 */
	public Stats getStats()
	{
		Stats stats = new Stats();

		stats.applyStats( this.playerStats );

		for ( Buff buff : this.buffList )
		{
			stats.applyStats( buff.buffStats );
		}

		for ( ItemStack itemStack : this.entityPlayer.field_71071_by.field_70462_a )
		{
			if ( itemStack != null && itemStack.func_77973_b() != null && itemStack.func_77973_b() instanceof ItemAbility )
			{
				ItemAbility item = (ItemAbility) itemStack.func_77973_b();
				stats.applyStats( item.itemStats );
			}
		}

		// Health and mana are current amounts, not bonuses, so buffs and items must not add to
		// them; only the other fields are summed.
		stats.health = this.playerStats.health;
		stats.mana = this.playerStats.mana;
		return stats;
	}

	public void performedAttack()
	{
		// Cooldown in ticks: 20 divided by total attack speed, truncated, plus one, so it is at
		// least 1 for any positive speed. With speed 2.0 this gives 10 + 1 = 11 ticks, and
		// mayPerformAttack stays false until tickProfile or tickProfileClient has counted it down
		// to 0.
		this.attackTime = (int) ( 20.0 / getStats().getTotalAttackSpeed() ) + 1;
	}

	public boolean mayPerformAttack()
	{
		return attackTime <= 0;
	}

	/**
	 * Inflicts the given amount of damage to the Player this profile is for.
	 * Does one Heart/Attack Update.
	 * 
	 * @param damage
	 *                The amount of damage to inflict to this entity.
	 */
	public void inflictDamage( Damage damage )
	{
		// Every mutator follows the same order: push its action, send the activation so triggers
		// can inspect, override or cancel it, apply the change only if not canceled, then pop.
		// Actions nest as a stack, so each push needs exactly one resetAction.
		setActionActive( new ProfileActionPlayerDamage( EnumProfileActionType.DAMAGE_RECEIVED, damage, damage.inflictor ) );
		sendActivation( EnumActivationType.DAMAGE_RECEIVED );

		// Calculated after the activation from the latest action's damage, so triggers have
		// already run on it, and an action they put in its place counts.
		ProfileAction action = getLatestAction();
		if ( action instanceof ProfileActionDamage )
			damage = ( (ProfileActionDamage) action ).damage;
		double damageCalculated = FanAPI.damageCalculator.calculateDamage( damage );

		if ( !this.isActionCanceled() )
			inflictDirectDamageHealth( damageCalculated, true );

		resetAction();
	}

	/**
	 * Returns the latest active Action of this Profile to check for changed
	 * values.
	 * 
	 * @return the latest active Action of this Profile to check for changed
	 *         values.
	 */
	public ProfileAction getLatestAction()
	{
		// Null when no action is active; overrideLatestAction does nothing in that case.
		return isActionActive() ? actions.getLast() : null;
	}

	/**
	 * Overrides the latest active Action of this Profile.
	 * 
	 * @param action
	 *                The Action that replaces the latest active Action.
	 */
	public void overrideLatestAction( ProfileAction action )
	{
		if ( isActionActive() )
			actions.set( actions.size() - 1, action );
	}

	/**
	 * Flags this Profile to have a active Action, so triggers will be
	 * registered on events thrown by the profile action.
	 * 
	 * @param action
	 *                The Action that becomes the latest active Action.
	 */
	public void setActionActive( ProfileAction action )
	{
		actions.addLast( action );
	}

	/**
	 * Marks the latest active Action as canceled, if there is one.
	 */
	public void cancelAction()
	{
		ProfileAction action = getLatestAction();
		if ( action != null )
		{
			// The action is popped and pushed back, so it is the latest action again and now
			// reports itself canceled to the caller that pushed it.
			action.cancelAction();
			resetAction();
			setActionActive( action );
		}
	}

	/**
	 * Returns if a Action is currently active.
	 * 
	 * @return if a Action is currently active.
	 */
	public boolean isActionActive()
	{
		return !actions.isEmpty();
	}

	/**
	 * Removes a Action from this Profile. The Action will not be saved as
	 * canceled, and will be lost.
	 */
	public void resetAction()
	{
		if ( isActionActive() )
			actions.removeLast();
	}

	/**
	 * Returns if the current ActiveAction is canceled or not. If not Active, it
	 * returns false.
	 * 
	 * @return if the current Action is canceled or not. If not Active, it
	 *         returns false.
	 */
	public boolean isActionCanceled()
	{
		ProfileAction action = getLatestAction();
		return action != null && action.isActionCanceled();
	}

	/**
	 * Subtracts the given amount of damage directly from the health of the
	 * Player this profile is for.
	 * 
	 * @param damage
	 *                The amount of damage to inflict to this entity.
	 * @param damageEntity
	 *                If true, also does one Heart/Attack Update when the
	 *                player survives.
	 */
	public void inflictDirectDamageHealth( double damage, boolean damageEntity )
	{
		DamageSource damageSource = new DamageSource( DamageSource.field_76377_j.field_76373_n ).func_76348_h();

		// When creatives cannot take damage, a player with field_75098_d set loses no health at
		// all.
		if ( FanAPI.instance.creativesCanTakeDamage )
			damageSource.func_76359_i();
		else if ( !FanAPI.instance.creativesCanTakeDamage && this.entityPlayer.field_71075_bZ.field_75098_d )
			return;

		ProfileAction action = getLatestAction();
		if ( action != null && action instanceof ProfileActionPlayerDamage )
		{
			ProfileActionPlayerDamage playerDamageAction = (ProfileActionPlayerDamage) action;
			EntityPlayer inflictor = playerDamageAction.inflictor;
			// For player damage the source is rebuilt from the inflictor. This replaces the source
			// built above, so the flag set under creativesCanTakeDamage does not carry over.
			damageSource = DamageSource.func_76365_a( inflictor );
		}

		// The prefix is applied to whichever source ends up being used.
		damageSource.field_76373_n = "fanapi-" + damageSource.field_76373_n;

		this.playerStats.health -= damage;
		updateStatsToClient();

		// Death path: triggers get DEAD, tribute tiles owned by this player are told, then a hit
		// of 100 goes to the player. The profile is marked so tickProfile removes it only once
		// field_70128_L is false again.
		if ( this.playerStats.health <= 0.0 )
		{
			sendActivation( new Activation( this.entityPlayer.field_70170_p, this.entityPlayer, EnumActivationType.DEAD ) );
			try
			{
				for ( Object t : this.entityPlayer.field_70170_p.field_175730_i )
					if ( t instanceof TileEntityTribute )
					{
						TileEntityTribute te = (TileEntityTribute) t;
						if ( te.isOwner( this.entityPlayer ) )
						{
							te.ownerDied();
						}
					}
			} catch ( Exception e )
			{
				System.out.println( "" );
				System.out.println( "Exception caught in de.gartetra.fanapi.PlayerProfile.class" );
				System.out.println( "" );
				e.printStackTrace();
				System.out.println( "" );
			}
			this.entityPlayer.func_70097_a( damageSource, 100 );

			deleteProfileWhenAlive = true;
		}
		else if ( damageEntity )
		{
			// A hit of 1 followed by func_70691_i of 1 is the Heart/Attack Update; field_70172_ad
			// is then reset to 0.
			this.entityPlayer.func_70097_a( damageSource, 1 );
			this.entityPlayer.func_70691_i( 1 );
			this.entityPlayer.field_70172_ad = 0;
		}
	}

	/**
	 * Modifies the Health of this Profile with the given opertype and value.
	 * Triggers the corresponding action events.
	 * 
	 * @param value
	 *                The value to modfy with.
	 * @param type
	 *                The operation type to modify with.
	 */
	public void modifyHealth( double value, EnumOperationType type )
	{
		setActionActive( new ProfileActionModify( EnumProfileActionType.HEALTH_MODIFIED, value, type ) );
		sendActivation( EnumActivationType.HEALTH_MODIFIED );
		if ( !this.isActionCanceled() )
		{
			this.playerStats.health = EnumOperationType.modifyAmount( this.playerStats.health, value, type );
			checkHealthMana();
			updateStatsToClient();
		}
		resetAction();
	}

	/**
	 * Modifies the Mana of this Profile with the given opertype and value.
	 * Triggers the corresponding action events.
	 * 
	 * @param value
	 *                The value to modfy with.
	 * @param type
	 *                The operation type to modify with.
	 */
	public void modifyMana( double value, EnumOperationType type )
	{
		setActionActive( new ProfileActionModify( EnumProfileActionType.MANA_MODIFIED, value, type ) );
		sendActivation( EnumActivationType.MANA_MODIFIED );
		if ( !this.isActionCanceled() )
		{
			this.playerStats.mana = EnumOperationType.modifyAmount( this.playerStats.mana, value, type );
			checkHealthMana();
			updateStatsToClient();
		}
		resetAction();
	}

	/**
	 * Calls {@link #sendActivation(Activation)} with a new Activation with the
	 * source of the player, which also is checking the Triggers of all items.
	 */
	public void sendActivation( EnumActivationType type )
	{
		sendActivation( new Activation( this.entityPlayer.field_70170_p, this.entityPlayer, type ) );
	}

	/**
	 * Calls the {@link Buff#sendActivation(Activation)} method on all Buffs and
	 * all {@link ItemAbility#sendActivation(Activation, ItemStack)} -> Methods
	 * of the items in the Player's inventory.
	 * 
	 * @param activation
	 *                The activation which should be send.
	 */
	public void sendActivation( Activation activation )
	{
		for ( Buff buff : this.buffList )
		{
			buff.sendActivation( activation );
		}

		for ( ItemStack itemStack : this.entityPlayer.field_71071_by.field_70462_a )
		{
			if ( itemStack != null && itemStack.func_77973_b() != null && itemStack.func_77973_b() instanceof ItemAbility )
			{
				ItemAbility item = (ItemAbility) itemStack.func_77973_b();
				item.sendActivation( activation, itemStack );
			}
		}
	}

	/**
	 * Adds the given {@link Buff} to the List of active Buffs.
	 * 
	 * @param buffToAdd
	 *                The buff which should be added. Not as reference, as a
	 *                clone.
	 */
	public void addBuff( Buff buffToAdd )
	{
		// A clone is stored, so adding the same Buff twice gives two independent entries.
		Buff buff = buffToAdd.clone();
		setActionActive( new ProfileActionBuff( EnumProfileActionType.BUFF_APPLIED, buff ) );
		sendActivation( EnumActivationType.BUFF_APPLIED_PUBLIC );

		if ( !this.isActionCanceled() )
		{
			// The private activation goes only to the new buff, and only if no trigger canceled
			// the public one.
			buff.sendActivation( new ActivationBuff( this.entityPlayer.field_70170_p, this.entityPlayer, EnumActivationType.BUFF_APPLIED_PRIVATE, buff ) );
			this.buffList.add( buff );
			checkHealthMana();
			updateStatsToClient();
		}
		resetAction();
	}

	/**
	 * Removes the given buff from the List of active Buffs.
	 * 
	 * @param buff
	 *                The buff which should be removed.
	 */
	public void removeBuff( Buff buff )
	{
		sendActivation( new ActivationBuff( this.entityPlayer.field_70170_p, this.entityPlayer, EnumActivationType.BUFF_REMOVED_PUBLIC, buff ) );
		// Removal is deferred to the next tickBuffs, so a buff can be removed while buffList is
		// being iterated. The public activation is sent on every call; the private one only once
		// per pending removal.
		if ( !this.buffsToRemove.contains( buff ) )
		{
			buff.sendActivation( new ActivationBuff( this.entityPlayer.field_70170_p, this.entityPlayer, EnumActivationType.BUFF_REMOVED_PRIVATE, buff ) );
			this.buffsToRemove.add( buff );
		}
	}

	public void removeBuffs()
	{
		for ( Buff buff : this.buffsToRemove )
			if ( this.buffList.contains( buff ) )
				this.buffList.remove( buff );
		this.buffsToRemove.clear();
	}

	/**
	 * Ticks all active {@link Buff}s.
	 */
	public void tickBuffs()
	{
		// Pending removals are applied first, so a removed buff does not tick again.
		removeBuffs();
		sendActivation( EnumActivationType.PUBLIC_BUFF_TICK );
		for ( Buff buff : this.buffList )
		{
			buff.tickBuff( this );
		}
	}

	/**
	 * To be called on the client side to only tick the attack counter.
	 */
	public void tickProfileClient()
	{
		if ( this.attackTime > 0 )
			this.attackTime--;
	}

	private int	updateCounter	= 25;

	/**
	 * Ticks the stats, Buffs and targets of this PlayerProfile.
	 */
	public void tickProfile()
	{
		if ( this.deleteProfileWhenAlive )
		{
			if ( !this.entityPlayer.field_70128_L )
				deleteProfile();
		}
		else
		{
			if ( this.attackTime > 0 )
				this.attackTime--;

			this.playerStats.tickStats();

			if ( this.entityPlayer.func_71024_bL().func_75116_a() > 6 )
			{
				Stats stats = getStats();
				// Regen is applied per tick at one hundredth of the total, only while
				// func_75116_a() exceeds 6. A health regen of 50 adds 0.5 per tick.
				this.playerStats.health += stats.getTotalHealthRegen() / 100.0;
				this.playerStats.mana += stats.getTotalManaRegen() / 100.0;
			}

			tickBuffs();

			targetMap.tick();

			checkHealthMana();

			updateCounter--;
			if ( updateCounter <= 0 )
				updateStatsToClient();
		}
	}

	public void updateStatsToClient()
	{
		// Skipped while the last update is recent
		if ( updateCounter > 15 )
			return;

		updateCounter = 25;
		NetworkHandler.sendPacketToAllAround( new PacketStats( entityPlayer ), entityPlayer );
		writeToNBT();
	}

	/**
	 * Deletes this Profile from the Active profileMap.
	 */
	public void deleteProfile()
	{
		// After removal, the next getProfile builds a fresh profile from Stats.baseStats plus
		// saved NBT.
		NetworkHandler.sendPacketToClient( new PacketDeath( this.entityPlayer ), this.entityPlayer );
		profileMap.remove( this.entityPlayer );
	}

	/**
	 * Deletes this Profile from the Active profileMapClient.
	 */
	public void deleteProfileClient()
	{
		profileMapClient.remove( this.entityPlayer );
	}

	public void checkHealthMana()
	{
		Stats stats = getStats();
		if ( this.playerStats.getTotalHealth() > stats.getTotalHealthMax() )
			this.playerStats.health = stats.getTotalHealthMax();
		else if ( this.playerStats.getTotalHealth() <= 0.0 )
		{
			this.playerStats.health = 0.0;
			// Health at or below 0 is clamped to 0 and routed through the death path, since 0 <= 0
			// there. That path does not call checkHealthMana again, so there is no loop.
			inflictDirectDamageHealth( 0.0, true );
		}

		if ( this.playerStats.getTotalMana() > stats.getTotalManaMax() )
			this.playerStats.mana = stats.getTotalManaMax();
		else if ( this.playerStats.mana < 0.0 )
			this.playerStats.mana = 0.0;
	}

	public void writeToNBT()
	{
		NBTTagCompound nbt = entityPlayer.getEntityData();

		NBTTagCompound profile = nbt.func_74775_l( "profile" );
		NBTTagCompound stats = profile.func_74775_l( "stats" );

		// Saved under "profile" and "stats", the same keys readFromNBT uses.
		this.playerStats.writeStatsToNBT( stats );

		profile.func_74782_a( "stats", stats );

		nbt.func_74782_a( "profile", profile );

	}

	public void readFromNBT()
	{
		NBTTagCompound nbt = entityPlayer.getEntityData();

		if ( nbt.func_74764_b( "profile" ) )
		{
			NBTTagCompound profile = nbt.func_74775_l( "profile" );
			NBTTagCompound stats = profile.func_74775_l( "stats" );

			this.playerStats.readStatsFromNBT( stats );
		}
	}

	public TargetMap targetMap = new TargetMap();

	public static PlayerProfile getProfile( EntityPlayer entityPlayer )
	{
		boolean isClient = entityPlayer.field_70170_p.field_72995_K;
		if ( isClient )
		{
			if ( profileMapClient.containsKey( entityPlayer ) )
				return profileMapClient.get( entityPlayer );
			else
			{
				// First access creates the profile from Stats.baseStats and stores it, so later
				// calls return the same instance.
				PlayerProfile profile = new PlayerProfile( Stats.baseStats, entityPlayer );
				profileMapClient.put( entityPlayer, profile );
				return profile;
			}
		}

		if ( profileMap.containsKey( entityPlayer ) )
			return profileMap.get( entityPlayer );
		else
		{
			PlayerProfile profile = new PlayerProfile( Stats.baseStats, entityPlayer );
			profileMap.put( entityPlayer, profile );
			return profile;
		}
	}

	public static void tickProfiles()
	{
		List<EntityPlayer> list = MinecraftServer.func_71276_C().func_71203_ab().field_72404_b;
		try
		{
			for ( EntityPlayer player : list )
			{
				PlayerProfile profile = profileMap.get( player );
				if ( profile != null )
					profile.tickProfile();
			}
		} catch ( Exception e )
		{

		}
	}

	public static void tickProfilesClient()
	{
		Set<EntityPlayer> list = profileMapClient.keySet();
		for ( EntityPlayer player : list )
		{
			PlayerProfile profile = profileMapClient.get( player );
			profile.tickProfileClient();
		}
	}
}
