/*
 * Keeps the client's own settings as one JSON object. load reads data.json from the client's
 * folder and replaces the held object only when that file exists, then passes any stored
 * altServiceAddress to the alt service; save writes the whole object back and logs a failure
 * instead of throwing it.
 */
package META_INF.byCCBlueX.LiquidBounce;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;

/**
 * The client's own data, kept in one JSON file in the client's folder.
 */
public class DataStore {
    /**
     * The path is fixed when the object is built, so ClientCore.instance.fileManager must already
     * be set by then.
     */
    private final File file = new File(ClientCore.instance.fileManager.directory, "data.json");
    private JsonObject data = new JsonObject();

    public void load() throws IOException {
        if (this.file.exists()) {
            this.data = new JsonParser().parse(FileUtils.readFileToString(this.file, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // The alt service's address (empty while not set)
        if (this.data.has("altServiceAddress")) {
            AltManager.altService.setGeneratorAddress(this.data.get("altServiceAddress").getAsString());
        }
    }

    public void save() {
        try {
            FileUtils.writeStringToFile(this.file, this.data.toString(), StandardCharsets.UTF_8);
        } catch (final IOException exception) {
            ClientLogger.getLogger().error("Failed to save " + this.file.getName(), exception);
        }
    }
}
