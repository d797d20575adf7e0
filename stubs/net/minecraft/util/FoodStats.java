// Stand-in for the game's hunger (not part of the mod).
package net.minecraft.util;

public class FoodStats {
    public int field_75127_a = 20;

    public int func_75116_a() {
        return this.field_75127_a;
    }
}
