// Stand-in for the game's NBT tag (not part of the mod).
package net.minecraft.nbt;

public abstract class NBTBase {
}
