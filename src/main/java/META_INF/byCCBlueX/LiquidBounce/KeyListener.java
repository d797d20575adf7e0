package META_INF.byCCBlueX.LiquidBounce;

import org.lwjgl.input.Keyboard;

/**
 * Passes a pressed key to the HUD and toggles the modules bound to it (the game's key event fires while no screen is open).
 */
public class KeyListener {
    @EventTarget
    public void onKey(final KeyEvent event) throws Throwable {
        ClientCore.instance.hud.handleKey('\0', event.getKey());
        for (final Module module : ModuleManager.getModules()) {
            if (event.getKey() != Keyboard.KEY_NONE && module.getKeyBind() == event.getKey()) {
                module.toggle();
            }
        }
    }
}
