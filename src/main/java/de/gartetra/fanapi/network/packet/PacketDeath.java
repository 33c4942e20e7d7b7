/*
 * Carries no payload: toBytes writes nothing, and decoding does all the work by deleting the
 * profile that PlayerProfile holds for ClientProxy's player. The Handler is then left with nothing
 * to do and sends no reply.
 */
package de.gartetra.fanapi.network.packet;

import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.client.ClientProxy;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketDeath implements IMessage {

	/**
	 * Set only by the sending constructor and never written to the buffer, so a packet built by
	 * the no-argument constructor on receipt keeps it null.
	 */
	public EntityPlayer entityPlayer;

	public PacketDeath() {
	}

	public PacketDeath(EntityPlayer entityPlayer) {
		this.entityPlayer = entityPlayer;
	}

	public void fromBytes(ByteBuf bytes) {
		EntityPlayer clientPlayer = ClientProxy.getClientPlayer();
		PlayerProfile profile = PlayerProfile.getProfile(clientPlayer);
		profile.deleteProfileClient();
	}

	public void toBytes(ByteBuf bytes) {
	}

	public static class Handler implements IMessageHandler<PacketDeath, IMessage> {
		public IMessage onMessage(PacketDeath message, MessageContext ctx) {
			return null;
		}

	}

}
