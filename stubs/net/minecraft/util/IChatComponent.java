// Stand-in for the game's chat text (not part of the mod).
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public interface IChatComponent {
    String func_150260_c();

    class Serializer {
        /** Reads the "text" of a JSON chat component. */
        public static IChatComponent func_150699_a(String json) {
            JsonElement element = new JsonParser().parse(json);
            if (element.isJsonObject() && element.getAsJsonObject().has("text")) {
                return new ChatComponentText(element.getAsJsonObject().get("text").getAsString());
            }
            return new ChatComponentText(element.isJsonPrimitive() ? element.getAsString() : "");
        }
    }
}
