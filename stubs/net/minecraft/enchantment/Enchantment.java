// Stand-in for the game's enchantments (not part of the mod): a few of the game's enchantments by id and name.
package net.minecraft.enchantment;

import java.util.HashMap;
import java.util.Map;

public class Enchantment {
    private static final Enchantment[] byId = new Enchantment[256];
    private static final Map<String, Enchantment> byName = new HashMap<>();

    public static final Enchantment field_180310_c = new Enchantment(0, "protection");
    public static final Enchantment field_180314_l = new Enchantment(16, "sharpness");
    public static final Enchantment field_77349_p = new Enchantment(32, "efficiency");
    public static final Enchantment field_77347_r = new Enchantment(34, "unbreaking");

    public final int field_77352_x;
    private final String name;

    public Enchantment(int id, String name) {
        this.field_77352_x = id;
        this.name = name;
        byId[id] = this;
        byName.put(name, this);
    }

    public static Enchantment func_180306_c(int id) {
        return id >= 0 && id < byId.length ? byId[id] : null;
    }

    public static Enchantment func_180305_b(String name) {
        return byName.get(name);
    }

    /** The enchantment's name with its level. */
    public String func_77316_c(int level) {
        return this.name + " " + level;
    }
}
