// Stand-in for the game's skin layers (not part of the mod).
package net.minecraft.entity.player;

public enum EnumPlayerModelParts {
    CAPE, JACKET, LEFT_SLEEVE, RIGHT_SLEEVE, LEFT_PANTS_LEG, RIGHT_PANTS_LEG, HAT
}
