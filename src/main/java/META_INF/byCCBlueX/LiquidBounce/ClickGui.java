package META_INF.byCCBlueX.LiquidBounce;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;

/**
 * The click GUI: a panel for each module category that lists its modules (a left click switches a module, a right
 * click shows or hides its values, and a left click on a value changes it), then the panel of TargetsPanel.
 */
public class ClickGui extends GuiScreen {
    final List<Panel> panels = new ArrayList<>();

    public ClickGui() {
        // One row every 105 pixels, wrapped onto the next row at the screen's width
        final int screenWidth = new ScaledResolution(Module.mc).func_78326_a();
        int x = 5;
        int y = 5;
        for (final ModuleCategory category : ModuleCategory.values()) {
            this.panels.add(new Panel(category.name(), x, y, 100, 18, false) {
                @Override
                public void registerEntries() {
                    for (final Module module : ModuleManager.getModules()) {
                        if (module.getCategory() == category) {
                            final ModuleButton button = new ModuleButton(module);
                            this.getEntries().add(button);
                            for (final ConfigValue<?> value : module.getValues()) {
                                this.getEntries().add(new ValueButton(button, value));
                            }
                        }
                    }
                }
            });
            x += 105;
            if (x + 100 > screenWidth) {
                x = 5;
                y += 23;
            }
        }
        try {
            this.panels.add(new TargetsPanel(this, "Targets", x, y, 100, 18, false));
        } catch (final Throwable throwable) {
            throw new IllegalStateException(throwable);
        }
    }

    @Override
    public void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
        for (final Panel panel : this.panels) {
            panel.drawScreen(mouseX, mouseY);
        }
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_73864_a(final int mouseX, final int mouseY, final int mouseButton) {
        // The panel drawn last, on top, takes the click first
        for (final Panel panel : com.google.common.collect.Lists.reverse(this.panels)) {
            if (panel.mouseClicked(mouseX, mouseY, mouseButton)) {
                return;
            }
        }
    }

    @Override
    protected void func_146286_b(final int mouseX, final int mouseY, final int state) {
        for (final Panel panel : this.panels) {
            panel.mouseReleased();
        }
    }

    /** On close the panels' places are saved. */
    @Override
    public void func_146281_b() {
        ClientCore.instance.fileManager.save(ClientCore.instance.fileManager.clickGuiConfig);
    }

    /** A module: coloured while it is enabled. */
    static class ModuleButton extends PanelButton {
        final Module module;
        boolean expanded;

        ModuleButton(final Module module) {
            super(module.getName());
            this.module = module;
        }

        @Override
        public String getDisplayName() {
            this.color = this.module.getState() ? ThemeModule.getColor().getRGB() : Integer.MAX_VALUE;
            return super.getDisplayName();
        }

        @Override
        public void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) {
            if (mouseButton == 0) {
                this.module.toggle();
            } else if (mouseButton == 1) {
                this.expanded = !this.expanded;
            }
        }
    }

    /** A value of a module, shown while the module's button is expanded. */
    static class ValueButton extends PanelButton {
        private final ModuleButton owner;
        final ConfigValue<?> value;

        ValueButton(final ModuleButton owner, final ConfigValue<?> value) {
            super(value.getName());
            this.owner = owner;
            this.value = value;
        }

        @Override
        public boolean isVisible() {
            return super.isVisible() && this.owner.expanded;
        }

        @Override
        public String getDisplayName() {
            return super.getDisplayName() + ": " + this.value.getValue();
        }

        /** A boolean is switched, a list goes on to its next entry, a number is set where the button is clicked. */
        @Override
        public void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) {
            if (mouseButton != 0) {
                return;
            }
            final float part = (mouseX - this.x) / (float) this.width;
            if (this.value instanceof BooleanValue) {
                ((BooleanValue) this.value).syncValue(!((BooleanValue) this.value).getValue());
            } else if (this.value instanceof ListValue) {
                final ListValue list = (ListValue) this.value;
                final List<String> entries = Arrays.asList(list.getValues());
                list.syncValue(entries.get((entries.indexOf(list.getValue()) + 1) % entries.size()));
            } else if (this.value instanceof IntValue) {
                final IntValue number = (IntValue) this.value;
                number.syncValue(Math.round(number.getMinimum() + (number.getMaximum() - number.getMinimum()) * part));
            } else if (this.value instanceof FloatValue) {
                final FloatValue number = (FloatValue) this.value;
                number.syncValue(number.getMinimum() + (number.getMaximum() - number.getMinimum()) * part);
            }
        }
    }
}
