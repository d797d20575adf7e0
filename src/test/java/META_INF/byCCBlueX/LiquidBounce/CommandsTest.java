/*
 * Drives the client's chat commands end to end: each test gets a new player from fresh(), types a
 * command through type(), and checks the chat lines, sent packets, module states or files that the
 * command changed. type() puts the command first in the command manager's list before typing it.
 * It then returns only the chat lines added by that call, so a test can count replies without
 * clearing chat. All tests share ClientCore.instance and static flags such as TargetFilter's, so
 * several tests set back the binds, states and flags they change.
 */
package META_INF.byCCBlueX.LiquidBounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C10PacketCreativeInventoryAction;
import net.minecraft.util.MovingObjectPosition;

/**
 * Each command typed as the player's chat line with the client's prefix. Many commands have a blank name, and the
 * command manager runs the first command of a name, so a test puts the command it types first.
 */
class CommandsTest {
    /**
     * Set by fresh(); type() and sent() read the player from it, so every test calls fresh() (or
     * uses its return) before typing.
     */
    private static Minecraft mc;

    private static <T extends Command> T command(Class<T> type) {
        // Matches the exact class, not instanceof, so a subclass never stands in; a script reload
        // replaces the instances, which is why tests look a command up again instead of keeping
        // it.
        for (Command command : ClientCore.instance.commandManager.commands) {
            if (command.getClass() == type) {
                return type.cast(command);
            }
        }
        throw new AssertionError(type.getName() + " is not registered");
    }

    /** Types the command with the arguments and returns what the client wrote to chat. */
    private static List<String> type(Class<? extends Command> type, String arguments) {
        Command command = command(type);
        List<Command> commands = ClientCore.instance.commandManager.commands;
        // Removing before inserting keeps a single copy of the command in the list; typing the
        // same command again only moves it back to index 0.
        commands.remove(command);
        commands.add(0, command);
        EntityPlayerSP player = mc.field_71439_g;
        int shown = player.chatLines.size();
        // An empty argument string types just prefix plus name, with no trailing space.
        player.func_71165_d(ClientCore.instance.commandManager.prefix + command.getName() + (arguments.isEmpty() ? "" : " " + arguments));
        List<String> lines = new ArrayList<>();
        for (int i = shown; i < player.chatLines.size(); i++) {
            lines.add(player.chatLines.get(i).func_150260_c());
        }
        return lines;
    }

    private static boolean isSyntax(List<String> lines) {
        // Checks only the first line; tests that care how many usage lines came back also check
        // the size, as the bind test does with 2.
        return !lines.isEmpty() && lines.get(0).contains("Syntax: ");
    }

    private static boolean isSyntaxError(List<String> lines) {
        // A single reply ending in the error text marks a value that could not be parsed, as
        // opposed to a usage answer.
        return lines.size() == 1 && lines.get(0).endsWith("Syntax error");
    }

    private static List<Packet<?>> sent() {
        // This is the live list, so a size taken before a command and compared after it shows
        // whether the command sent anything.
        return mc.field_71439_g.field_71174_a.sentPackets;
    }

    private static Minecraft fresh() {
        mc = ClientTestSupport.freshPlayer();
        // Every test starts with survival true; the enchant test shows that a command needing it
        // false adds nothing while it is true.
        mc.field_71442_b.survival = true;
        return mc;
    }

    /** A module whose name can be typed as one word. */
    private static Module typableModule() {
        for (Module module : ModuleManager.getModules()) {
            // The second check rejects a module that another module's name would shadow, so typing
            // the name as one argument reaches this module.
            if (module.getName().matches("\\S+") && ModuleManager.getModule(module.getName()) == module) {
                return module;
            }
        }
        throw new AssertionError("no module with a one-word name");
    }

    @Test
    void bindSetsTheKeyOfTheModuleAndAnswersUnknownModulesAndMissingKeys() {
        fresh();
        Module module = typableModule();
        // Counts are taken before typing, so the asserts below check exactly one new notification
        // and one new sound.
        int notifications = ClientCore.instance.hud.getNotifications().size();
        List<Object> played = mc.func_147118_V().played;
        int sounds = played.size();
        List<String> lines = type(BindCommand.class, module.getName() + " f");
        assertEquals(Keyboard.KEY_F, module.getKeyBind());
        assertTrue(lines.get(0).contains(module.getName()));
        assertEquals(notifications + 1, ClientCore.instance.hud.getNotifications().size());
        assertEquals(sounds + 1, played.size());
        assertTrue(played.get(sounds) instanceof PositionedSoundRecord, "the edit sound");

        // An unknown module is named in the reply and leaves the earlier bind of F in place.
        assertTrue(type(BindCommand.class, "NoSuchModule g").get(0).contains("NoSuchModule"));
        assertEquals(Keyboard.KEY_F, module.getKeyBind());
        // A name without a key gets a two-line usage answer.
        List<String> syntax = type(BindCommand.class, module.getName());
        assertTrue(isSyntax(syntax));
        assertEquals(2, syntax.size());
        // Puts the key back to 0 for the tests that follow.
        module.setKeyBind(0);
    }

    @Test
    void toggleSwitchesATargetKindAndAnswersAnUnknownOne() {
        fresh();
        boolean players = TargetFilter.players;
        // One reply line per toggle; typing "PLAYERS" below flips the flag back, so matching the
        // kind ignores case and the players flag ends as it began.
        assertEquals(1, type(TargetCommand.class, "players").size());
        assertEquals(!players, TargetFilter.players);
        type(TargetCommand.class, "PLAYERS");
        assertEquals(players, TargetFilter.players);
        boolean invisible = TargetFilter.invisible;
        type(TargetCommand.class, "invisible");
        assertEquals(!invisible, TargetFilter.invisible);
        TargetFilter.invisible = invisible;

        // A kind the filter does not know gets the usage answer.
        assertTrue(isSyntax(type(TargetCommand.class, "trees")));
    }

    @Test
    void saySendsTheRestOfTheLineAsChat() {
        fresh();
        // The double space comes through in the sent packet, so the text after the name is passed
        // on as typed, not rebuilt from split words.
        List<String> lines = type(SayCommand.class, "hello  there world");
        Packet<?> last = sent().get(sent().size() - 1);
        assertEquals("hello  there world", ((C01PacketChatMessage) last).func_149439_c());
        assertEquals(1, lines.size());

        // With no text the command answers with usage and sends no packet.
        int count = sent().size();
        assertTrue(isSyntax(type(SayCommand.class, "")));
        assertEquals(count, sent().size());
    }

    @Test
    void giveSendsAnArmorStandWithTheNameInCreativeOnly() {
        fresh();
        // Without the creative flag set below, the command answers one line and sends no
        // creative-inventory packet.
        assertEquals(1, type(GiveCommand.class, "1 2 3 Some Name").size());
        assertTrue(sent().stream().noneMatch(packet -> packet instanceof C10PacketCreativeInventoryAction));

        // Only after this flag on field_71075_bZ is set does the command send its packet.
        mc.field_71439_g.field_71075_bZ.field_75098_d = true;
        type(GiveCommand.class, "1 2.5 3 Some Name");
        C10PacketCreativeInventoryAction packet = (C10PacketCreativeInventoryAction) sent().get(sent().size() - 1);
        assertEquals(36, packet.func_149627_c());
        assertSame(Items.field_179565_cj, packet.func_149625_d().func_77973_b());
        NBTTagCompound inner = (NBTTagCompound) packet.func_149625_d().func_77978_p().tags.get("");
        NBTTagList coordinates = (NBTTagList) inner.tags.get("");
        // The typed y of 2.5 keeps its fraction in index 1 of the coordinate list.
        assertEquals(2.5, ((NBTTagDouble) coordinates.tags.get(1)).data, 0.0);

        int count = sent().size();
        // A coordinate that is not a number is a syntax error, and a missing name gets usage; the
        // size check shows neither sent a packet.
        assertTrue(isSyntaxError(type(GiveCommand.class, "1 up 3 Name")));
        assertTrue(isSyntax(type(GiveCommand.class, "1 2 3")));
        assertEquals(count, sent().size());
    }

    @Test
    void itemGiveRefusesOutsideCreativeAndAnswersItemTextItCannotRead() {
        fresh();
        // While survival is true the command refuses with a single line.
        assertEquals(1, type(ItemGiveCommand.class, "armor_stand").size());
        mc.field_71442_b.survival = false;
        // The item text's separators are hidden strings, blank in this build: no item text can be read.
        assertTrue(isSyntaxError(type(ItemGiveCommand.class, "armor_stand 1")));
        // In neither case did a creative-inventory packet go out.
        assertTrue(sent().stream().noneMatch(packet -> packet instanceof C10PacketCreativeInventoryAction));
    }

    @Test
    void enchantAddsTheEnchantmentByNameOrIdToTheHeldItem() {
        fresh();
        mc.field_71442_b.survival = false;
        ItemStack stack = new ItemStack(Items.field_151033_d);
        // The stack goes into the slot the index field points at, which is where the command finds
        // the held item.
        mc.field_71439_g.field_71071_by.field_70462_a[mc.field_71439_g.field_71071_by.field_70461_c] = stack;
        // A name is turned into the enchantment's id, so the first entry holds Sharpness's id with
        // level 5; the number 34 is used as the id directly and becomes the second entry.
        assertEquals(1, type(EnchantCommand.class, "sharpness 5").size());
        NBTTagCompound entry = stack.func_77986_q().func_150305_b(0);
        assertEquals(Enchantment.field_180314_l.field_77352_x, entry.func_74765_d("id"));
        assertEquals(5, entry.func_74765_d("lvl"));
        type(EnchantCommand.class, "34 3");
        assertEquals(34, stack.func_77986_q().func_150305_b(1).func_74765_d("id"));

        // A misspelled name or an unknown id is echoed at the end of the reply.
        assertTrue(type(EnchantCommand.class, "sharpnes 5").get(0).endsWith("sharpnes"));
        assertTrue(type(EnchantCommand.class, "250 1").get(0).endsWith("250"));
        assertTrue(isSyntaxError(type(EnchantCommand.class, "sharpness five")));
        assertTrue(isSyntax(type(EnchantCommand.class, "sharpness")));
        // None of the four failed calls added an entry; the list still holds the two added above.
        assertEquals(2, stack.func_77986_q().func_74745_c());

        mc.field_71442_b.survival = true;
        type(EnchantCommand.class, "sharpness 1");
        // With survival true again the command adds no third entry.
        assertEquals(2, stack.func_77986_q().func_74745_c());
    }

    @Test
    void mathMovesThePlayerForwardAndVClipUpOrDown() {
        EntityPlayerSP player = fresh().field_71439_g;
        // At a yaw of 90 the step of 2 goes wholly along negative x and not at all along z, so the
        // expected -1.5 and 0.5 are the start shifted by -2 on x only.
        player.field_70177_z = 90.0F;
        type(HClipCommand.class, "2");
        assertEquals(-1.5, player.field_70165_t, 1.0E-9);
        assertEquals(0.5, player.field_70161_v, 1.0E-9);
        assertTrue(isSyntaxError(type(HClipCommand.class, "far")));

        type(VClipCommand.class, "-3");
        // -3 moves the player down, so 61 is three below the starting height.
        assertEquals(61.0, player.field_70163_u, 1.0E-9);
        assertTrue(isSyntaxError(type(VClipCommand.class, "up")));
        String vclip = ClientCore.instance.commandManager.prefix + command(VClipCommand.class).getName();
        int shown = player.chatLines.size();
        // The bare line goes through Main.handleLine; the usage line must contain prefix plus name
        // once, not a doubled prefix, and the player must not move.
        Main.handleLine(mc, vclip);
        assertTrue(player.chatLines.get(shown).func_150260_c().startsWith("\u00a73Syntax: " + vclip + " "), "the prefix once");
        assertEquals(61.0, player.field_70163_u, 1.0E-9);
    }

    @Test
    void aBarePrefixIsAnswered() {
        EntityPlayerSP player = fresh().field_71439_g;
        int shown = player.chatLines.size();
        // A prefix followed only by a space still gets exactly one reply line.
        Main.handleLine(mc, ClientCore.instance.commandManager.prefix + " ");
        assertEquals(shown + 1, player.chatLines.size());
    }

    @Test
    void targetKindsSwitchedByTheCommandDecideWhatAutoClickerClicksAt() throws InterruptedException {
        fresh();
        Module clicker = ModuleManager.getModule(AutoClicker.class);
        EntityOtherPlayerMP other = new EntityOtherPlayerMP(mc.field_71441_e, new GameProfile(java.util.UUID.randomUUID(), "Other"));
        // The other player stands in the world and is set as the object under the cursor, so the
        // clicker has a player to click at.
        other.func_70107_b(2.5, 64.0, 0.5);
        mc.field_71441_e.func_72838_d(other);
        mc.field_71476_x = new MovingObjectPosition(other);
        KeyBinding attack = mc.field_71474_y.field_74312_F;
        TargetFilter.players = true;
        clicker.setState(true);
        try {
            // Counts the attack key's presses before each frame; a frame call on field_71460_t
            // lets the clicker run once.
            int presses = attack.field_151474_i;
            // Players were set true above, so this first toggle turns them off and the frame must
            // not press.
            type(TargetCommand.class, "players");
            mc.field_71460_t.func_78471_a(1.0F, 0L);
            assertEquals(presses, attack.field_151474_i, "players off");
            // Waits 210 ms before the second frame, after which exactly one press is expected.
            Thread.sleep(210L);
            type(TargetCommand.class, "players");
            mc.field_71460_t.func_78471_a(1.0F, 0L);
            assertEquals(presses + 1, attack.field_151474_i, "players on");
        } finally {
            clicker.setState(false);
            mc.field_71476_x = null;
            TargetFilter.players = true;
        }
    }

    @Test
    void pingAndServerInfoAnswerInChat() {
        fresh();
        // Sets 73 as the response time on the entry found for the player's own id; the reply must
        // show that number.
        mc.field_71439_g.field_71174_a.func_175102_a(mc.field_71439_g.func_110124_au()).responseTime = 73;
        assertTrue(type(PingCommand.class, "").get(0).contains("73"));

        // Server info answers one line both with no server data and with some; the field is
        // cleared again afterwards.
        mc.currentServerData = null;
        assertEquals(1, type(ServerInfoCommand.class, "x").size());
        mc.currentServerData = new ServerData("A server", "example.org");
        assertEquals(1, type(ServerInfoCommand.class, "x").size());
        mc.currentServerData = null;
    }

    @Test
    void renderToggleSwitchesOffEveryModuleOutsideTheRenderCategory() {
        fresh();
        Module other = null;
        Module render = null;
        // Keeps the first render-category module and the first module outside that category.
        for (Module module : ModuleManager.getModules()) {
            if (module.getCategory() == ModuleCategory.RENDER && render == null) {
                render = module;
            } else if (module.getCategory() != ModuleCategory.RENDER && other == null) {
                other = module;
            }
        }
        other.setState(true);
        render.setState(true);
        // One reply; the other module is switched off while the render one stays on.
        assertEquals(1, type(RenderToggleCommand.class, "").size());
        assertFalse(other.getState());
        assertTrue(render.getState());
        render.setState(false);
    }

    @Test
    void spectateFollowsTheNamedPlayerAndGoesBack() {
        fresh();
        EntityOtherPlayerMP other = new EntityOtherPlayerMP(mc.field_71441_e, new GameProfile(java.util.UUID.randomUUID(), "Other"));
        mc.field_71441_e.func_72838_d(other);
        // Spectating a known name answers two lines and makes that player the view entity; the
        // empty call after it goes back to the player.
        assertEquals(2, type(SpectateCommand.class, "Other").size());
        assertSame(other, mc.func_175606_aa());
        type(SpectateCommand.class, "");
        assertSame(mc.field_71439_g, mc.func_175606_aa());
        // A second empty call, with nobody followed, gets usage instead.
        assertTrue(isSyntax(type(SpectateCommand.class, "")));
        // An unknown name gets no reply and leaves the view on the player.
        assertTrue(type(SpectateCommand.class, "Nobody").isEmpty());
        assertSame(mc.field_71439_g, mc.func_175606_aa());
    }

    @Test
    void chatEntriesAreAddedRemovedListedClearedAndSaved() throws Exception {
        fresh();
        EntriesConfig registry = ClientCore.instance.fileManager.entriesConfig;
        // Starts from an empty list so the counts below are exact.
        registry.reset();
        type(ChatCommand.class, "add Someone");
        type(ChatCommand.class, "add Other Alias");
        assertEquals(2, registry.getEntries().size());
        // The second word of an add becomes the entry's value.
        assertEquals("Alias", registry.getEntries().get(1).getValue());
        // The file already holds both names, so each add saves at once.
        String saved = new String(Files.readAllBytes(registry.getFile().toPath()), StandardCharsets.UTF_8);
        assertTrue(saved.contains("Someone") && saved.contains("Alias"));
        // Listing two entries gives four lines: one per entry plus two more.
        assertEquals(4, type(ChatCommand.class, "list").size());

        // Adding a name already present answers one line and adds nothing.
        assertEquals(1, type(ChatCommand.class, "add Someone").size());
        assertEquals(2, registry.getEntries().size());
        type(ChatCommand.class, "remove Someone");
        assertEquals(1, registry.getEntries().size());
        // Removing a name that is gone answers one line.
        assertEquals(1, type(ChatCommand.class, "remove Someone").size());
        // This entry is added behind the command's back; clear must still remove it, and loading
        // the file afterwards shows the empty list was saved.
        registry.getEntries().add(new Entry(registry, "Stale", "Stale"));
        type(ChatCommand.class, "clear");
        assertTrue(registry.getEntries().isEmpty());
        ClientCore.instance.fileManager.loadConfig(registry);
        assertTrue(registry.getEntries().isEmpty());

        // Add or remove without a name, and an unknown action, get usage.
        assertTrue(isSyntax(type(ChatCommand.class, "add")));
        assertTrue(isSyntax(type(ChatCommand.class, "remove")));
        assertTrue(isSyntax(type(ChatCommand.class, "shout")));
    }

    @Test
    void chatFileSavesTheSettingsListsTheFolderAndAnswersAMissingFile() throws Exception {
        fresh();
        Module module = typableModule();
        module.setKeyBind(Keyboard.KEY_H);
        module.setState(false);
        // The saved file holds one line per setting, in the form "<name> bind H" and "<name>
        // toggle false".
        type(ChatFileCommand.class, "save saved.txt");
        File file = new File(ClientCore.instance.fileManager.directory, "saved.txt");
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains(module.getName() + " bind H"));
        assertTrue(text.contains(module.getName() + " toggle false"));
        module.setKeyBind(0);

        int files = ClientCore.instance.fileManager.directory.listFiles().length;
        // The list answer has one line per file in the folder plus one more.
        assertEquals(files + 1, type(ChatFileCommand.class, "list").size());
        // Loading a missing file answers one line.
        assertEquals(1, type(ChatFileCommand.class, "load missing.txt").size());
        assertTrue(isSyntax(type(ChatFileCommand.class, "save")));
        assertTrue(isSyntax(type(ChatFileCommand.class, "erase")));
    }

    @Test
    void moduleSettingsLinesSetStatesBindsAndValues() {
        fresh();
        Module module = typableModule();
        List<String> lines = new ArrayList<>();
        lines.add(module.getName() + " bind J");
        lines.add(module.getName() + " toggle true");
        lines.add("NoSuchModule toggle true");
        // A line naming no module does not stop loading; the lines before it still set the bind to
        // J and the state on.
        ModuleSettings.load(lines);
        assertEquals(Keyboard.KEY_J, module.getKeyBind());
        assertTrue(module.getState());
        module.setState(false);
        module.setKeyBind(0);
    }

    @Test
    @SuppressWarnings("unchecked")
    void scriptReloadReloadsTheConfigsModulesAndCommands() throws ReflectiveOperationException {
        fresh();
        ClickGui renderer = ClientCore.instance.clickGui;
        Command before = command(BindCommand.class);
        // A reload replaces the click GUI and the command instances, so both old references differ
        // afterwards.
        assertFalse(type(ScriptReloadCommand.class, "x").isEmpty());
        assertNotSame(renderer, ClientCore.instance.clickGui);
        assertNotSame(before, command(BindCommand.class));
        assertNull(ClientCore.instance.commandManager.getCommand("no such command"));

        type(ScriptReloadCommand.class, "x");
        // After a second reload the event bus's private registry is read by reflection; each
        // target's first element is its listener, and exactly one must be a ServerInfoCommand, so
        // reloading does not leave earlier listeners registered.
        Field registry = EventBus.class.getDeclaredField("registry");
        registry.setAccessible(true);
        assertEquals(1, ((Map<Class<?>, List<Object[]>>) registry.get(ClientCore.instance.eventBus)).values().stream()
                .flatMap(List::stream).filter(target -> target[0] instanceof ServerInfoCommand).count(), "one ServerInfoCommand listens");
    }
}
