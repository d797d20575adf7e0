// Stand-in for the game's NBT text parser (not part of the mod): reads the text as lenient JSON into compounds,
// lists, numbers and strings.
package net.minecraft.nbt;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.util.Map;

public class JsonToNBT {
    public static NBTTagCompound func_180713_a(String text) throws NBTException {
        try {
            JsonElement json = new JsonParser().parse(text);
            if (!json.isJsonObject()) {
                throw new NBTException("Invalid tag encountered, expected '{' as first char.");
            }
            return (NBTTagCompound) toTag(json);
        } catch (RuntimeException exception) {
            throw new NBTException(exception.getMessage());
        }
    }

    private static Object toTag(JsonElement json) {
        if (json.isJsonObject()) {
            NBTTagCompound compound = new NBTTagCompound();
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                compound.tags.put(entry.getKey(), toTag(entry.getValue()));
            }
            return compound;
        }
        if (json.isJsonArray()) {
            NBTTagList list = new NBTTagList();
            for (JsonElement element : json.getAsJsonArray()) {
                Object tag = toTag(element);
                list.func_74742_a(tag instanceof NBTBase ? (NBTBase) tag : new NBTTagDouble(((Number) tag).doubleValue()));
            }
            return list;
        }
        // Any leaf, quoted text included, becomes an Integer or Double whenever it parses as one,
        // while the game keeps quoted text a string and gives typed number tags.
        String value = json.getAsString();
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException notInt) {
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException notNumber) {
                return value;
            }
        }
    }
}
