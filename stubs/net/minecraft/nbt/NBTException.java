// Stand-in for the game's NBT parse error (not part of the mod).
package net.minecraft.nbt;

public class NBTException extends Exception {
    public NBTException(String message) {
        super(message);
    }
}
