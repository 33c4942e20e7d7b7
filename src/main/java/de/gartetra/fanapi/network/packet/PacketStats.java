/*
 * Sends one player's combined stats to the client and, on receipt, replaces that player's
 * client-side stats with them. toBytes reads totals from the sender's PlayerProfile and truncates
 * them to ints. It multiplies health regen, mana regen and attack speed by 100 to keep two
 * decimals, and splits health and mana values into parts through writeStat. fromBytes reverses
 * this with readStat and division by 100. The whole update happens during decoding, so the Handler
 * returns null with nothing to do.
 */
package de.gartetra.fanapi.network.packet;

import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.Stats;
import de.gartetra.fanapi.client.ClientProxy;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Wire layout: four stats as three ints each, seven ints, one invisibility byte, then the UTF-8 name
 * of the player whose stats these are; reader and writer must keep this order.
 */
public class PacketStats implements IMessage {

	public EntityPlayer entityPlayer;

	public PacketStats() {
	}

	public PacketStats(EntityPlayer entityPlayer) {
		this.entityPlayer = entityPlayer;
	}

	public void fromBytes(ByteBuf bytes) {
		try {
			EntityPlayer clientPlayer = ClientProxy.getClientPlayer();
			// Without a client player or world there is nowhere to look the name up, so the packet
			// is ignored before any byte is read.
			if (clientPlayer == null)
				return;
			World world = clientPlayer.field_70170_p;
			if (world == null)
				return;
			int health = this.readStat(bytes);
			int healthMax = this.readStat(bytes);
			int mana = this.readStat(bytes);
			int manaMax = this.readStat(bytes);
			// Example: a regen of 1.257 is sent as 125 and comes back as 1.25, because the sender
			// truncates past two decimals.
			double healthRegen = bytes.readInt() / 100.0D;
			double manaRegen = bytes.readInt() / 100.0D;
			int armor = bytes.readInt();
			int magicResist = bytes.readInt();
			int knowledge = bytes.readInt();
			int attackDamage = bytes.readInt();
			double attackSpeedBase = bytes.readInt() / 100.0D;
			boolean invisible = bytes.readByte() == 1;
			// The name has no length prefix and takes all remaining bytes.
			byte[] nameBytes = new byte[bytes.readableBytes()];
			bytes.readBytes(nameBytes);

			// A player the client world does not hold keeps his profile unchanged.
			EntityPlayer entityPlayer = world.func_72924_a(new String(nameBytes, "UTF8"));
			if (entityPlayer != null) {
				PlayerProfile profile = PlayerProfile.getProfile(entityPlayer);
				Stats stats = new Stats();
				stats.health = health;
				stats.health_max = healthMax;
				stats.mana = mana;
				stats.mana_max = manaMax;
				stats.health_regen = healthRegen;
				stats.mana_regen = manaRegen;
				stats.armor = armor;
				stats.magic_resist = magicResist;
				stats.knowledge = knowledge;
				stats.attack_damage = attackDamage;
				stats.attack_speed_base = attackSpeedBase;
				// Only the invisible flag crosses the wire, so the client stores -1 in
				// invisibleTick; a visible player keeps whatever new Stats() starts with.
				if (invisible)
					stats.invisibleTick = -1;
				// Replaces that player's client stats entirely with the received values.
				profile.overrideStats(stats);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void toBytes(ByteBuf bytes) {
		try {
			PlayerProfile profile = PlayerProfile.getProfile(this.entityPlayer);
			Stats stats = profile.getStats();
			// The cast truncates, so for example 99.9 health is sent as 99.
			int health = (int) stats.getTotalHealth();
			int healthMax = (int) stats.getTotalHealthMax();
			int mana = (int) stats.getTotalMana();
			int manaMax = (int) stats.getTotalManaMax();
			int healthRegen = (int) (stats.getTotalHealthRegen() * 100D);
			int manaRegen = (int) (stats.getTotalManaRegen() * 100D);
			int armor = (int) stats.getTotalArmor();
			int magicResist = (int) stats.getTotalMagicResist();
			int knowledge = (int) stats.getTotalKnowledge();
			int attackDamage = (int) stats.getTotalAttackDamage();
			int attackSpeed = (int) (stats.getTotalAttackSpeed() * 100D);
			boolean invisible = stats.isInvisible();

			this.writeStat(health, bytes);
			this.writeStat(healthMax, bytes);
			this.writeStat(mana, bytes);
			this.writeStat(manaMax, bytes);
			bytes.writeInt(healthRegen);
			bytes.writeInt(manaRegen);
			bytes.writeInt(armor);
			bytes.writeInt(magicResist);
			bytes.writeInt(knowledge);
			bytes.writeInt(attackDamage);
			bytes.writeInt(attackSpeed);
			bytes.writeByte(invisible ? 1 : 0);
			bytes.writeBytes(this.entityPlayer.func_146103_bH().getName().getBytes("UTF8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Example: 2345 writes 2, 3 and 45, and readStat rebuilds 2 * 1000 + 3 * 100 + 45 = 2345.
	 * Negative values split into negative parts: -150 writes 0, -1 and -50, which still sum back
	 * to -150.
	 */
	public void writeStat(int stat, ByteBuf bytes) {
		int thousands, hundreds, remainder;
		thousands = stat / 1000;
		hundreds = (stat - (thousands * 1000)) / 100;
		remainder = stat - ((thousands * 1000) + (hundreds * 100));
		bytes.writeInt(thousands);
		bytes.writeInt(hundreds);
		bytes.writeInt(remainder);
	}

	public int readStat(ByteBuf bytes) {
		int thousands = bytes.readInt();
		int hundreds = bytes.readInt();
		int remainder = bytes.readInt();

		return (thousands * 1000) + (hundreds * 100) + remainder;
	}

	public static class Handler implements IMessageHandler<PacketStats, IMessage> {
		public IMessage onMessage(PacketStats message, MessageContext ctx) {
			return null;
		}
	}

}
