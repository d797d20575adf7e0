// Stand-in for the game's tick timer (not part of the mod).
package net.minecraft.util;

public class Timer {
    public float field_74278_d = 1.0F;
    public float field_74281_c;
    final float ticksPerSecond;

    public Timer(float ticksPerSecond) {
        this.ticksPerSecond = ticksPerSecond;
    }
}
