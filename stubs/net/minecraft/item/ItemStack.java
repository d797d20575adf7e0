// Stand-in for the game's item stack (not part of the mod).
package net.minecraft.item;

import net.minecraft.block.Block;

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

    public Item func_77973_b() {
        return this.item;
    }

    public int func_77960_j() {
        return this.damage;
    }

    /** The stack used on a block's face: its item's use there. */
    public boolean func_179546_a(net.minecraft.entity.player.EntityPlayer player, net.minecraft.world.World world, net.minecraft.util.BlockPos pos,
            net.minecraft.util.EnumFacing side, float hitX, float hitY, float hitZ) {
        return this.item.func_180614_a(this, player, world, pos, side, hitX, hitY, hitZ);
    }

    public float func_150997_a(Block block) {
        return this.item.func_150893_a(this, block);
    }

    private net.minecraft.nbt.NBTTagCompound tag;

    public void func_77982_d(net.minecraft.nbt.NBTTagCompound tag) {
        this.tag = tag;
    }

    public net.minecraft.nbt.NBTTagCompound func_77978_p() {
        return this.tag;
    }

    /** Sets the display name under the "display" compound, as the game does. */
    public ItemStack func_151001_c(String name) {
        if (this.tag == null) {
            this.tag = new net.minecraft.nbt.NBTTagCompound();
        }
        if (!this.tag.func_74764_b("display")) {
            this.tag.func_74782_a("display", new net.minecraft.nbt.NBTTagCompound());
        }
        this.tag.func_74775_l("display").func_74778_a("Name", name);
        return this;
    }

    public String func_82833_r() {
        // Any Name counts here, so a Name that is not a string gives an empty string, while the
        // game takes only a string Name and otherwise falls back to the item's name.
        if (this.tag != null && this.tag.func_74775_l("display").func_74764_b("Name")) {
            return this.tag.func_74775_l("display").func_74779_i("Name");
        }
        return this.item.func_77653_i(this);
    }

    /** Adds an enchantment to the "ench" list, as the game does. */
    public void func_77966_a(net.minecraft.enchantment.Enchantment enchantment, int level) {
        if (this.tag == null) {
            this.tag = new net.minecraft.nbt.NBTTagCompound();
        }
        if (!this.tag.func_74764_b("ench")) {
            this.tag.func_74782_a("ench", new net.minecraft.nbt.NBTTagList());
        }
        net.minecraft.nbt.NBTTagCompound entry = new net.minecraft.nbt.NBTTagCompound();
        entry.func_74777_a("id", (short) enchantment.field_77352_x);
        entry.func_74777_a("lvl", (short) level);
        this.func_77986_q().func_74742_a(entry);
    }

    /**
     * This gives null when the tag has no "ench" list, whereas the game then gives an empty list.
     */
    public net.minecraft.nbt.NBTTagList func_77986_q() {
        Object list = this.tag == null ? null : this.tag.tags.get("ench");
        return list instanceof net.minecraft.nbt.NBTTagList ? (net.minecraft.nbt.NBTTagList) list : null;
    }
}
