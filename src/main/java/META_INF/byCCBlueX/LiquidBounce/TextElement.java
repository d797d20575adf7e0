/*
 * Draws a single line of text at the element's position with a chosen colour, shadow, bold flag
 * and font, and reports whether the mouse lies over the drawn text. The setters each return the
 * element, so a setup can be written as one chained expression.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.awt.Color;

import net.minecraft.client.gui.FontRenderer;

/**
 * A HUD element that shows a line of text.
 */
public class TextElement extends Element {
    private String text = "";
    private final BooleanValue shadow = new BooleanValue("Shadow", true);
    private final BooleanValue bold = new BooleanValue("Bold", false);
    private final IntValue color = new IntValue("Color", Color.WHITE.getRGB());
    private FontRenderer font = Fonts.fontA;

    public TextElement name(String text) {
        this.text = text;
        return this;
    }

    public TextElement shadow(boolean shadow) {
        this.shadow.set(shadow);
        return this;
    }

    public TextElement bold(boolean bold) {
        this.bold.set(bold);
        return this;
    }

    public TextElement color(Color color) {
        this.color.set(color.getRGB());
        return this;
    }

    public TextElement font(FontRenderer font) {
        this.font = font;
        return this;
    }

    /**
     * Bold is applied by prefixing the section-sign formatting code l. Drawing and the hover width
     * measurement both use this text, so the hover box widens along with bold text.
     */
    private String getDisplayText() {
        return this.bold.get() ? "\u00a7l" + this.text : this.text;
    }

    @Override
    public void update() {
        final int[] position = this.getPosition();
        this.font.func_175065_a(this.getDisplayText(), position[0], position[1], this.color.get(), this.shadow.get());
    }

    @Override
    public boolean isHovered(int mouseX, int mouseY) {
        final int[] position = this.getPosition();
        return mouseX >= position[0] && mouseY >= position[1] && mouseX <= position[0] + this.font.func_78256_a(this.getDisplayText())
                && mouseY <= position[1] + this.font.field_78288_b;
    }
}
