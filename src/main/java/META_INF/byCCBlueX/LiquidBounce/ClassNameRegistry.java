/*
 * Maps each HUD element class to the name it is stored under, and getName looks a class up in that
 * map. The LinkedHashMap keeps the order of the put calls, so iterating it yields the eight types
 * in that order.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The HUD element types, under the names the HUD file gives them.
 */
public final class ClassNameRegistry {
    public static final Map<Class<?>, String> classNames = new LinkedHashMap<>();

    static {
        classNames.put(TextElement.class, "Text");
        classNames.put(EnabledModulesElement.class, "EnabledModules");
        classNames.put(ToggleModuleElement.class, "ModuleToggler");
        classNames.put(SortedModulesElement.class, "SortedModules");
        classNames.put(NotificationsElement.class, "Notifications");
        classNames.put(ItemBarOverlay.class, "Armor");
        classNames.put(ModelElement.class, "Model");
        classNames.put(ImageElement.class, "Image");
    }

    private ClassNameRegistry() {
    }

    /**
     * Lookup is by exact Class key, so a subclass or an unregistered type returns null.
     */
    public static String getName(Class<?> type) {
        return classNames.get(type);
    }
}
