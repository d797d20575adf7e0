package META_INF.byCCBlueX.LiquidBounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import org.lwjgl.input.Keyboard;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.main.Main;
import net.minecraft.network.play.client.C01PacketChatMessage;

class StartTest {
    private static String lastChat(EntityPlayerSP player) {
        return player.chatLines.get(player.chatLines.size() - 1).func_150260_c();
    }

    private static Command command(Class<? extends Command> type) {
        for (Command command : ClientCore.instance.commandManager.commands) {
            if (command.getClass() == type) {
                return command;
            }
        }
        throw new AssertionError(type.getName() + " is not registered");
    }

    @Test
    void startRegistersModulesCommandsAndConfigs() {
        ClientTestSupport.start();
        assertFalse(ClientCore.instance.enabled);
        assertNotNull(ModuleManager.getModule(AutoWake.class));
        assertNotNull(ClientCore.instance.commandManager.getCommand(command(ToggleCommand.class).getName()));
        assertTrue(ClientCore.instance.fileManager.modulesConfig.hasConfig());
    }

    @Test
    void moduleCommandSwitchesAutoWakeWhichWakesThePlayer() {
        Minecraft mc = ClientTestSupport.freshPlayer();
        Module autoWake = ModuleManager.getModule(AutoWake.class);
        autoWake.setState(false);
        mc.field_71439_g.field_71083_bS = true;
        mc.func_71407_l();
        assertTrue(mc.field_71439_g.field_71083_bS, "a disabled module gets no events");

        mc.field_71439_g.func_71165_d("." + command(ToggleCommand.class).getName() + " " + autoWake.getName());
        assertTrue(autoWake.getState());
        mc.func_71407_l();
        assertFalse(mc.field_71439_g.field_71083_bS);
        assertEquals(0, mc.field_71439_g.field_71076_b);
        autoWake.setState(false);
    }

    @Test
    void commandLinesAreTakenOutOfChatAndOtherLinesAreSent() {
        Minecraft mc = ClientTestSupport.freshPlayer();
        EntityPlayerSP player = mc.field_71439_g;
        player.func_71165_d(".nosuchcommand");
        assertTrue(player.field_71174_a.sentPackets.isEmpty(), "a cancelled packet stays cancelled");
        assertEquals("\u00a7cCommand not found.", lastChat(player));

        player.func_71165_d("hello");
        assertEquals("hello", ((C01PacketChatMessage) player.field_71174_a.sentPackets.get(0)).func_149439_c());
    }

    @Test
    void commandGetsItsArguments() {
        Minecraft mc = ClientTestSupport.freshPlayer();
        String name = command(ToggleCommand.class).getName();
        mc.field_71439_g.func_71165_d("." + name.toUpperCase());
        assertTrue(lastChat(mc.field_71439_g).startsWith("\u00a73Syntax: ."));
        int lines = mc.field_71439_g.chatLines.size();
        mc.field_71439_g.func_71165_d("." + name + " nosuchmodule");
        assertEquals(lines + 1, mc.field_71439_g.chatLines.size());
        assertTrue(lastChat(mc.field_71439_g).contains("nosuchmodule"));
    }

    @Test
    void keyLinesSwitchTheBoundModuleAndAHeldForwardKeyMovesThePlayer() {
        Minecraft mc = ClientTestSupport.freshPlayer();
        Module autoWake = ModuleManager.getModule(AutoWake.class);
        autoWake.setState(false);
        Main.handleLine(mc, "." + command(BindCommand.class).getName() + " " + autoWake.getName() + " K");
        Main.handleLine(mc, "/keydown K");
        Main.handleLine(mc, "/keyup K");
        assertTrue(autoWake.getState());
        Main.handleLine(mc, "/keydown K");
        Main.handleLine(mc, "/keyup K");
        assertFalse(autoWake.getState());
        autoWake.setKeyBind(Keyboard.KEY_NONE);
        Main.handleLine(mc, "/keydown NOSUCHKEY");

        EntityPlayerSP player = mc.field_71439_g;
        Main.handleLine(mc, "/keydown W");
        for (int i = 0; i < 3; i++) {
            double z = player.field_70161_v;
            Main.handleLine(mc, "forward");
            assertTrue(player.field_70161_v > z, "moves forward each tick while W is held");
        }
        Main.handleLine(mc, "/keyup W");
        Main.handleLine(mc, "stop");
        assertEquals(0.0F, player.field_71158_b.field_78900_b);
    }

    @Test
    void keyNoneSwitchesNoModule() {
        Minecraft mc = ClientTestSupport.freshPlayer();
        Module unbound = ModuleManager.getModules().stream().filter(m -> m.getKeyBind() == Keyboard.KEY_NONE).findFirst().get();
        boolean state = unbound.getState();
        mc.keyboardEvent(Keyboard.KEY_NONE, true);
        assertEquals(state, unbound.getState());
    }
}
