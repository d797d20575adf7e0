package META_INF.byCCBlueX.LiquidBounce;

import org.lwjgl.input.Keyboard;

/**
 * Toggles the modules bound to a pressed key.
 */
public class KeyListener {
    @EventTarget
    public void onKey(final IntegrityKeyHolder event) throws Throwable {
        for (final Module module : ModuleManager.getModules()) {
            if (event.getKey() != Keyboard.KEY_NONE && module.getKeyBind() == event.getKey()) {
                module.toggle();
            }
        }
    }
}
