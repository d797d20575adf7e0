package META_INF.byCCBlueX.LiquidBounce;

import java.awt.Color;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.gui.FontRenderer;

/**
 * A HUD element that lists the enabled modules sorted by the width of their names, widest first
 * (narrowest first when reversed), each line ending at the element's position.
 */
public class SortedModulesElement extends Element {
    private final BooleanValue shadow = new BooleanValue("Shadow", true);
    private final BooleanValue reverse = new BooleanValue("Reverse", false);
    private FontRenderer font = Fonts.fontB;

    public SortedModulesElement font(FontRenderer font) {
        this.font = font;
        return this;
    }

    public SortedModulesElement shadow(boolean shadow) {
        this.shadow.set(shadow);
        return this;
    }

    public SortedModulesElement withReverse(boolean reverse) {
        this.reverse.set(reverse);
        return this;
    }

    public List<Module> getSortedModules() {
        Comparator<Module> byWidth = Comparator.comparingInt(module -> this.font.func_78256_a(module.getName()));
        if (!this.reverse.get()) {
            byWidth = byWidth.reversed();
        }
        return ModuleManager.getModules().stream().filter(Module::getState).sorted(byWidth).collect(Collectors.toList());
    }

    @Override
    public void update() {
        final int[] position = this.getPosition();
        int y = position[1];
        for (final Module module : this.getSortedModules()) {
            this.font.func_175065_a(module.getName(), position[0] - this.font.func_78256_a(module.getName()), y, Color.WHITE.getRGB(), this.shadow.get());
            y += this.font.field_78288_b;
        }
    }

    @Override
    public boolean isHovered(int mouseX, int mouseY) {
        final int[] position = this.getPosition();
        final List<Module> modules = this.getSortedModules();
        final int width = modules.isEmpty() ? 0 : this.font.func_78256_a(modules.get(0).getName());
        return mouseX >= position[0] - width && mouseY >= position[1] && mouseX <= position[0]
                && mouseY <= position[1] + modules.size() * this.font.field_78288_b;
    }
}
