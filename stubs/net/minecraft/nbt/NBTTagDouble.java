// Stand-in for the game's NBT double tag (not part of the mod).
package net.minecraft.nbt;

public class NBTTagDouble extends NBTBase {
    public final double data;

    public NBTTagDouble(double data) {
        this.data = data;
    }
}
