package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ChatComponentText;

/**
 * Tells the player something in the chat.
 */
public final class NotifyPlayer {
    private NotifyPlayer() {
    }

    /** With no player (no world loaded), the message is logged. */
    public static void notifyPlayer(final String message) {
        if (Minecraft.func_71410_x().field_71439_g == null) {
            ClientLogger.getLogger().info(message);
            return;
        }
        Minecraft.func_71410_x().field_71439_g.func_145747_a(new ChatComponentText(message));
    }
}
