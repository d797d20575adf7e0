// Stand-in for the game's movement input (not part of the mod).
package net.minecraft.util;

public class MovementInput {
    public float field_78902_a;
    public float field_78900_b;
    public boolean field_78901_c;
    public boolean field_78899_d;

    /** Updates the input for the player's tick; this plain input keeps what was set. */
    public void func_78898_a() {
    }
}
