package META_INF.byCCBlueX.LiquidBounce;

import java.awt.Color;

import org.lwjgl.input.Keyboard;

/**
 * Opens the click GUI (right shift) and gives the colour of its switched-on buttons.
 */
@ModuleInfo(name = "ClickGUI", description = "Opens the click GUI.", category = ModuleCategory.RENDER, keyBind = Keyboard.KEY_RSHIFT)
public class ThemeModule extends Module {
    public static Color getColor() {
        return new Color(0, 148, 255);
    }

    @Override
    public void onEnable() {
        mc.func_147108_a(ClientCore.instance.clickGui);
        this.setState(false);
    }
}
