// Stand-in for the game's scaled screen size (not part of the mod): the window size divided by the GUI scale.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int width;
    private final int height;
    private final int scaleFactor;

    /** The largest scale that keeps the scaled screen at least 320 by 240, as the game's automatic GUI scale. */
    public ScaledResolution(Minecraft mc) {
        int scale = 1;
        while (mc.field_71443_c / (scale + 1) >= 320 && mc.field_71440_d / (scale + 1) >= 240) {
            scale++;
        }
        this.scaleFactor = scale;
        this.width = mc.field_71443_c / scale;
        this.height = mc.field_71440_d / scale;
    }

    public int func_78326_a() {
        return this.width;
    }

    public int func_78328_b() {
        return this.height;
    }

    public int func_78325_e() {
        return this.scaleFactor;
    }
}
