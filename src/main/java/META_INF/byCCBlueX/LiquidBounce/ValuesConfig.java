package META_INF.byCCBlueX.LiquidBounce;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.commons.io.FileUtils;

/**
 * The modules' values.
 */
public class ValuesConfig extends FileConfig {
    public ValuesConfig(final File file) {
        super(file);
    }

    @Override
    protected void load() throws IOException {
        final JsonElement json = new JsonParser().parse(FileUtils.readFileToString(this.getFile(), StandardCharsets.UTF_8));
        if (!json.isJsonObject()) {
            return;
        }
        for (final Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            final Module module = ModuleManager.getModule(entry.getKey());
            if (module == null || !entry.getValue().isJsonObject()) {
                continue;
            }
            final JsonObject object = entry.getValue().getAsJsonObject();
            for (final ConfigValue<?> value : module.getValues()) {
                // A name that several values of the module share has one entry, which none of them reads
                if (object.has(value.getName()) && module.getValues().stream().filter(other -> other.getName().equals(value.getName())).count() == 1) {
                    try {
                        value.fromJson(object.get(value.getName()));
                    } catch (final RuntimeException exception) {
                        ClientLogger.getLogger().error("Failed to load value " + value.getName() + " of module " + module.getName(), exception);
                    }
                }
            }
        }
    }

    @Override
    protected void save() throws IOException {
        final JsonObject json = new JsonObject();
        for (final Module module : ModuleManager.getModules()) {
            final JsonObject object = new JsonObject();
            for (final ConfigValue<?> value : module.getValues()) {
                object.add(value.getName(), value.toJson());
            }
            json.add(module.getName(), object);
        }
        FileUtils.writeStringToFile(this.getFile(), new GsonBuilder().setPrettyPrinting().create().toJson(json), StandardCharsets.UTF_8);
    }
}
