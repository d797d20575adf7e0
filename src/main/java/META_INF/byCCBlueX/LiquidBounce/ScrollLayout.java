package META_INF.byCCBlueX.LiquidBounce;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;

/**
 * The HUD editor's panel: the values of the selected element, one a row, scrolled by the wheel.
 */
public class ScrollLayout {
    private static final int WIDTH = 150;
    private static final int ROW_HEIGHT = 15;
    private final GuiScreen screen;
    private final int x;
    private final int y;
    private int scroll;

    public ScrollLayout(GuiScreen screen, int x, int y) {
        this.screen = screen;
        this.x = x;
        this.y = y;
    }

    /** The values of the element selected in the HUD editor. */
    public List<ConfigValue<?>> getValues() {
        final List<ConfigValue<?>> values = new ArrayList<>();
        final Element element = this.screen instanceof HudEditorScreen ? ((HudEditorScreen) this.screen).selectedElement : null;
        if (element != null) {
            for (final Field field : element.getClass().getDeclaredFields()) {
                try {
                    field.setAccessible(true);
                    if (field.get(element) instanceof ConfigValue) {
                        values.add((ConfigValue<?>) field.get(element));
                    }
                } catch (final IllegalAccessException ignored) {
                }
            }
        }
        return values;
    }

    public void draw(int mouseX, int mouseY, int wheel) {
        if (wheel != 0 && mouseX >= this.x && mouseX <= this.x + WIDTH && mouseY >= this.y && mouseY <= this.y + this.getHeight()) {
            this.scroll = Math.max(0, Math.min(this.getValues().size() - 1, this.scroll + (wheel > 0 ? -1 : 1)));
        }
        final List<ConfigValue<?>> values = this.getValues();
        Gui.func_73734_a(this.x, this.y, this.x + WIDTH, this.y + this.getHeight(), Integer.MIN_VALUE);
        int rowY = this.y + 2;
        for (int i = this.scroll; i < values.size(); i++) {
            Minecraft.func_71410_x().field_71466_p.func_78276_b(values.get(i).getName() + ": " + values.get(i).get(), this.x + 2, rowY, 0xFFFFFF);
            rowY += ROW_HEIGHT;
        }
    }

    public int getScroll() {
        return this.scroll;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getWidth() {
        return WIDTH;
    }

    public int getHeight() {
        return Math.max(1, this.getValues().size()) * ROW_HEIGHT;
    }
}
