// Stand-in for the game's movement input from the keyboard (not part of the mod): each tick it reads the held
// movement key bindings, as the game does.
package net.minecraft.util;

import net.minecraft.client.settings.GameSettings;

public class MovementInputFromOptions extends MovementInput {
    private final GameSettings settings;

    public MovementInputFromOptions(GameSettings settings) {
        this.settings = settings;
    }

    @Override
    public void func_78898_a() {
        this.field_78902_a = (this.settings.field_74370_x.func_151470_d() ? 1.0F : 0.0F) - (this.settings.field_74366_z.func_151470_d() ? 1.0F : 0.0F);
        this.field_78900_b = (this.settings.field_74351_w.func_151470_d() ? 1.0F : 0.0F) - (this.settings.field_74368_y.func_151470_d() ? 1.0F : 0.0F);
        this.field_78901_c = this.settings.field_74314_A.func_151470_d();
        this.field_78899_d = this.settings.field_74311_E.func_151470_d();
        if (this.field_78899_d) {
            this.field_78902_a *= 0.3F;
            this.field_78900_b *= 0.3F;
        }
    }
}
