package META_INF.byCCBlueX.LiquidBounce;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

/**
 * The client's fonts, each known by a name and a size; the game's own font is "Minecraft" of size -1.
 */
public final class Fonts {
    private static final List<ClientFont> loadedFonts = new ArrayList<>();

    public static ClientFont font;
    public static ClientFont fontA;
    public static ClientFont fontB;
    public static ClientFont defaultFont;
    public static ClientFont mainFont;
    public static ClientFont textFont;
    public static ClientFont titleFont;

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

    private static ClientFont load(String name, int size) {
        for (final ClientFont loaded : loadedFonts) {
            if (loaded.getName().equals(name) && loaded.getSize() == size) {
                return loaded;
            }
        }
        final ClientFont created = new ClientFont(name, size);
        loadedFonts.add(created);
        return created;
    }

    /** The name and size of a font. */
    public static Object[] getFontDetails(FontRenderer fontRenderer) {
        if (fontRenderer instanceof ClientFont) {
            return new Object[]{((ClientFont) fontRenderer).getName(), ((ClientFont) fontRenderer).getSize()};
        }
        return new Object[]{"Minecraft", -1};
    }
}
