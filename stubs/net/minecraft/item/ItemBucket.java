// Stand-in for the game's bucket (not part of the mod).
package net.minecraft.item;

public class ItemBucket extends Item {
}
