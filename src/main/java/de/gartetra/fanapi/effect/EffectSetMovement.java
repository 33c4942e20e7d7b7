/*
 * Writes a configured value, through reflection, into a float field of the target player's
 * field_71075_bZ object.
 */
package de.gartetra.fanapi.effect;

import de.gartetra.fanapi.collection.Collection;

import java.lang.reflect.Field;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EffectSetMovement extends Effect {
    public double value;

    public EffectSetMovement(int priority, double value) {
        super(priority);
        this.value = value;
    }

    @Override
    public void executeEffect(Collection collection, World world, EntityPlayer origin, EntityPlayer target) {
        try {
            // the capabilities field is looked up by its declared index, not by name
            Field[] fields = target.field_71075_bZ.getClass().getDeclaredFields();

            Field field = fields[6];
            field.setAccessible(true);
            // The double is narrowed to float. Any exception, such as the class declaring fewer
            // than seven fields or that field not being a float, is printed and swallowed, and the
            // player is left unchanged.
            field.setFloat(target.field_71075_bZ, (float) value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
