package META_INF.byCCBlueX.LiquidBounce;

/**
 * Toggles the modules bound to a pressed key.
 */
public class KeyListener {
    @EventTarget
    public void onKey(final IntegrityKeyHolder event) throws Throwable {
        for (final Module module : ModuleManager.getModules()) {
            if (module.getKeyBind() == event.getKey()) {
                module.toggle();
            }
        }
    }
}
