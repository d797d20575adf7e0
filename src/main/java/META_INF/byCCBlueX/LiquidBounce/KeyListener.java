package META_INF.byCCBlueX.LiquidBounce;

import org.lwjgl.input.Keyboard;

/**
 * Toggles the modules bound to a pressed key, and passes the key to the HUD while no screen is open.
 */
public class KeyListener {
    @EventTarget
    public void onKey(final IntegrityKeyHolder event) throws Throwable {
        if (Module.mc.field_71462_r == null && Client2.instance.updater != null) {
            Client2.instance.updater.handleKey('\0', event.getKey());
        }
        for (final Module module : ModuleManager.getModules()) {
            if (event.getKey() != Keyboard.KEY_NONE && module.getKeyBind() == event.getKey()) {
                module.toggle();
            }
        }
    }
}
