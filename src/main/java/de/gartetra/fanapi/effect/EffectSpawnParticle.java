/*
 * Asks clients to show particles by sending a PacketParticle through
 * NetworkHandler.sendPacketToAllAround, with origin as the reference player. The effect renders
 * nothing itself; it only copies its configured values into the packet. The player overload
 * anchors the packet to the target entity, while the coordinate overload anchors it to a BlockPos
 * built from x, y and z.
 */
package de.gartetra.fanapi.effect;

import de.gartetra.fanapi.collection.Collection;
import de.gartetra.fanapi.network.NetworkHandler;
import de.gartetra.fanapi.network.packet.PacketParticle;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class EffectSpawnParticle extends Effect {
    public int lifeTime;
    public int spawningRate;
    public int particleLifeTime;
    public double gravity;
    public double velocityModifier;
    /**
     * Colour and offset components are not constructor arguments. They are applied through the
     * chained setColor and setOffset calls, whose result is what gets sent.
     */
    public double r, g, b;
    public double offsetX, offsetY, offsetZ;

    /**
     * lifeTime, spawningRate, particleLifeTime, gravity and velocityModifier reach the packet
     * constructor unchanged, with the anchor placed between lifeTime and spawningRate.
     */
    public EffectSpawnParticle(int priority, int lifeTime, int spawningRate, int particleLifeTime, double gravity,
                               double velocityModifier, double r, double g, double b, double offsetX, double offsetY,
                               double offsetZ) {
        super(priority);
        this.lifeTime = lifeTime;
        this.spawningRate = spawningRate;
        this.particleLifeTime = particleLifeTime;
        this.gravity = gravity;
        this.velocityModifier = velocityModifier;
        this.r = r;
        this.g = g;
        this.b = b;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    @Override
    public void executeEffect(Collection collection, World world, EntityPlayer origin, EntityPlayer target) {
        NetworkHandler.sendPacketToAllAround(new PacketParticle(this.lifeTime, target, this.spawningRate,
                this.particleLifeTime, this.gravity, this.velocityModifier)
                .setColor(this.r, this.g, this.b)
                .setOffset(this.offsetX, this.offsetY, this.offsetZ), origin);
    }

    @Override
    public void executeEffect(Collection collection, World world, EntityPlayer origin, int x, int y, int z) {
        NetworkHandler.sendPacketToAllAround(new PacketParticle(this.lifeTime, new BlockPos(x, y, z), this.spawningRate,
                this.particleLifeTime, this.gravity, this.velocityModifier)
                .setColor(this.r, this.g, this.b)
                .setOffset(this.offsetX, this.offsetY, this.offsetZ), origin);
    }
}
