package de.gartetra.fanapi.damage;

import de.gartetra.fanapi.PlayerProfile;

import net.minecraft.entity.player.EntityPlayer;

public class Damage {
	public EntityPlayer inflictor;
	public EntityPlayer receiver;
	public PlayerProfile inflictorProfile;
	public PlayerProfile receiverProfile;
	public EnumDamageType type;
	public double damage;
	
	/**
	 * Both profiles are looked up once here, when the Damage is built.
	 */
	public Damage(EntityPlayer inflictor, EntityPlayer receiver, EnumDamageType type, double damage){
		this.inflictor = inflictor;
		this.inflictorProfile = PlayerProfile.getProfile(inflictor);
		this.receiver = receiver;
		this.receiverProfile = PlayerProfile.getProfile(receiver);
		this.type = type;
		this.damage = damage;
	}
	
}
