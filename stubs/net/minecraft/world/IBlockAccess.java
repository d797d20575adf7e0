// Stand-in for the game's block access (not part of the mod).
package net.minecraft.world;

public interface IBlockAccess {
}
