package META_INF.byCCBlueX.LiquidBounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.vecmath.Vector3d;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import net.minecraft.block.BlockLadder;
import net.minecraft.block.BlockVine;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.main.Main;
import net.minecraft.entity.player.EnumPlayerModelParts;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C0BPacketEntityAction;
import net.minecraft.network.play.client.C0DPacketCloseWindow;
import net.minecraft.network.play.server.S2EPacketCloseWindow;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

class MovementPlayerTest {
    private static final Class<?>[] AREA = {AutoRespawn.class, FlyModule.class, HashCheckedModuleA.class,
            Sprint.class, LadderJump.class, MovementIntegrityModule.class, Reach.class,
            HorseJump.class, SkinLayers.class, SneakModule.class, ViewSyncModule.class, YawRandomizer.class,
            ContainerCloser.class, LadderVineFix.class, Strafe.class, SafeWalk.class, SafeWalkModule.class, ReverseStep.class, IdlePacketFilter.class};

    private Minecraft mc;

    /** A fresh player, and the module switched on with its values set in order (a loaded config may hold others). */
    private Module on(Class<?> type, Object... values) {
        mc = ClientTestSupport.freshPlayer();
        Module module = ModuleManager.getModule(type);
        for (int i = 0; i < values.length; i++) {
            value(module, i).set(values[i]);
        }
        module.setState(true);
        return module;
    }

    @SuppressWarnings("unchecked")
    private static <T> ConfigValue<T> value(Module module, int index) {
        return (ConfigValue<T>) module.getValues().get(index);
    }

    @BeforeEach
    @AfterEach
    void switchOff() {
        mc = ClientTestSupport.start();
        for (Module module : ModuleManager.getModules()) {
            module.setState(false);
        }
        mc.field_71474_y.field_74314_A.field_74513_e = false;
        mc.field_71474_y.field_74311_E.field_74513_e = false;
        mc.field_71474_y.field_74311_E.keyHeld = false;
        mc.func_147108_a(null);
        for (int key : new int[] {Keyboard.KEY_W, Keyboard.KEY_S, Keyboard.KEY_SPACE}) {
            mc.keyboardEvent(key, false);
        }
    }

    @Test
    void everyModuleOfTheAreaLoadsAndIsRegistered() {
        mc = ClientTestSupport.start();
        Set<String> names = new HashSet<>();
        for (Class<?> type : AREA) {
            Module module = ModuleManager.getModule(type);
            assertNotNull(module, type.getSimpleName());
            names.add(module.getName());
        }
        assertEquals(AREA.length, names.size(), "each module is found by its own name");
    }

    @Test
    void flyHoldsThePlayerAndMovesItByTheJumpAndSneakKeys() {
        Module fly = on(FlyModule.class);
        EntityPlayerSP player = mc.field_71439_g;
        player.field_70143_R = 2.0F;
        mc.func_71407_l();
        assertTrue(player.field_70145_X);
        assertEquals(0.0F, player.field_70143_R);
        assertEquals(64.0, player.field_70163_u, 1.0E-9, "no fall while flying");

        mc.field_71474_y.field_74314_A.field_74513_e = true;
        mc.func_71407_l();
        assertEquals(64.32, player.field_70163_u, 1.0E-6);
        mc.field_71474_y.field_74314_A.field_74513_e = false;
        mc.field_71474_y.field_74311_E.field_74513_e = true;
        mc.func_71407_l();
        assertEquals(64.0, player.field_70163_u, 1.0E-6);

        fly.setState(false);
        assertFalse(player.field_70145_X);
    }

    @Test
    void autoRespawnRespawnsADeadPlayerUnlessViewSyncKeepsItDead() {
        Module autoRespawn = on(AutoRespawn.class, true);
        mc.field_71439_g.func_70606_j(0.0F);
        mc.func_71407_l();
        assertTrue(mc.field_71439_g.isRespawned());
        assertNull(mc.field_71462_r);

        mc = ClientTestSupport.freshPlayer();
        ModuleManager.getModule(ViewSyncModule.class).setState(true);
        mc.field_71439_g.func_70606_j(0.0F);
        mc.func_71407_l();
        assertFalse(mc.field_71439_g.isRespawned());
        assertTrue(autoRespawn.getState());
    }

    @Test
    void autoRespawnWithoutInstantWaitsForTheDeathScreen() {
        on(AutoRespawn.class, false);
        mc.field_71439_g.func_70606_j(0.0F);
        mc.func_71407_l();
        assertFalse(mc.field_71439_g.isRespawned(), "no death screen");
        GuiGameOver screen = new GuiGameOver();
        mc.func_147108_a(screen);
        screen.field_146347_a = 19;
        mc.func_71407_l();
        assertFalse(mc.field_71439_g.isRespawned());
        screen.field_146347_a = 20;
        mc.func_71407_l();
        assertTrue(mc.field_71439_g.isRespawned());
        assertNull(mc.field_71462_r);
    }

    @Test
    void viewSyncKeepsThePlayerDeadAndLooksWithTheCamera() {
        Module viewSync = on(ViewSyncModule.class);
        EntityPlayerSP player = mc.field_71439_g;
        player.field_71109_bG = 12.0F;
        player.field_70726_aT = 3.0F;
        mc.func_71407_l();
        assertTrue(player.field_70128_L);
        assertEquals(12.0F, player.field_70177_z);
        assertEquals(3.0F, player.field_70125_A);
        viewSync.setState(false);
        assertFalse(player.field_70128_L);
    }

    @Test
    void sprintSprintsWhileMovingAndStopsOnItsChecks() {
        Module sprint = on(Sprint.class, true, true, true, false, false);
        EntityPlayerSP player = mc.field_71439_g;
        mc.keyboardEvent(Keyboard.KEY_S, true);
        mc.func_71407_l();
        mc.func_71407_l();
        assertTrue(player.func_70051_ag(), "all directions by default");

        player.field_71100_bB.field_75127_a = 6;
        mc.func_71407_l();
        assertFalse(player.func_70051_ag(), "hungry");
        player.field_71100_bB.field_75127_a = 20;

        value(sprint, 0).set(false);
        mc.func_71407_l();
        assertFalse(player.func_70051_ag(), "stays off: forward input under 0.8");
        mc.keyboardEvent(Keyboard.KEY_S, false);
        mc.keyboardEvent(Keyboard.KEY_W, true);
        mc.func_71407_l();
        mc.func_71407_l();
        assertTrue(player.func_70051_ag());
        value(sprint, 0).set(true);

        mc.keyboardEvent(Keyboard.KEY_W, false);
        mc.func_71407_l();
        player.func_70031_b(true);
        mc.func_71407_l();
        assertFalse(player.func_70051_ag(), "not moving");
    }

    @Test
    void aHeldSneakKeyMakesThePlayerSneakAndStopAtTheFloorsEdge() {
        on(Sprint.class, true, true, true, false, false);
        EntityPlayerSP player = mc.field_71439_g;
        Main.handleLine(mc, "/keydown W");
        Main.handleLine(mc, "walk");
        assertTrue(player.func_70051_ag());
        Main.handleLine(mc, "/keydown LSHIFT");
        Main.handleLine(mc, "sneak");
        assertFalse(player.func_70051_ag(), "Sprint stops while sneaking");

        SpeedModule speed = (SpeedModule) ModuleManager.getModule(SpeedModule.class);
        speed.modeValue.set(SpeedModule7.class.getSimpleName());
        speed.setState(true);
        player.func_70107_b(0.5, 64.0, 7.5);
        for (int i = 0; i < 40; i++) {
            mc.func_71407_l();
            assertEquals(64.0, player.field_70163_u, 1.0E-9, "no hop of the speed mode, no fall off the edge");
        }
        assertTrue(player.field_70161_v > 8.0, "walked to the edge");
    }

    @Test
    void safeWalkKeepsThePlayerOnTheFloorsEdgeAndWithoutItThePlayerFalls() {
        Module safeWalk = on(SafeWalk.class);
        EntityPlayerSP player = mc.field_71439_g;
        player.func_70107_b(0.5, 64.0, 6.5);
        Main.handleLine(mc, "/keydown W");
        for (int i = 0; i < 40; i++) {
            mc.func_71407_l();
        }
        assertEquals(64.0, player.field_70163_u, 1.0E-9);
        assertTrue(player.field_70161_v > 8.0, "walked to the edge");

        safeWalk.setState(false);
        for (int i = 0; i < 20; i++) {
            mc.func_71407_l();
        }
        assertTrue(player.field_70163_u < 64.0, "falls off without it");
    }

    @Test
    void openingAScreenLetsGoOfTheHeldKeys() {
        mc = ClientTestSupport.freshPlayer();
        EntityPlayerSP player = mc.field_71439_g;
        Main.handleLine(mc, "/keydown W");
        Main.handleLine(mc, "/keydown RSHIFT");
        assertNotNull(mc.field_71462_r);
        for (int i = 0; i < 20; i++) {
            mc.func_71407_l();
        }
        double z = player.field_70161_v;
        mc.func_71407_l();
        assertEquals(z, player.field_70161_v, 1.0E-4, "the player stops");
    }

    @Test
    void ladderBoostLiftsThePlayerFromALadderOnTheGround() {
        on(LadderJump.class);
        EntityPlayerSP player = mc.field_71439_g;
        mc.field_71441_e.func_175656_a(new BlockPos(0, 64, 0), new BlockLadder().func_176223_P());
        mc.func_71407_l();
        assertTrue(LadderJump.boosting);
        assertEquals(65.5, player.field_70163_u, 1.0E-6);
        double motionY = player.field_70181_x;
        mc.func_71407_l();
        assertEquals(65.5 + motionY + 0.059, player.field_70163_u, 1.0E-6, "kept lifting off the ladder");

        mc = ClientTestSupport.freshPlayer();
        mc.func_71407_l();
        assertFalse(LadderJump.boosting, "on the ground away from a ladder");
        assertEquals(64.0, mc.field_71439_g.field_70163_u, 1.0E-9);
    }

    @Test
    void playerStateResetSetsTheHorseJump() {
        on(HorseJump.class);
        mc.func_71407_l();
        assertEquals(9, mc.field_71439_g.field_110320_a);
        assertEquals(1.0F, mc.field_71439_g.field_110321_bQ);
    }

    @Test
    void skinLayersChangesOnlyTheEnabledParts() {
        on(SkinLayers.class, 0, true, false, true, true, true, true);
        mc.field_71474_y.func_178878_a(EnumPlayerModelParts.JACKET, false);
        Set<Boolean> hatShown = new HashSet<>();
        for (int i = 0; i < 64; i++) {
            mc.func_71407_l();
            hatShown.add(mc.field_71474_y.func_178876_d().contains(EnumPlayerModelParts.HAT));
            assertFalse(mc.field_71474_y.func_178876_d().contains(EnumPlayerModelParts.JACKET));
        }
        assertEquals(2, hatShown.size(), "the hat is shown and hidden at random");
        mc.field_71474_y.func_178878_a(EnumPlayerModelParts.JACKET, true);
    }

    @Test
    void sneakWithItsBlankModeSendsTheSneakStartOnEnableOnly() {
        on(SneakModule.class, "", false);
        List<Packet<?>> sent = mc.field_71439_g.field_71174_a.sentPackets;
        assertEquals(C0BPacketEntityAction.Action.START_SNEAKING, ((C0BPacketEntityAction) sent.get(0)).func_180764_b());
        mc.func_71407_l();
        assertEquals(2, sent.size(), "then the position packet alone");
        assertFalse(mc.field_71474_y.field_74311_E.field_74513_e);
    }

    private C03PacketPlayer lastSent() {
        List<Packet<?>> sent = mc.field_71439_g.field_71174_a.sentPackets;
        return (C03PacketPlayer) sent.get(sent.size() - 1);
    }

    @Test
    void yawRandomizerSendsRandomRotations() {
        Module randomizer = on(YawRandomizer.class, false, false, 1.0F);
        mc.field_71439_g.field_70177_z = 90.0F;
        mc.func_71407_l();
        float yaw = lastSent().field_149476_e;
        float pitch = lastSent().field_149473_f;
        assertTrue(yaw >= -90.0F && yaw < 270.0F && yaw != 90.0F);
        assertTrue(pitch >= -90.0F && pitch < 90.0F);
        assertEquals(90.0F, mc.field_71439_g.field_70177_z, "only the server sees it");

        value(randomizer, 0).set(true);
        value(randomizer, 1).set(true);
        mc.func_71407_l();
        float first = lastSent().field_149476_e;
        mc.func_71407_l();
        assertEquals(first + 1.0F, lastSent().field_149476_e, 1.0E-4F, "the yaw adds the range each time");
        assertEquals(180.0F, lastSent().field_149473_f);
    }

    private void key(int key) {
        mc.keyboardEvent(key, true);
        mc.keyboardEvent(key, false);
    }

    @Test
    void containerCloserKeepsTheContainerOpenOnTheServerAndReopensIt() throws Throwable {
        Module closer = on(ContainerCloser.class);
        List<Packet<?>> sent = mc.field_71439_g.field_71174_a.sentPackets;
        Container container = new Container();
        container.field_75152_c = 5;
        GuiContainer chest = new GuiContainer(container);
        mc.func_147108_a(chest);
        mc.func_147108_a(null);
        assertTrue(sent.isEmpty(), "the close is not sent");

        mc.func_147108_a(new GuiInventory(mc.field_71439_g));
        mc.func_147108_a(null);
        key(Keyboard.KEY_INSERT);
        assertSame(chest, mc.field_71462_r, "the inventory is not remembered");

        mc.func_147108_a(null);
        closer.setState(false);
        assertEquals(5, ((C0DPacketCloseWindow) sent.get(0)).field_149556_a, "closed on disable");
        assertEquals(1, sent.size(), "the inventory's close is not held");
        mc.func_147108_a(chest);
        mc.func_147108_a(null);
        assertEquals(2, sent.size(), "closes as the game does while off");

        closer.setState(true);
        mc.func_147108_a(chest);
        mc.func_147108_a(null);
        mc.func_147114_u().receive(new S2EPacketCloseWindow(5));
        key(Keyboard.KEY_INSERT);
        assertEquals(null, mc.field_71462_r, "forgotten once the server closed it");
    }

    @Test
    void ladderVineFixClimbsVinesAtTheFeetOrHead() {
        on(LadderVineFix.class);
        EntityPlayerSP player = mc.field_71439_g;
        player.field_70159_w = 0.1;
        mc.func_71407_l();
        assertEquals(64.0, player.field_70163_u, 1.0E-9, "nothing to climb");
        assertTrue(player.field_70165_t > 0.5);

        mc.field_71441_e.func_175656_a(new BlockPos(0, 65, 0), new BlockVine().func_176223_P());
        player.func_70107_b(0.5, 64.0, 0.5);
        player.field_70159_w = 0.1;
        mc.func_71407_l();
        assertEquals(64.15, player.field_70163_u, 1.0E-6);
        assertEquals(0.5, player.field_70165_t, 1.0E-9);
    }

    @Test
    void motionModuleTurnsTheMotionToTheInputDirection() {
        on(Strafe.class);
        EntityPlayerSP player = mc.field_71439_g;
        mc.keyboardEvent(Keyboard.KEY_W, true);
        player.field_70159_w = 0.3;
        mc.func_71407_l();
        assertEquals(0.0, player.field_70159_w, 1.0E-9);
        assertTrue(player.field_70179_y > 0.1);
    }

    @Test
    void safeWalkSneaksOverAirAndReleasesTheKeyUnlessHeld() {
        Module safeWalk = on(SafeWalk.class);
        EntityPlayerSP player = mc.field_71439_g;
        mc.func_71407_l();
        assertFalse(mc.field_71474_y.field_74311_E.field_74513_e);
        player.func_70107_b(8.5, 64.0, 0.5);
        mc.func_71407_l();
        assertTrue(mc.field_71474_y.field_74311_E.field_74513_e);
        safeWalk.setState(false);
        assertFalse(mc.field_71474_y.field_74311_E.field_74513_e);

        safeWalk.setState(true);
        mc.func_71407_l();
        mc.field_71474_y.field_74311_E.keyHeld = true;
        safeWalk.setState(false);
        assertTrue(mc.field_71474_y.field_74311_E.field_74513_e, "the held key stays pressed");
    }

    @Test
    void safeWalkModuleKeepsThePlayerOnTheEdge() {
        on(SafeWalkModule.class, false);
        EntityPlayerSP player = mc.field_71439_g;
        player.func_70107_b(7.5, 64.0, 0.5);
        player.field_70177_z = -90.0F;
        mc.keyboardEvent(Keyboard.KEY_W, true);
        for (int i = 0; i < 20; i++) {
            mc.func_71407_l();
        }
        assertEquals(64.0, player.field_70163_u, 1.0E-9);
        assertTrue(player.field_70165_t > 8.0 && player.field_70165_t < 8.3, "its box stays over the floor");

        ModuleManager.getModule(SafeWalkModule.class).setState(false);
        for (int i = 0; i < 20; i++) {
            mc.func_71407_l();
        }
        assertTrue(player.field_70163_u < 64.0, "falls off without it");
    }

    private double dropOfThirdTick(EntityPlayerSP player) {
        mc.func_71407_l();
        player.func_70107_b(0.5, 70.0, 0.5);
        mc.func_71407_l();
        double y = player.field_70163_u;
        mc.func_71407_l();
        return y - player.field_70163_u;
    }

    @Test
    void noFallPullsAFallingPlayerDown() {
        on(ReverseStep.class, 1.0F);
        assertEquals(1.0, dropOfThirdTick(mc.field_71439_g), 1.0E-9);

        mc = ClientTestSupport.freshPlayer();
        mc.field_71474_y.field_74314_A.field_74513_e = true;
        assertTrue(dropOfThirdTick(mc.field_71439_g) < 0.2, "not while jump is held");
        mc.field_71474_y.field_74314_A.field_74513_e = false;

        mc = ClientTestSupport.freshPlayer();
        mc.field_71441_e.func_175656_a(new BlockPos(0, 69, 0), Blocks.field_150355_j.func_176223_P());
        assertTrue(dropOfThirdTick(mc.field_71439_g) < 0.2, "not over water");

        mc = ClientTestSupport.freshPlayer();
        mc.keyboardEvent(Keyboard.KEY_SPACE, true);
        mc.func_71407_l();
        mc.keyboardEvent(Keyboard.KEY_SPACE, false);
        for (int i = 0; i < 12; i++) {
            mc.func_71407_l();
            assertTrue(mc.field_71439_g.field_70181_x > -0.9, "not after a jump");
        }
    }

    @Test
    void noSwingPacketDropsBarePlayerPacketsUnlessUsingAnItem() {
        on(IdlePacketFilter.class);
        EntityPlayerSP player = mc.field_71439_g;
        List<Packet<?>> sent = player.field_71174_a.sentPackets;
        mc.func_71407_l();
        mc.func_71407_l();
        assertEquals(1, sent.size(), "the first position, then nothing while standing still");
        player.field_70159_w = 0.1;
        mc.func_71407_l();
        player.field_70159_w = 0.0;
        player.field_70177_z = 45.0F;
        mc.func_71407_l();
        assertTrue(sent.get(1) instanceof C03PacketPlayer.C04PacketPlayerPosition);
        assertTrue(sent.get(2) instanceof C03PacketPlayer.C05PacketPlayerLook);
        player.field_71074_e = new ItemStack(new Item());
        mc.func_71407_l();
        assertEquals(C03PacketPlayer.class, sent.get(3).getClass());
    }

    @Test
    void rangeSetsTheReachOfABlockClickWhileOn() {
        Module range = on(Reach.class, 3.5F, 6.0F);
        BlockPos far = new BlockPos(5, 63, 0);
        assertTrue(mc.field_71442_b.func_180511_b(far, EnumFacing.UP));
        value(range, 1).set(5.0F);
        assertFalse(mc.field_71442_b.func_180511_b(far, EnumFacing.UP), "5.4 from the eyes");
        value(range, 1).set(6.0F);
        range.setState(false);
        assertFalse(mc.field_71442_b.func_180511_b(far, EnumFacing.UP));
    }

    @Test
    void curvedPathToATargetAboveRunsStraightToItWithoutPassingIt() throws Throwable {
        mc = ClientTestSupport.freshPlayer();
        List<Vector3d> path = PathUtils.computeCurvedPath(0.5, 74.0, 10.5, 1.0);
        assertEquals(new Vector3d(0.5, 74.0, 10.5), path.get(path.size() - 1));
        for (Vector3d point : path) {
            assertEquals(point.y - 64.0, point.z - 0.5, 1.0E-5, "on the straight line to the target");
        }
    }

    @Test
    void movementResetSpeedModeHopsWithAFasterTimerAndRestoresItOnDisable() {
        mc = ClientTestSupport.freshPlayer();
        EntityPlayerSP player = mc.field_71439_g;
        SpeedModule speed = (SpeedModule) ModuleManager.getModule(SpeedModule.class);
        speed.modeValue.set(MovementResetModule.class.getSimpleName());
        speed.setState(true);
        assertEquals(1.0865F, mc.field_71428_T.field_74278_d);
        player.field_70159_w = 0.3;
        mc.func_71407_l();
        assertEquals(0.0, player.field_70159_w, 1.0E-9, "stopped without input");
        mc.keyboardEvent(Keyboard.KEY_W, true);
        mc.func_71407_l();
        mc.func_71407_l();
        assertFalse(player.field_70122_E, "jumps on the ground");
        assertEquals(0.0223F, player.field_71102_ce);
        speed.setState(false);
        assertEquals(1.0F, mc.field_71428_T.field_74278_d);
        assertEquals(0.02F, player.field_71102_ce);
    }
}
