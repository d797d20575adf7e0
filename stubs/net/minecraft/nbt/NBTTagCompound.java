// Stand-in for the game's NBT compound tag (not part of the mod): named values as a plain map (numbers, strings, tags).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    /**
     * Plain Integer, Short and String values sit here beside tags, where the game wraps each value
     * in a tag of its type.
     */
    public final Map<String, Object> tags = new LinkedHashMap<>();

    public void func_74768_a(String key, int value) {
        this.tags.put(key, value);
    }

    public void func_74777_a(String key, short value) {
        this.tags.put(key, value);
    }

    public void func_74778_a(String key, String value) {
        this.tags.put(key, value);
    }

    public void func_74782_a(String key, NBTBase value) {
        this.tags.put(key, value);
    }

    public short func_74765_d(String key) {
        Object value = this.tags.get(key);
        return value instanceof Number ? ((Number) value).shortValue() : 0;
    }

    public String func_74779_i(String key) {
        Object value = this.tags.get(key);
        return value instanceof String ? (String) value : "";
    }

    public boolean func_74764_b(String key) {
        return this.tags.containsKey(key);
    }

    public NBTTagCompound func_74775_l(String key) {
        Object value = this.tags.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }
}
