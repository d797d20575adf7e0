package META_INF.byCCBlueX.LiquidBounce;

import java.awt.Color;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.gui.FontRenderer;

import org.lwjgl.input.Keyboard;

/**
 * A HUD element that lists the module categories; the arrow keys choose a category and a module
 * in it, and Enter (or the right arrow on a module) switches the module.
 */
public class ToggleModuleElement extends Element {
    private static final int WIDTH = 60;
    private FontRenderer font = Fonts.fontA;
    private int category;
    private int module;
    private boolean open;

    public ToggleModuleElement font(FontRenderer font) {
        this.font = font;
        return this;
    }

    public ModuleCategory getCategory() {
        return ModuleCategory.values()[this.category];
    }

    public List<Module> getModules() {
        return ModuleManager.getModules().stream().filter(module -> module.getCategory() == this.getCategory()).collect(Collectors.toList());
    }

    public Module getSelectedModule() {
        final List<Module> modules = this.getModules();
        return this.open && this.module < modules.size() ? modules.get(this.module) : null;
    }

    public boolean isOpen() {
        return this.open;
    }

    @Override
    public void keyTyped(char typedChar, int keyCode) {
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
            case Keyboard.KEY_LEFT:
                this.open = false;
                break;
            case Keyboard.KEY_RIGHT:
            case Keyboard.KEY_RETURN:
                if (!this.open) {
                    this.open = true;
                    this.module = 0;
                } else if (this.getSelectedModule() != null) {
                    this.getSelectedModule().toggle();
                }
                break;
        }
    }

    private int getIndex() {
        return this.open ? this.module : this.category;
    }

    private void setIndex(int index) {
        if (this.open) {
            this.module = index;
        } else {
            this.category = index;
        }
    }

    @Override
    public void update() {
        final int[] position = this.getPosition();
        final ModuleCategory[] categories = ModuleCategory.values();
        for (int i = 0; i < categories.length; i++) {
            this.font.func_175065_a(categories[i].name(), position[0] - WIDTH, position[1] + i * this.font.field_78288_b,
                    i == this.category ? new Color(0, 148, 255).getRGB() : Color.WHITE.getRGB(), true);
        }
        if (this.open) {
            final List<Module> modules = this.getModules();
            for (int i = 0; i < modules.size(); i++) {
                this.font.func_175065_a(modules.get(i).getName(), position[0] + 2, position[1] + i * this.font.field_78288_b,
                        modules.get(i).getState() ? new Color(0, 148, 255).getRGB() : Color.WHITE.getRGB(), true);
            }
        }
    }

    @Override
    public boolean isHovered(int mouseX, int mouseY) {
        final int[] position = this.getPosition();
        return mouseX >= position[0] - WIDTH && mouseY >= position[1] && mouseX <= position[0]
                && mouseY <= position[1] + ModuleCategory.values().length * this.font.field_78288_b;
    }
}
