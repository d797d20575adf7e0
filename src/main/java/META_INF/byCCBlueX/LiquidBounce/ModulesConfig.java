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
 * The modules' states and key binds.
 */
public class ModulesConfig extends FileConfig {
    public ModulesConfig(final File file) {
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
            if (object.has("State")) {
                module.setState(object.get("State").getAsBoolean());
            }
            if (object.has("KeyBind")) {
                module.setKeyBind(object.get("KeyBind").getAsInt());
            }
        }
    }

    @Override
    protected void save() throws IOException {
        final JsonObject json = new JsonObject();
        for (final Module module : ModuleManager.getModules()) {
            final JsonObject object = new JsonObject();
            object.addProperty("State", module.getState());
            object.addProperty("KeyBind", module.getKeyBind());
            json.add(module.getName(), object);
        }
        FileUtils.writeStringToFile(this.getFile(), new GsonBuilder().setPrettyPrinting().create().toJson(json), StandardCharsets.UTF_8);
    }
}
