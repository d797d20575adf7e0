package META_INF.byCCBlueX.LiquidBounce;

/**
 * A button of the click GUI: its label in its colour, where its panel places it. A button is visible while its
 * panel is open; a click on it is passed to mouseClicked.
 */
public class PanelButton {
    protected String label;
    protected int color = Integer.MAX_VALUE;
    int x;
    int y;
    int width;
    int height;
    boolean visible;

    public PanelButton(final String label) {
        this.label = label;
    }

    public String getDisplayName() {
        return this.label;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    /** A click of the mouse button at the point. */
    public void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) {
    }

    public boolean isHovered(final int mouseX, final int mouseY) {
        return mouseX >= this.x && mouseX < this.x + this.width && mouseY >= this.y && mouseY < this.y + this.height;
    }

    public boolean isVisible() {
        return this.visible;
    }

    /** Draws the button and its label (reading the label first, which sets the colour). */
    public void drawScreen(final int mouseX, final int mouseY) {
        final String text = this.getDisplayName();
        RenderUtils.drawBorderedRect(this.x, this.y, this.x + this.width, this.y + this.height, this.isHovered(mouseX, mouseY) ? 0x80000000 : 0x60000000);
        Module.mc.field_71466_p.func_175063_a(text, this.x + 3, this.y + (this.height - 8) / 2.0F, this.color);
    }
}
