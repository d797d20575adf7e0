package META_INF.byCCBlueX.LiquidBounce;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;

/**
 * The click GUI's panels: where each stands and whether it is open.
 */
public class ClickGuiConfig extends FileConfig {
    public ClickGuiConfig(final File file) {
        super(file);
    }

    @Override
    protected void load() throws IOException {
        final JsonElement json = new JsonParser().parse(FileUtils.readFileToString(this.getFile(), StandardCharsets.UTF_8));
        if (!json.isJsonObject() || ClientCore.instance.clickGui == null) {
            return;
        }
        for (final Panel panel : ClientCore.instance.clickGui.panels) {
            final JsonElement element = json.getAsJsonObject().get(panel.name);
            if (element != null && element.isJsonObject()) {
                final JsonObject object = element.getAsJsonObject();
                panel.x = object.get("PosX").getAsInt();
                panel.y = object.get("PosY").getAsInt();
                panel.open = object.get("Open").getAsBoolean();
            }
        }
    }

    @Override
    protected void save() throws IOException {
        if (ClientCore.instance.clickGui == null) {
            return;
        }
        final JsonObject json = new JsonObject();
        for (final Panel panel : ClientCore.instance.clickGui.panels) {
            final JsonObject object = new JsonObject();
            object.addProperty("PosX", panel.x);
            object.addProperty("PosY", panel.y);
            object.addProperty("Open", panel.open);
            json.add(panel.name, object);
        }
        FileUtils.writeStringToFile(this.getFile(), new GsonBuilder().setPrettyPrinting().create().toJson(json), StandardCharsets.UTF_8);
    }
}
