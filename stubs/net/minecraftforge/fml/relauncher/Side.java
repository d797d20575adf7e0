// Stand-in for Forge's Side enum (not part of the mod).
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
