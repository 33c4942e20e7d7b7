package de.gartetra.fanapi.collection;

import de.gartetra.fanapi.EntityAbility;
import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.buff.Buff;
import de.gartetra.fanapi.detector.Detector;
import de.gartetra.fanapi.effect.Effect;
import de.gartetra.fanapi.item.ItemAbility;
import de.gartetra.fanapi.trigger.Trigger;
import de.gartetra.fanapi.trigger.activation.Activation;
import de.gartetra.fanapi.validator.Validator;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

/**
 * A collection is a megaclass that holds triggers, effects and all the other 
 * classes that are needed to activate effects for the players.
 */
public class Collection {
	public boolean setItemOnCooldown;
	public Trigger[] triggers;
	public Detector[] detectors;
	public Effect[] effects;
	public Validator[] validators;
	
	protected boolean consume;
	protected int highestPriority;
	
	public Collection(
			boolean setItemOnCooldown,
			Trigger[] triggers, 
			Detector[] detectors,
			Effect[] effects,
			Validator[] validators){
				
		this.setItemOnCooldown = setItemOnCooldown;
		this.triggers = triggers;
		this.detectors = detectors;
		this.effects = effects;
		this.validators = validators;
		
		this.consume = false;

		// The priority scan starts at 0, so effects with a negative priority are never executed by
		// triggered(). It is computed once here and does not follow later changes to effects.
		this.highestPriority = 0;
		if(this.effects != null && this.effects.length > 0){
			for(Effect effect : this.effects){
				if(effect != null){
					if(effect.priority > this.highestPriority){
						this.highestPriority = effect.priority;
					}
				}
			}
		}
	}
	
	
	/**
	 * Runs only when world.field_72995_K is false. Returns true whenever at least one target
	 * survives validation, even if no effect ran.
	 */
	public boolean triggered(World world, EntityPlayer entityPlayer){
		
		if(!world.field_72995_K && detectors != null && detectors.length > 0 && effects != null && effects.length > 0){
			PlayerProfile.getProfile(entityPlayer);
			
			ArrayList<EntityPlayer> playerTargets = new ArrayList<>();
			ArrayList<BlockPos> blockTargets = new ArrayList<>();
			
			//Gather the targets from all detectors
			for(Detector detector : detectors){
				if(detector != null){
					playerTargets.addAll(detector.getPlayerTargets(world, entityPlayer));
					blockTargets.addAll(detector.getBlockTargets(world, entityPlayer));
				}
			}
			
			// Validators loop over the iterator lists and remove from the copies. Removing from
			// the list being iterated would throw ConcurrentModificationException.
			ArrayList<EntityPlayer> pTargetsCopy = new ArrayList<EntityPlayer>();
			pTargetsCopy.addAll(playerTargets);
			ArrayList<BlockPos> bTargetsCopy = new ArrayList<BlockPos>();
			bTargetsCopy.addAll(blockTargets);
			ArrayList<EntityPlayer> pTargetsIterator = new ArrayList<EntityPlayer>();
			pTargetsIterator.addAll(playerTargets);
			ArrayList<BlockPos> bTargetsIterator = new ArrayList<BlockPos>();
			bTargetsIterator.addAll(blockTargets);
			
			//Check the validity of the targets by the validators
			if(validators != null && validators.length > 0){
				// A target rejected by any validator is dropped. The contains check keeps later
				// validators from testing it again.
				for(Validator validator : validators){
					if(validator != null){
						for(EntityPlayer player : pTargetsIterator){
							if(pTargetsCopy.contains(player)){
								if(!validator.playerValid(world, entityPlayer, player)){
									pTargetsCopy.remove(player);
								}
							}
						}
						for(BlockPos pos : bTargetsIterator){
							if(bTargetsCopy.contains(pos)){
								if(!validator.blockValid(world, entityPlayer, pos)){
									bTargetsCopy.remove(pos);
								}
							}
						}
					}
				}
			}
			
			//If any targets remain, apply effects
			if(pTargetsCopy.size() > 0 || bTargetsCopy.size() > 0){
				int currentPriority = this.highestPriority;
				
				// Each pass runs every effect of one priority level, from highest down to 0. Each
				// level costs a full scan of effects.
				do{
					for(Effect effect : this.effects){
						if(effect != null && effect.priority == currentPriority){
							// For each effect, block targets come before player targets. Null
							// positions are skipped, but player targets are not null-checked.
							for(BlockPos pos : bTargetsCopy){
								if(pos != null){
									effect.executeEffect(
											this, 
											world, 
											entityPlayer, 
											pos.func_177958_n(), 
											pos.func_177956_o(), 
											pos.func_177952_p());
								}
							}
							
							for(EntityPlayer player : pTargetsCopy){
								effect.executeEffect(
										this, 
										world, 
										entityPlayer, 
										player);
							}
						}
					}
					currentPriority--;
					
				}while (currentPriority >= 0);
				
				return true;
			}
		}
		
		return false;
	}
	
	
	/**
	 * Once one trigger leads to a successful triggered(), later triggers are skipped. The stack's
	 * item must be an ItemAbility.
	 */
	public void activationReceived(Activation activation, ItemStack itemStack){
		boolean setOnCooldown = false;
		if(this.triggers != null && this.triggers.length > 0){
			for(Trigger trigger : this.triggers){
				if(trigger != null){
					if(!setOnCooldown){
						
						ItemAbility item = (ItemAbility) itemStack.func_77973_b();
						if(!item.isItemOnCooldown(itemStack) || trigger.triggerInCooldown){
						
							if(trigger.activationReceived(activation)){
								if(this.triggered(activation.world, activation.entityPlayer)){
									setOnCooldown = true;
								}
							}
						}
					}
				}
			}
		}
		
		// An effect may set consume during triggered(). Consuming takes precedence over the
		// cooldown.
		if(this.consume){
			this.consume = false;
			activation.entityPlayer.field_71071_by.func_146026_a(itemStack.func_77973_b());
		}
		else if(this.setItemOnCooldown && setOnCooldown){
			ItemAbility item = (ItemAbility) itemStack.func_77973_b();
			item.setItemOnCooldown(itemStack, activation.world, activation.entityPlayer);
		}
	}
	
	
	public void activationReceived(Activation activation, Buff buff){
		boolean setOnCooldown = false;
		if(this.triggers != null && this.triggers.length > 0){
			for(Trigger trigger : this.triggers){
				if(trigger != null){
					if(!setOnCooldown){						
						
						if(buff.cooldown <= 0 || trigger.triggerInCooldown){
						
							if(trigger.activationReceived(activation)){
								if(this.triggered(activation.world, activation.entityPlayer)){
									setOnCooldown = true;
								}
							}
						}
					}
				}
			}
		}
		
		if(this.consume){
			this.consume = false;
			buff.removeBuff(PlayerProfile.getProfile(activation.entityPlayer));
		}
		else if(this.setItemOnCooldown && setOnCooldown){
			buff.setBuffOnCooldown(activation.world, activation.entityPlayer);
		}
	}
	
	
	/**
	 * This path has no cooldown check, so every accepting trigger fires triggered() again.
	 */
	public void activationReceived(Activation activation, EntityAbility entity){
		boolean setOnCooldown = false;
		if(this.triggers != null && this.triggers.length > 0){
			for(Trigger trigger : this.triggers){
				if(trigger != null){
					if(!setOnCooldown){
						if(trigger.activationReceived(activation)){
							this.triggered(activation.world, activation.entityPlayer);
						}
					}
				}
			}
		}
		
		if(this.consume){
			this.consume = false;
			entity.func_70106_y();
		}
	}

	
	/**
	 * Effects receive this collection in executeEffect and can call this. The flag is read once
	 * triggering has finished.
	 */
	public void consume(){
		this.consume = true;
	}
	
}
