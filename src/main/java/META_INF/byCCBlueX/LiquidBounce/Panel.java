package META_INF.byCCBlueX.LiquidBounce;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel of the click GUI: a header with its name, dragged with the left mouse button and opened or closed with
 * the right, and under it, while it is open, its visible entries one below the other.
 */
public abstract class Panel {
    final String name;
    int x;
    int y;
    private final int width;
    private final int height;
    boolean open;
    private boolean drag;
    private int dragX;
    private int dragY;
    private final List<PanelButton> entries = new ArrayList<>();

    public Panel(final String name, final int x, final int y, final int width, final int height, final boolean open) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.open = open;
        this.registerEntries();
    }

    /** Adds the panel's entries. */
    public abstract void registerEntries();

    public List<PanelButton> getEntries() {
        return this.entries;
    }

    private void layout() {
        int entryY = this.y + this.height;
        for (final PanelButton entry : this.entries) {
            entry.visible = this.open;
            if (entry.isVisible()) {
                entry.x = this.x;
                entry.y = entryY;
                entry.width = this.width;
                entry.height = this.height;
                entryY += this.height;
            }
        }
    }

    public void drawScreen(final int mouseX, final int mouseY) {
        if (this.drag) {
            this.x = mouseX - this.dragX;
            this.y = mouseY - this.dragY;
        }
        this.layout();
        RenderUtils.drawBorderedRect(this.x, this.y, this.x + this.width, this.y + this.height, ThemeModule.getColor().getRGB());
        Module.mc.field_71466_p.func_175063_a(this.name, this.x + 3, this.y + (this.height - 8) / 2.0F, -1);
        for (final PanelButton entry : this.entries) {
            if (entry.isVisible()) {
                entry.drawScreen(mouseX, mouseY);
            }
        }
    }

    /** Passes a click to the header or to the visible entry under the mouse; tells whether one took it. */
    public boolean mouseClicked(final int mouseX, final int mouseY, final int mouseButton) {
        this.layout();
        boolean taken = false;
        if (mouseX >= this.x && mouseX < this.x + this.width && mouseY >= this.y && mouseY < this.y + this.height) {
            if (mouseButton == 0) {
                this.drag = true;
                this.dragX = mouseX - this.x;
                this.dragY = mouseY - this.y;
            } else if (mouseButton == 1) {
                this.open = !this.open;
            }
            taken = true;
        } else {
            for (final PanelButton entry : this.entries) {
                if (entry.isVisible() && entry.isHovered(mouseX, mouseY)) {
                    entry.mouseClicked(mouseX, mouseY, mouseButton);
                    taken = true;
                    break;
                }
            }
        }
        this.layout();
        return taken;
    }

    public void mouseReleased() {
        this.drag = false;
    }
}
