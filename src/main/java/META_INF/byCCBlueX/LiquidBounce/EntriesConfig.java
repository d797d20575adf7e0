package META_INF.byCCBlueX.LiquidBounce;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * The config file of the chat command's entries: names, each with a value (the name itself when none is given).
 */
public class EntriesConfig extends FileConfig {
    private final List<Entry> entries = new ArrayList<>();

    public EntriesConfig(final File file) {
        super(file);
    }

    /** Adds an entry whose value is its name; false when the name is already there. */
    public boolean addEntry(final String name) {
        return this.addEntry(name, name);
    }

    /** Adds an entry with the given value; false when the name is already there. */
    public boolean addEntry(final String name, final String value) {
        for (final Entry entry : this.entries) {
            if (entry.getName().equals(name)) {
                return false;
            }
        }
        this.entries.add(new Entry(this, name, value));
        return true;
    }

    /** Removes the entry of the name; false when there is none. */
    public boolean removeEntry(final String name) {
        return this.entries.removeIf(entry -> entry.getName().equals(name));
    }

    public List<Entry> getEntries() {
        return this.entries;
    }

    public void reset() {
        this.entries.clear();
    }

    @Override
    protected void load() throws IOException {
        this.entries.clear();
        final JsonElement json = new JsonParser().parse(FileUtils.readFileToString(this.getFile(), StandardCharsets.UTF_8));
        if (!json.isJsonArray()) {
            return;
        }
        for (final JsonElement element : json.getAsJsonArray()) {
            final JsonObject object = element.getAsJsonObject();
            this.addEntry(object.get("name").getAsString(), object.get("value").getAsString());
        }
    }

    @Override
    protected void save() throws IOException {
        final JsonArray json = new JsonArray();
        for (final Entry entry : this.entries) {
            final JsonObject object = new JsonObject();
            object.addProperty("name", entry.getName());
            object.addProperty("value", entry.getValue());
            json.add(object);
        }
        FileUtils.writeStringToFile(this.getFile(), new GsonBuilder().setPrettyPrinting().create().toJson(json), StandardCharsets.UTF_8);
    }
}
