/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
	private final Item item;
	public int field_77994_a;
	private int damage;

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int size) {
		this(item, size, 0);
	}

	public ItemStack(Item item, int size, int damage) {
		this.item = item;
		this.field_77994_a = size;
		this.damage = damage;
	}

	/** The item. */
	public Item func_77973_b() {
		return item;
	}

	/** Damage (metadata). */
	public int func_77952_i() {
		return damage;
	}

	/** Sets the damage, never below 0. */
	public void func_77964_b(int damage) {
		this.damage = Math.max(0, damage);
	}

	/** Max damage of the item. */
	public int func_77958_k() {
		return item.getMaxDamage();
	}

	/** Damaged: a damageable item with damage above 0. */
	public boolean func_77951_h() {
		return item.getMaxDamage() > 0 && damage > 0;
	}

	/** Writes id, count and damage. */
	public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
		nbt.func_74778_a("id", item.registryName);
		nbt.func_74768_a("Count", field_77994_a);
		nbt.func_74768_a("Damage", damage);
		return nbt;
	}

	/** A stack read from NBT, or null for an unknown item. */
	public static ItemStack func_77949_a(NBTTagCompound nbt) {
		Item item = Item.REGISTRY.get(nbt.func_74779_i("id"));
		return item == null ? null : new ItemStack(item, nbt.func_74762_e("Count"), nbt.func_74762_e("Damage"));
	}
}
