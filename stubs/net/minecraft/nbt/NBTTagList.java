// Stand-in for the game's NBT list tag (not part of the mod): the tags as a plain list.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    public final List<NBTBase> tags = new ArrayList<>();

    public void func_74742_a(NBTBase tag) {
        this.tags.add(tag);
    }

    public boolean func_82582_d() {
        return this.tags.isEmpty();
    }

    public int func_74745_c() {
        return this.tags.size();
    }

    public NBTTagCompound func_150305_b(int index) {
        NBTBase tag = index >= 0 && index < this.tags.size() ? this.tags.get(index) : null;
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }
}
