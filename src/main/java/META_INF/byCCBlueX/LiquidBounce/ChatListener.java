package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.network.play.client.C01PacketChatMessage;

/**
 * Takes the player's chat lines that start with the command prefix out of the sent packets and runs them as commands.
 */
public class ChatListener {
    @EventTarget
    public void onPacket(final PacketEvent event) throws Throwable {
        if (!(event.getPacket() instanceof C01PacketChatMessage)) {
            return;
        }
        final String message = ((C01PacketChatMessage) event.getPacket()).func_149439_c();
        final CommandManager commandManager = ClientCore.instance.commandManager;
        if (commandManager != null && message.length() > 1 && message.charAt(0) == commandManager.prefix) {
            event.cancelEvent();
            commandManager.executeCommands(message);
        }
    }
}
