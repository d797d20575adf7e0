// Stand-in for the game's packet (not part of the mod).
package net.minecraft.network;

public interface Packet<T> {
}
