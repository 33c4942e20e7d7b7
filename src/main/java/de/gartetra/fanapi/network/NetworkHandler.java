/*
 * Creates the "fanapi" channel, registers three packet types for delivery to the client side, and
 * offers static send helpers over that channel. The constructor must run before any helper is
 * used, because the helpers read the static channels field that it assigns.
 */
package de.gartetra.fanapi.network;

import de.gartetra.fanapi.network.packet.PacketDeath;
import de.gartetra.fanapi.network.packet.PacketParticle;
import de.gartetra.fanapi.network.packet.PacketStats;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class NetworkHandler {

	public static SimpleNetworkWrapper channels;

	public NetworkHandler() {
		channels = NetworkRegistry.INSTANCE.newSimpleChannel("fanapi");

		// Discriminators 0, 1 and 2 identify the packet types on the wire; both sides must
		// register the same classes under the same numbers.
		channels.registerMessage(PacketStats.Handler.class, PacketStats.class, 0, Side.CLIENT);
		channels.registerMessage(PacketDeath.Handler.class, PacketDeath.class, 1, Side.CLIENT);
		channels.registerMessage(PacketParticle.Handler.class, PacketParticle.class, 2, Side.CLIENT);

	}

	public static void sendPacketToDimension(IMessage message, int dimensionID) {
		channels.sendToDimension(message, dimensionID);
	}

	public static void sendPacketToClient(IMessage message, EntityPlayer entityPlayer) {
		// Any player that is not an EntityPlayerMP makes this cast throw ClassCastException.
		channels.sendTo(message, (EntityPlayerMP) entityPlayer);
	}

	public static void sendPacketToAllAround(IMessage message, EntityPlayer entityPlayer) {
		// Targets players within a radius of 150 around the given player's position, in the
		// dimension of that player's world.
		channels.sendToAllAround(message, new NetworkRegistry.TargetPoint(entityPlayer.field_70170_p.field_73011_w.func_177502_q(), entityPlayer.field_70165_t, entityPlayer.field_70163_u, entityPlayer.field_70161_v, 150.0D));
	}

}
