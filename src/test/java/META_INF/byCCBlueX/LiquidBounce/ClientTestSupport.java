package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

/**
 * Starts the client once per test run as the game's start does, with the game folder in a temporary folder.
 */
public final class ClientTestSupport {
    private static Minecraft mc;

    private ClientTestSupport() {
    }

    public static synchronized Minecraft start() {
        if (mc == null) {
            try {
                System.setProperty("game.dir", Files.createTempDirectory("game").toString());
            } catch (IOException exception) {
                throw new IllegalStateException(exception);
            }
            mc = Main.createGame();
            Client2.instance.startClient();
        }
        return mc;
    }

    /** A new world and player standing on its floor, for a test that needs them fresh. */
    public static Minecraft freshPlayer() {
        start();
        return Main.createGame();
    }
}
