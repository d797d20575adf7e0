package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ChatComponentText;

/**
 * Tells the player something in the chat.
 */
public final class NotifyPlayer {
    private NotifyPlayer() {
    }

    public static void notifyPlayer(final String message) {
        Minecraft.func_71410_x().field_71439_g.func_145747_a(new ChatComponentText(message));
    }
}
