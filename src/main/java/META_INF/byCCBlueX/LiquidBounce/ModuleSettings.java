package META_INF.byCCBlueX.LiquidBounce;

import com.google.gson.JsonParser;

import java.util.List;

import org.lwjgl.input.Keyboard;

/**
 * The modules' settings as lines of text, one setting a line: "module value-name json-value",
 * "module toggle true|false" or "module bind KEY".
 */
public final class ModuleSettings {
    private ModuleSettings() {
    }

    /** Applies the lines; a line naming no module or no value is skipped. */
    public static void load(final List<String> lines) {
        for (final String line : lines) {
            final String[] parts = line.split(" ", 3);
            final Module module = parts.length < 3 ? null : ModuleManager.getModule(parts[0]);
            if (module == null) {
                continue;
            }
            if (parts[1].equalsIgnoreCase("toggle")) {
                module.setState(Boolean.parseBoolean(parts[2]));
            } else if (parts[1].equalsIgnoreCase("bind")) {
                module.setKeyBind(Keyboard.getKeyIndex(parts[2]));
            } else {
                for (final ConfigValue<?> value : module.getValues()) {
                    if (value.getName().equalsIgnoreCase(parts[1])) {
                        value.fromJson(new JsonParser().parse(parts[2]));
                    }
                }
            }
        }
    }

    /** The lines of every module's values, states and binds, as chosen. */
    public static String serialize(final boolean values, final boolean states, final boolean binds) {
        final StringBuilder builder = new StringBuilder();
        for (final Module module : ModuleManager.getModules()) {
            if (values) {
                for (final ConfigValue<?> value : module.getValues()) {
                    builder.append(module.getName()).append(' ').append(value.getName()).append(' ')
                            .append(value.toJson()).append('\n');
                }
            }
            if (states) {
                builder.append(module.getName()).append(" toggle ").append(module.getState()).append('\n');
            }
            if (binds) {
                builder.append(module.getName()).append(" bind ").append(Keyboard.getKeyName(module.getKeyBind())).append('\n');
            }
        }
        return builder.toString();
    }
}
