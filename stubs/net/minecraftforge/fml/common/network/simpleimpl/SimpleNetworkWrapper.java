/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * A channel to the one client of this single-player game. A message is written into a ByteBuf behind
 * its discriminator; the client reads the discriminator, decodes a new message object and hands it
 * to the registered handler. Messages for players the client does not play are not delivered.
 */
public class SimpleNetworkWrapper {
	public final String name;
	private final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();
	private final Map<Integer, Class<?>> messages = new HashMap<Integer, Class<?>>();
	private final Map<Integer, IMessageHandler<IMessage, ?>> handlers = new HashMap<Integer, IMessageHandler<IMessage, ?>>();
	/** How many messages the client has decoded. */
	public int delivered;

	public SimpleNetworkWrapper(String name) {
		this.name = name;
	}

	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
		try {
			discriminators.put(message, discriminator);
			messages.put(discriminator, message);
			handlers.put(discriminator, (IMessageHandler<IMessage, ?>) handler.newInstance());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** The server player the client plays, or null. */
	private static EntityPlayer clientsPlayer() {
		Minecraft client = Minecraft.func_71410_x();
		if (client == null || client.field_71439_g == null || MinecraftServer.func_71276_C() == null)
			return null;
		for (EntityPlayer p : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b)
			if (p.func_70005_c_().equals(client.field_71439_g.func_70005_c_()))
				return p;
		return null;
	}

	public void sendTo(IMessage message, EntityPlayerMP player) {
		if (clientsPlayer() == player)
			deliver(message);
	}

	public void sendToDimension(IMessage message, int dimension) {
		EntityPlayer p = clientsPlayer();
		if (p != null && p.field_70170_p.field_73011_w.func_177502_q() == dimension)
			deliver(message);
	}

	public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
		EntityPlayer p = clientsPlayer();
		if (p == null || p.field_70170_p.field_73011_w.func_177502_q() != point.dimension)
			return;
		double dx = p.field_70165_t - point.x, dy = p.field_70163_u - point.y, dz = p.field_70161_v - point.z;
		if (dx * dx + dy * dy + dz * dz < point.range * point.range)
			deliver(message);
	}

	private void deliver(IMessage message) {
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(discriminators.get(message.getClass()));
		message.toBytes(buf);
		int discriminator = buf.readByte();
		try {
			IMessage decoded = (IMessage) messages.get(discriminator).newInstance();
			decoded.fromBytes(buf);
			delivered++;
			handlers.get(discriminator).onMessage(decoded, new MessageContext(Side.CLIENT));
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			buf.release();
		}
	}
}
