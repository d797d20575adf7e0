/*
 * Keeps two cursors, one over module categories and one over the modules of the chosen category,
 * plus an open flag that decides which cursor the arrow keys move. keyTyped moves the active
 * cursor with wrap-around, opens or closes the module list, or toggles the selected module. update
 * draws the category names and, when the list is open, places the chosen Category and lets it draw
 * the selector through the static accessors. Categories are created in ModuleCategory order, so
 * one index serves both the categories list and ModuleCategory.values().
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;

import org.lwjgl.input.Keyboard;

/**
 * A HUD element that lists the module categories; the arrow keys choose a category and a module
 * in it, and Enter (or the right arrow on a module) switches the module. The chosen category's
 * modules are drawn by its Category, with the selector on the chosen module.
 */
public class ToggleModuleElement extends Element {
    private static final int WIDTH = 60;
    private FontRenderer font = Fonts.fontA;
    private int categoryIndex;
    private int moduleIndex;
    private boolean open;
    /**
     * One Category per ModuleCategory, in the same order. getModules reuses each Category's own
     * module list.
     */
    final List<Category> categories = new ArrayList<>();
    private final IntValue rowHeightValue = new IntValue("RowHeight", 12);
    private final BooleanValue gradientValue = new BooleanValue("Gradient", false);
    private final IntValue textOffsetValue = new IntValue("TextOffset", 2);
    private final BooleanValue textShadowValue = new BooleanValue("TextShadow", true);
    /**
     * Offset of the selector within the module list, equal to moduleIndex rows of RowHeight
     * pixels. It is set in update and read by Category through getSelectorY.
     */
    private float selectorY;

    public ToggleModuleElement() {
        for (final ModuleCategory category : ModuleCategory.values()) {
            this.categories.add(Category.create(this, category.name()));
        }
    }

    /**
     * Package-level accessors that let Category read this element's private settings and selector
     * position.
     */
    static FontRenderer getFontRenderer(ToggleModuleElement element) {
        return element.font;
    }

    static IntValue getRowHeightValue(ToggleModuleElement element) {
        return element.rowHeightValue;
    }

    static BooleanValue getGradientValue(ToggleModuleElement element) {
        return element.gradientValue;
    }

    static float getSelectorY(ToggleModuleElement element) {
        return element.selectorY;
    }

    static IntValue getTextOffsetValue(ToggleModuleElement element) {
        return element.textOffsetValue;
    }

    static BooleanValue getTextShadowValue(ToggleModuleElement element) {
        return element.textShadowValue;
    }

    public ToggleModuleElement font(FontRenderer font) {
        this.font = font;
        return this;
    }

    public ModuleCategory getCategory() {
        return ModuleCategory.values()[this.categoryIndex];
    }

    /** The chosen category's modules, filled anew from the module manager. */
    @SuppressWarnings("unchecked")
    public List<Module> getModules() {
        // The list belongs to the Category and is cleared and refilled on every call, so a list
        // returned earlier changes when this runs again.
        final List<Module> modules = Category.getModules(this.categories.get(this.categoryIndex));
        modules.clear();
        for (final Module module : ModuleManager.getModules()) {
            if (module.getCategory() == this.getCategory()) {
                modules.add(module);
            }
        }
        return modules;
    }

    public Module getSelectedModule() {
        final List<Module> modules = this.getModules();
        // Returns null when the list is closed, or when moduleIndex is past the end, for example
        // after the category lost modules since the cursor was set.
        return this.open && this.moduleIndex < modules.size() ? modules.get(this.moduleIndex) : null;
    }

    public boolean isOpen() {
        return this.open;
    }

    @Override
    public void keyTyped(char typedChar, int keyCode) {
        // Up and down move within whichever list is active: modules when open, categories
        // otherwise. Up from 0 with 5 entries gives (0 + 5 - 1) % 5 = 4, wrapping to the last
        // entry. The count > 0 check avoids a modulo by zero on an empty category.
        final int count = this.open ? this.getModules().size() : ModuleCategory.values().length;
        switch (keyCode) {
            case Keyboard.KEY_UP:
                if (count > 0) {
                    this.setIndex((this.getIndex() + count - 1) % count);
                }
                break;
            case Keyboard.KEY_DOWN:
                if (count > 0) {
                    this.setIndex((this.getIndex() + 1) % count);
                }
                break;
            // Closing keeps moduleIndex; it is reset only when the list is opened again.
            case Keyboard.KEY_LEFT:
                this.open = false;
                break;
            case Keyboard.KEY_RIGHT:
            case Keyboard.KEY_RETURN:
                // The first press opens the list at its top; later presses toggle the module under
                // the cursor.
                if (!this.open) {
                    this.open = true;
                    this.moduleIndex = 0;
                } else if (this.getSelectedModule() != null) {
                    this.getSelectedModule().toggle();
                }
                break;
        }
    }

    private int getIndex() {
        return this.open ? this.moduleIndex : this.categoryIndex;
    }

    private void setIndex(int index) {
        if (this.open) {
            this.moduleIndex = index;
        } else {
            this.categoryIndex = index;
        }
    }

    @Override
    public void update() {
        final int[] position = this.getPosition();
        for (int i = 0; i < this.categories.size(); i++) {
            // Category names are drawn WIDTH pixels left of the position, one font height apart,
            // with the chosen one in the click GUI blue.
            this.font.func_175065_a(Category.getName(this.categories.get(i)), position[0] - WIDTH, position[1] + i * this.font.field_78288_b,
                    i == this.categoryIndex ? new Color(0, 148, 255).getRGB() : Color.WHITE.getRGB(), true);
        }
        if (this.open) {
            // The open category's modules stand in a box left of the names, as wide as the widest name and 7 pixels
            int width = 0;
            for (final Module module : this.getModules()) {
                width = Math.max(width, this.font.func_78256_a(module.getName()) + 7);
            }
            final Category open = this.categories.get(this.categoryIndex);
            // The module box ends 2 pixels left of the name column. With position x 200 and a
            // widest name of 33 (width 40), its left edge is 200 - 60 - 40 - 2 = 98.
            Category.setPosX(open, position[0] - WIDTH - width - 2);
            this.selectorY = this.moduleIndex * this.rowHeightValue.getValue();
            Category.renderEntries(open, (int) Category.getPosX(open), position[1], new Color(0, 148, 255).getRGB(),
                    new Color(0, 0, 0, 150).getRGB(), new Color(0, 148, 255).getRGB(), Color.WHITE.getRGB(), false);
        }
    }

    @Override
    public boolean isHovered(int mouseX, int mouseY) {
        final int[] position = this.getPosition();
        // The hover area covers only the category column, not the open module box.
        return mouseX >= position[0] - WIDTH && mouseY >= position[1] && mouseX <= position[0]
                && mouseY <= position[1] + ModuleCategory.values().length * this.font.field_78288_b;
    }
}
