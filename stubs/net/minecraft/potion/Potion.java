// Stand-in for the game's potion types (not part of the mod): the ones the mod names, with their ids.
package net.minecraft.potion;

public class Potion {
    public static final Potion field_76439_r = new Potion(16);
    public static final Potion field_76440_q = new Potion(15);
    public final int field_76415_H;

    protected Potion(int id) {
        this.field_76415_H = id;
    }
    public static final Potion field_76424_c = new Potion(1);
}
