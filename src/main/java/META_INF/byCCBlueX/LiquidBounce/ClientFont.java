package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.client.gui.FontRenderer;

/**
 * One of the client's fonts, known by its name and size. Its glyphs are not drawn here: it measures
 * and draws through the game's font renderer.
 */
public class ClientFont extends FontRenderer {
    private final String name;
    private final int size;

    public ClientFont(String name, int size) {
        this.name = name;
        this.size = size;
    }

    public String getName() {
        return this.name;
    }

    public int getSize() {
        return this.size;
    }

    public int drawString(String text, float x, float y, int color) {
        return this.func_175065_a(text, x, y, color, false);
    }

    public int drawCenteredString(String text, int x, int y, int color, boolean shadow) {
        return this.func_175065_a(text, x - this.func_78256_a(text) / 2.0F, y, color, shadow);
    }
}
