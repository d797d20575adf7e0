/*
 * Draws the name of each enabled module, one font line apart, downward from the element's
 * position, in the order ModuleManager returns them. The font, shadow and color setters return
 * this so they can be chained. isHovered rebuilds the same list and tests the mouse against a box
 * as wide as the longest name and one line high per module.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.awt.Color;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.gui.FontRenderer;

/**
 * A HUD element that lists the enabled modules, one a line.
 */
public class EnabledModulesElement extends Element {
    private final BooleanValue shadow = new BooleanValue("Shadow", true);
    private final IntValue color = new IntValue("Color", Color.WHITE.getRGB());
    private FontRenderer font = Fonts.fontB;

    public EnabledModulesElement font(FontRenderer font) {
        this.font = font;
        return this;
    }

    public EnabledModulesElement shadow(boolean shadow) {
        this.shadow.set(shadow);
        return this;
    }

    public EnabledModulesElement color(Color color) {
        this.color.set(color.getRGB());
        return this;
    }

    public List<Module> getShownModules() {
        // Rebuilt on every call, so the list follows module toggles without any refresh step.
        return ModuleManager.getModules().stream().filter(Module::getState).collect(Collectors.toList());
    }

    @Override
    public void update() {
        final int[] position = this.getPosition();
        int y = position[1];
        for (final Module module : this.getShownModules()) {
            this.font.func_175065_a(module.getName(), position[0], y, this.color.get(), this.shadow.get());
            y += this.font.field_78288_b;
        }
    }

    @Override
    public boolean isHovered(int mouseX, int mouseY) {
        final int[] position = this.getPosition();
        int width = 0;
        final List<Module> modules = this.getShownModules();
        for (final Module module : modules) {
            width = Math.max(width, this.font.func_78256_a(module.getName()));
        }
        // With no module enabled, the width and height are both 0 and the box shrinks to the
        // single point at the position.
        return mouseX >= position[0] && mouseY >= position[1] && mouseX <= position[0] + width
                && mouseY <= position[1] + modules.size() * this.font.field_78288_b;
    }
}
