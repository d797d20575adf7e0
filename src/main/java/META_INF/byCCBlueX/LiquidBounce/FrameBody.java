/*
 * Wraps one JSON object as the payload of a frame. It is either built empty for sending or parsed
 * from text on receipt, filled with string properties by put, and turned back into compact JSON by
 * toString.
 */
package META_INF.byCCBlueX.LiquidBounce;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * The JSON object that a frame carries.
 */
public class FrameBody {
    private final JsonObject json;

    public FrameBody() {
        this.json = new JsonObject();
    }

    /**
     * A parse error, or valid JSON that is not an object such as an array, is reported as
     * InvalidFormatException, so callers handle one exception type.
     */
    public FrameBody(String raw) throws InvalidFormatException {
        try {
            JsonElement element = JsonParser.parseString(raw);
            if (!element.isJsonObject()) {
                throw new InvalidFormatException("Not a JSON object: " + raw);
            }
            this.json = element.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new InvalidFormatException(e.getMessage());
        }
    }

    public void put(String key, String value) {
        this.json.addProperty(key, value);
    }

    /** The string under the key, or null where there is none. */
    public String get(String key) {
        return this.json.has(key) ? this.json.get(key).getAsString() : null;
    }

    @Override
    public String toString() {
        return this.json.toString();
    }
}
