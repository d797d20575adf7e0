package META_INF.byCCBlueX.LiquidBounce;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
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
            ClientCore.instance.startClient();
        }
        return mc;
    }

    /**
     * Clicks a module's value in the click GUI through its mouse handling (a left click at the given part of the value's
     * width), first opening the module's panel and showing its values with right clicks where they are hidden.
     */
    public static void clickValue(Module module, ConfigValue<?> value, float part) throws IOException {
        ClickGui gui = ClientCore.instance.clickGui;
        Panel panel = gui.panels.stream().filter(p -> p.name.equals(module.getCategory().name())).findFirst().get();
        if (!panel.open) {
            gui.mouseClicked(panel.x + 1, panel.y + 1, 1);
        }
        for (PanelButton entry : panel.getEntries()) {
            if (entry instanceof ClickGui.ModuleButton && ((ClickGui.ModuleButton) entry).module == module
                    && !((ClickGui.ModuleButton) entry).expanded) {
                gui.mouseClicked(entry.x + 1, entry.y + 1, 1);
            }
        }
        PanelButton button = panel.getEntries().stream()
                .filter(e -> e instanceof ClickGui.ValueButton && ((ClickGui.ValueButton) e).value == value).findFirst().get();
        gui.mouseClicked(button.x + (int) (part * button.width), button.y + 1, 0);
    }

    /** A second start of the game through the stand-in's main, in another process, on the same game folder. */
    public static Process startAgain(String log) throws IOException {
        return new ProcessBuilder(new java.io.File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), "-Dgame.dir=" + start().field_71412_D.getPath(), Main.class.getName())
                .redirectErrorStream(true).redirectOutput(new java.io.File(start().field_71412_D, log)).start();
    }

    /** A new world and player standing on its floor, with no screen open, for a test that needs them fresh. */
    public static Minecraft freshPlayer() {
        start().func_147108_a(null);
        return Main.createGame();
    }

    /** Runs the lines through the game's main and returns what it printed. */
    public static String printed(Minecraft mc, String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            for (String line : lines) {
                Main.handleLine(mc, line);
            }
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }
}
