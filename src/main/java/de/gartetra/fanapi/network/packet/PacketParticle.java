/*
 * Describes a particle effect anchored either to a player or to a block position, and on receipt
 * turns it into a ParticleHelper added to ParticleRenderer.list. The sending constructors set the
 * anchor and the type flag, and setColor and setOffset chain extra settings. toBytes writes three
 * ints, two motion doubles, six doubles of colour and offset, a type byte, then the anchor.
 * fromBytes reads them back in the same order, so the two methods must change together. All the
 * particle setup happens during decoding, which leaves the Handler empty.
 */
package de.gartetra.fanapi.network.packet;

import de.gartetra.fanapi.client.ClientProxy;
import de.gartetra.fanapi.client.renderer.ParticleHelper;
import de.gartetra.fanapi.client.renderer.ParticleRenderer;

import io.netty.buffer.ByteBuf;

import java.io.UnsupportedEncodingException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketParticle implements IMessage {

	public int lifeTime, spawningRate, particleLifeTime;
	/**
	 * Only b has an explicit initializer; gravity, velocityModifier, r and g still start at 0.0 as
	 * Java field defaults.
	 */
	public double gravity, velocityModifier, r, g, b = 0.0;
	public double offsetX, offsetY, offsetZ = 0.0;
	public EntityPlayer entityPlayer;
	public BlockPos pos;
	/**
	 * True means the effect follows entityPlayer and false means it sits at pos; toBytes encodes
	 * these as type byte 1 and 2.
	 */
	public boolean type;

	public PacketParticle() {
	}

	/**
	 * Protected, so callers outside the package or subclasses must use the player or position
	 * constructor, which also sets the anchor and type.
	 */
	protected PacketParticle(int lifeTime, int spawningRate, int particleLifeTime, double gravity, double velocityModifier) {
		this.lifeTime = lifeTime;
		this.spawningRate = spawningRate;
		this.particleLifeTime = particleLifeTime;
		this.gravity = gravity;
		this.velocityModifier = velocityModifier;
	}

	public PacketParticle(int lifeTime, EntityPlayer entityPlayer, int spawningRate, int particleLifeTime, double gravity, double velocityModifier) {
		this(lifeTime, spawningRate, particleLifeTime, gravity, velocityModifier);
		this.entityPlayer = entityPlayer;
		type = true;
	}

	public PacketParticle(int lifeTime, BlockPos pos, int spawningRate, int particleLifeTime, double gravity, double velocityModifier) {
		this(lifeTime, spawningRate, particleLifeTime, gravity, velocityModifier);
		this.pos = pos;
		type = false;
	}

	public PacketParticle setColor(double r, double g, double b) {
		this.r = r;
		this.g = g;
		this.b = b;
		return this;
	}

	public PacketParticle setOffset(double x, double y, double z) {
		this.offsetX = x;
		this.offsetY = y;
		this.offsetZ = z;
		return this;
	}

	public void fromBytes(ByteBuf bytes) {
		EntityPlayer clientPlayer = ClientProxy.getClientPlayer();
		World world = clientPlayer.field_70170_p;
		// An empty buffer leaves the packet untouched and adds no particles.
		if (bytes.readableBytes() <= 0)
			return;
		this.lifeTime = bytes.readInt();
		this.spawningRate = bytes.readInt();
		this.particleLifeTime = bytes.readInt();
		this.gravity = bytes.readDouble();
		this.velocityModifier = bytes.readDouble();
		this.r = bytes.readDouble();
		this.g = bytes.readDouble();
		this.b = bytes.readDouble();
		this.offsetX = bytes.readDouble();
		this.offsetY = bytes.readDouble();
		this.offsetZ = bytes.readDouble();

		// A type byte other than 1 or 2 reads no anchor and adds nothing.
		int type = bytes.readByte();

		if (type == 1) {// TypePlayer
			// The name has no length prefix, so every byte left after the type byte is taken as
			// the UTF-8 name.
			byte[] nameBytes = new byte[bytes.readableBytes()];
			int index = 0;
			while (bytes.isReadable()) {
				byte value = bytes.readByte();
				nameBytes[index] = value;
				index++;
			}
			String username;
			try {
				username = new String(nameBytes, "UTF8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return;
			}

			// If no player in the client world has the name, the effect is dropped without an
			// error.
			EntityPlayer entityPlayer = world.func_72924_a(username);
			if (entityPlayer != null) {
				ParticleHelper helper = new ParticleHelper(this.offsetX, this.offsetY, this.offsetZ, this.spawningRate, this.particleLifeTime, this.gravity, this.velocityModifier, this.lifeTime, entityPlayer);
				// Colours travel as doubles, but setColor takes floats, so the values are narrowed
				// here.
				helper.setColor((float) this.r, (float) this.g, (float) this.b);
				ParticleRenderer.list.add(helper);
			}
		} else if (type == 2) {// PosType
			int x = bytes.readInt();
			int y = bytes.readInt();
			int z = bytes.readInt();
			// Block coordinates reach ParticleHelper as three ints rather than as a BlockPos.
			ParticleHelper helper = new ParticleHelper(this.offsetX, this.offsetY, this.offsetZ, this.spawningRate, this.particleLifeTime, this.gravity, this.velocityModifier, this.lifeTime, x, y, z);
			helper.setColor((float) this.r, (float) this.g, (float) this.b);
			ParticleRenderer.list.add(helper);
		}

	}

	public void toBytes(ByteBuf bytes) {
		bytes.writeInt(this.lifeTime);
		bytes.writeInt(this.spawningRate);
		bytes.writeInt(this.particleLifeTime);
		bytes.writeDouble(this.gravity);
		bytes.writeDouble(this.velocityModifier);
		bytes.writeDouble(this.r);
		bytes.writeDouble(this.g);
		bytes.writeDouble(this.b);
		bytes.writeDouble(this.offsetX);
		bytes.writeDouble(this.offsetY);
		bytes.writeDouble(this.offsetZ);
		// If entityPlayer or pos is null, the exception is printed and the buffer ends right after
		// the type byte.
		try {
			if (type) {
				bytes.writeByte(1);// TypePlayer
				byte[] nameBytes = this.entityPlayer.func_146103_bH().getName().getBytes("UTF8");
				bytes.writeBytes(nameBytes);
			} else {
				bytes.writeByte(2);// TypePOS
				bytes.writeInt(this.pos.func_177958_n());
				bytes.writeInt(this.pos.func_177956_o());
				bytes.writeInt(this.pos.func_177952_p());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static class Handler implements IMessageHandler<PacketParticle, IMessage> {
		public IMessage onMessage(PacketParticle message, MessageContext ctx) {
			return null;
		}
	}

}
