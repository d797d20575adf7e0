package META_INF.byCCBlueX.LiquidBounce;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

/**
 * The client's fonts, each known by a name and a size; the game's own font is "Minecraft" of size -1.
 */
public final class Fonts {
    private static final List<FontRenderer2> loadedFonts = new ArrayList<>();

    public static FontRenderer2 font;
    public static FontRenderer2 fontA;
    public static FontRenderer2 fontB;
    public static FontRenderer2 defaultFont;
    public static FontRenderer2 mainFont;
    public static FontRenderer2 textFont;
    public static FontRenderer2 titleFont;

    private Fonts() {
    }

    public static void loadFonts() {
        font = load("Roboto", 20);
        fontA = load("Roboto Bold", 40);
        fontB = load("Roboto", 35);
        defaultFont = load("Roboto", 30);
        mainFont = load("Roboto", 40);
        textFont = load("Roboto", 20);
        titleFont = load("Roboto Bold", 60);
    }

    /** The loaded font of that name and size, loaded now if it isn't yet. */
    public static FontRenderer create(String name, int size) {
        return name.equals("Minecraft") ? Minecraft.func_71410_x().field_71466_p : load(name, size);
    }

    private static FontRenderer2 load(String name, int size) {
        for (final FontRenderer2 loaded : loadedFonts) {
            if (loaded.getName().equals(name) && loaded.getSize() == size) {
                return loaded;
            }
        }
        final FontRenderer2 created = new FontRenderer2(name, size);
        loadedFonts.add(created);
        return created;
    }

    /** The name and size of a font. */
    public static Object[] getFontDetails(FontRenderer fontRenderer) {
        if (fontRenderer instanceof FontRenderer2) {
            return new Object[]{((FontRenderer2) fontRenderer).getName(), ((FontRenderer2) fontRenderer).getSize()};
        }
        return new Object[]{"Minecraft", -1};
    }
}
