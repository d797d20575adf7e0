package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;

/**
 * A HUD element: its offset from the screen side its anchor names, and its scale.
 */
public abstract class Element {
    private int offsetX;
    private int offsetY;
    private float scale = 1.0F;
    private Anchor anchor = new Anchor(Anchor.SortKey.NAME, Anchor.SortOrder.ASCENDING);

    /** Draws the element (at its scale). */
    public abstract void update();

    /** Tells whether the point, in the element's scaled coordinates, lies on the element. */
    public abstract boolean isHovered(int mouseX, int mouseY);

    /** Updates the element's state once a frame, before it is drawn. */
    public void render() {
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
    }

    public void keyTyped(char typedChar, int keyCode) {
    }

    /**
     * The element's place on the screen, in its scaled coordinates: the offsets are taken from the
     * left, middle or right (SortKey NAME, SIZE, INDEX) and from the top or bottom (SortOrder
     * ASCENDING, DESCENDING) of the screen.
     */
    public int[] getPosition() {
        final ScaledResolution resolution = new ScaledResolution(Minecraft.func_71410_x());
        final int width = (int) (resolution.func_78326_a() / this.scale);
        final int height = (int) (resolution.func_78328_b() / this.scale);
        final int x;
        switch (this.anchor.getSortKey()) {
            case INDEX:
                x = width - this.offsetX;
                break;
            case SIZE:
                x = width / 2 + this.offsetX;
                break;
            default:
                x = this.offsetX;
        }
        final int y = this.anchor.getSortOrder() == Anchor.SortOrder.DESCENDING ? height - this.offsetY : this.offsetY;
        return new int[]{x, y};
    }

    public int getOffsetX() {
        return this.offsetX;
    }

    public Element setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public int getOffsetY() {
        return this.offsetY;
    }

    public Element setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public float getScale() {
        return this.scale;
    }

    public Element setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public Anchor getAnchor() {
        return this.anchor;
    }

    public Element setAnchor(Anchor anchor) {
        this.anchor = anchor;
        return this;
    }
}
