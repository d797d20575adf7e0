package META_INF.byCCBlueX.LiquidBounce;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/**
 * Base of the client's modules: its name, description, category and key bind come from {@link ModuleInfo};
 * it gets events while it is enabled.
 */
public class Module implements Listenable {
    public static final Minecraft mc = Minecraft.func_71410_x();

    private final String name;
    private final String description;
    private final ModuleCategory category;
    private int keyBind;
    private boolean state;

    public Module() {
        final ModuleInfo info = this.getClass().getAnnotation(ModuleInfo.class);
        this.name = info.name();
        this.description = info.description();
        this.category = info.category();
        this.keyBind = info.keyBind();
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    public ModuleCategory getCategory() {
        return this.category;
    }

    public String getTag() {
        return null;
    }

    public int getKeyBind() {
        return this.keyBind;
    }

    public void setKeyBind(final int keyBind) {
        this.keyBind = keyBind;
        Module.saveModules();
    }

    public boolean getState() {
        return this.state;
    }

    public boolean isEnabled() {
        return this.state;
    }

    public void setState(final boolean state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        if (state) {
            this.onEnable();
        } else {
            this.onDisable();
        }
        Module.saveModules();
    }

    public void toggle() {
        this.setState(!this.state);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public void onLoad() {
    }

    @Override
    public boolean handleEvents() {
        return this.state;
    }

    /**
     * The module's values: its fields (and its superclasses') that hold a {@link ConfigValue}.
     */
    public List<ConfigValue<?>> getValues() {
        final List<ConfigValue<?>> values = new ArrayList<>();
        for (Class<?> type = this.getClass(); type != Module.class; type = type.getSuperclass()) {
            for (final Field field : type.getDeclaredFields()) {
                if (ConfigValue.class.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        final Object value = field.get(this);
                        if (value != null) {
                            values.add((ConfigValue<?>) value);
                        }
                    } catch (final IllegalAccessException ignored) {
                    }
                }
            }
        }
        return values;
    }

    private static void saveModules() {
        final FileManager manager = ClientCore.instance.fileManager;
        if (manager != null && !ClientCore.instance.enabled) {
            manager.save(manager.modulesConfig);
        }
    }

    /** Whether the module shows as active: it is while it is enabled. */
    public boolean isHighlighted() {
        return this.state;
    }

    public void onUpdate() {
    }
}
