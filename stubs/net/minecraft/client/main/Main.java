// Stand-in for the game's start (not part of the mod): makes the game with a player standing in a small world,
// starts the client as the game does, then sends each line of standard input as the player's chat message (or, for
// /keydown NAME and /keyup NAME, as a key of the keyboard; or opens the title screen, clicks or types on the open
// screen) and runs one game tick and one frame, printing what the client wrote to chat, the open screen and the
// player's position and motion.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import META_INF.byCCBlueX.LiquidBounce.ClientCore;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MovementInputFromOptions;
import org.lwjgl.input.Keyboard;

public class Main {
    /** Makes the world (a stone floor at y = 63) and the player standing on it. */
    public static Minecraft createGame() {
        Minecraft mc = Minecraft.func_71410_x();
        WorldClient world = new WorldClient();
        for (int x = -8; x < 8; x++) {
            for (int z = -8; z < 8; z++) {
                world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P());
            }
        }
        EntityPlayerSP player = new EntityPlayerSP(world, new NetHandlerPlayClient());
        player.func_70107_b(0.5, 64.0, 0.5);
        player.field_70122_E = true;
        world.func_72838_d(player);
        player.field_71174_a.playerInfoMap.put(player.func_110124_au(), new net.minecraft.client.network.NetworkPlayerInfo(player.func_146103_bH()));
        mc.func_71353_a(world);
        player.field_71158_b = new MovementInputFromOptions(mc.field_71474_y);
        mc.field_71439_g = player;
        mc.field_71442_b = new PlayerControllerMP(mc);
        return mc;
    }

    /** The player's chat lines that the main printed: the first {@code printed} of the list. */
    private static List<IChatComponent> printedChat;
    private static int printed;

    /**
     * One line of input: a key going down or up (/keydown NAME, /keyup NAME), the game's title screen (/menu), a click
     * on the open screen through its mouse input (/click X Y [BUTTON]; a malformed one is answered) or text typed into
     * it (/type TEXT), or else the player's chat message; then one game tick and one frame. Prints the chat lines
     * not printed yet (each once, whenever it came, also between lines) and the open screen with its buttons.
     */
    public static void handleLine(Minecraft mc, String line) {
        EntityPlayerSP player = mc.field_71439_g;
        GuiScreen screen = mc.field_71462_r;
        try {
            if (line.startsWith("/keydown ")) {
                key(mc, line.substring(9), true);
            } else if (line.startsWith("/keyup ")) {
                key(mc, line.substring(7), false);
            } else if (line.equals("/menu")) {
                mc.func_147108_a(new GuiMainMenu());
            } else if (line.startsWith("/click ") && screen != null && !line.matches("/click -?\\d{1,9} -?\\d{1,9}( \\d)?")) {
                System.out.println("Usage: /click X Y [BUTTON]");
            } else if (line.startsWith("/click ") && screen != null) {
                String[] parts = line.split(" ");
                mc.mouseX = Integer.parseInt(parts[1]);
                mc.mouseY = Integer.parseInt(parts[2]);
                mc.mouseButton = parts.length > 3 ? Integer.parseInt(parts[3]) : 0;
                mc.mouseButtonDown = true;
                screen.func_146274_d();
                mc.mouseButtonDown = false;
                screen.func_146274_d();
            } else if (line.startsWith("/type ") && screen != null) {
                for (char c : line.substring(6).toCharArray()) {
                    screen.keyTyped(c, 0);
                }
            } else {
                player.func_71165_d(line);
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        mc.func_71407_l();
        mc.field_71460_t.func_181560_a(1.0F, System.nanoTime());
        if (printedChat != player.chatLines) {
            printedChat = player.chatLines;
            printed = 0;
        }
        for (; printed < player.chatLines.size(); printed++) {
            System.out.println("[chat] " + player.chatLines.get(printed).func_150260_c());
        }
        if (mc.field_71462_r != null) {
            System.out.println("screen " + mc.field_71462_r.getClass().getSimpleName());
            for (GuiButton b : mc.field_71462_r.field_146292_n) {
                System.out.printf("  button %d at %d %d size %d %d  %s%n", b.field_146127_k, b.field_146128_h, b.field_146129_i,
                        b.field_146120_f, b.field_146121_g, b.field_146126_j);
            }
        }
        System.out.printf("pos %.3f %.3f %.3f  motion %.3f %.3f %.3f  onGround %s%n", player.field_70165_t,
                player.field_70163_u, player.field_70161_v, player.field_70159_w, player.field_70181_x,
                player.field_70179_y, player.field_70122_E);
    }

    /** A key of the keyboard by its LWJGL name, or a mouse button (BUTTON0, BUTTON1, ...), going down or up; an unknown name is answered. */
    private static void key(Minecraft mc, String name, boolean down) {
        int key = Keyboard.getKeyIndex(name.trim().toUpperCase());
        if (key == Keyboard.KEY_NONE && name.trim().toUpperCase().matches("BUTTON[0-9]")) {
            mc.mouseEvent(name.trim().charAt(6) - '0', down);
        } else if (key == Keyboard.KEY_NONE) {
            System.out.println("Unknown key: " + name);
        } else {
            mc.keyboardEvent(key, down);
        }
    }

    public static void main(String[] args) throws IOException {
        Minecraft mc = createGame();
        ClientCore.instance.startClient();
        System.out.println("Client started. Type a chat line (commands start with the client's prefix).");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            handleLine(mc, line);
        }
        // The game's shutdown: the client saves its config files, then the process ends.
        ClientCore.instance.stopClient();
        System.exit(0);
    }
}
