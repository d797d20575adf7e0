// Stand-in for the game's container (not part of the mod): its window id.
package net.minecraft.inventory;

public class Container {
    public int field_75152_c;
}
