// Stand-in for the game's settings (not part of the mod).
package net.minecraft.client.settings;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.entity.player.EnumPlayerModelParts;

public class GameSettings {
    public KeyBinding field_74351_w = new KeyBinding("key.forward", 17);
    public KeyBinding field_74368_y = new KeyBinding("key.back", 31);
    public KeyBinding field_74370_x = new KeyBinding("key.left", 30);
    public KeyBinding field_74366_z = new KeyBinding("key.right", 32);
    public KeyBinding field_74314_A = new KeyBinding("key.jump", 57);
    public KeyBinding field_74311_E = new KeyBinding("key.sneak", 42);
    public KeyBinding field_151444_V = new KeyBinding("key.sprint", 29);
    public KeyBinding field_74312_F = new KeyBinding("key.attack", -100);
    public KeyBinding field_74313_G = new KeyBinding("key.use", -99);
    public float field_74333_Y = 1.0F;
    public int field_74320_O;
    private final Set<EnumPlayerModelParts> modelParts = EnumSet.allOf(EnumPlayerModelParts.class);

    public void func_178878_a(EnumPlayerModelParts part, boolean enabled) {
        if (enabled) {
            this.modelParts.add(part);
        } else {
            this.modelParts.remove(part);
        }
    }

    public Set<EnumPlayerModelParts> func_178876_d() {
        return this.modelParts;
    }

    public boolean field_181151_V = true;
    public int field_74335_Z;

    /** Whether the user holds the binding's key on the keyboard. */
    public static boolean func_100015_a(KeyBinding key) {
        // Reads the binding's keyHeld flag, unlike the game, which polls the keyboard, or the
        // mouse button for a negative key code.
        return key.keyHeld;
    }
}
