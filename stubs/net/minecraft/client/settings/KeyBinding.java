// Stand-in for the game's key binding (not part of the mod): pressed is plain state.
package net.minecraft.client.settings;

public class KeyBinding {
    private final String description;
    private int keyCode;
    public boolean field_74513_e;

    public KeyBinding(String description, int keyCode) {
        this.description = description;
        this.keyCode = keyCode;
    }

    public boolean func_151470_d() {
        return this.field_74513_e;
    }

    public int func_151463_i() {
        return this.keyCode;
    }

    /** The key went down or up: every binding with that key code is held down (pressed) until it goes up. */
    public static void func_74510_a(int keyCode, boolean pressed) {
        for (KeyBinding binding : BINDINGS) {
            if (binding.keyCode == keyCode) {
                binding.field_74513_e = pressed;
                binding.keyHeld = pressed;
            }
        }
    }

    public int field_151474_i;
    /** The keyboard's state: the user holds this binding's key down. */
    public boolean keyHeld;

    /** The key was pressed: the binding with that key code counts one press. */
    public static void func_74507_a(int keyCode) {
        for (KeyBinding binding : BINDINGS) {
            if (binding.keyCode == keyCode) {
                binding.field_151474_i++;
            }
        }
    }

    /** Lets go of every binding (no longer pressed, no press counted), as the game does when a screen opens. */
    public static void func_74506_a() {
        for (KeyBinding binding : BINDINGS) {
            binding.field_74513_e = false;
            binding.field_151474_i = 0;
        }
    }

    private static final java.util.List<KeyBinding> BINDINGS = new java.util.ArrayList<>();

    {
        BINDINGS.add(this);
    }
}
