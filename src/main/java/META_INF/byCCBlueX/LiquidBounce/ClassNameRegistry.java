package META_INF.byCCBlueX.LiquidBounce;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The HUD element types, under the names the HUD file gives them.
 */
public final class ClassNameRegistry {
    public static final Map<Class<?>, String> classNames = new LinkedHashMap<>();

    static {
        classNames.put(EntryBuilder.class, "Text");
        classNames.put(ModuleFilterBuilder.class, "EnabledModules");
        classNames.put(ToggleModuleElement.class, "ModuleToggler");
        classNames.put(ModuleSortBuilder.class, "SortedModules");
        classNames.put(ElementSortBuilder.class, "Notifications");
        classNames.put(ItemBarOverlay.class, "Armor");
        classNames.put(ModuleSorter.class, "Model");
        classNames.put(FileLoader.class, "Image");
    }

    private ClassNameRegistry() {
    }

    public static String getName(Class<?> type) {
        return classNames.get(type);
    }
}
