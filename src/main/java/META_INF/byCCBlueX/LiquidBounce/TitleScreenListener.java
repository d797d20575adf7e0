package META_INF.byCCBlueX.LiquidBounce;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;

/**
 * Hangs the client's screens on the game's title screen: a button each for the account manager, the script manager,
 * the info screen and the HUD editor, which opens its screen (with the title screen as parent where it takes one).
 */
public class TitleScreenListener {
    @EventTarget
    public void onScreen(final ScreenEvent event) {
        if (!(event.getGuiScreen() instanceof GuiMainMenu)) {
            return;
        }
        final GuiScreen menu = event.getGuiScreen();
        final List<Supplier<GuiScreen>> screens = Arrays.asList(AltManager::new, () -> new ScriptManagerGui(menu),
                () -> new InfoScreen(menu), HudEditorScreen::new);
        final String[] labels = {"Accounts", "Scripts", "Info", "HUD editor"};
        for (int i = 0; i < labels.length; i++) {
            final Supplier<GuiScreen> screen = screens.get(i);
            menu.field_146292_n.add(new GuiButton(100 + i, 5, 5 + i * 24, 98, 20, labels[i]) {
                @Override
                public boolean func_146116_c(final Minecraft mc, final int mouseX, final int mouseY) {
                    final boolean pressed = super.func_146116_c(mc, mouseX, mouseY);
                    if (pressed) {
                        mc.func_147108_a(screen.get());
                    }
                    return pressed;
                }
            });
        }
    }
}
