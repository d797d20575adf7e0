// Stand-in for the game's armour piece (not part of the mod): 0 helmet, 1 chestplate, 2 leggings, 3 boots.
package net.minecraft.item;

public class ItemArmor extends Item {
    public final int field_77881_a;

    public ItemArmor(int armorType) {
        this.field_77881_a = armorType;
    }
}
