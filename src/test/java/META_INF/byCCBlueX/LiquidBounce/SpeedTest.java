package META_INF.byCCBlueX.LiquidBounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import net.minecraft.block.BlockSlime;
import net.minecraft.block.BlockStairs;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.init.Blocks;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

/**
 * The speed module with several of its modes, and the speed-related modules, through the started client: switch
 * on, tick the game, read the stand-in player.
 */
class SpeedTest {
    private static final double EPSILON = 1.0E-6;

    /** A fresh player on the floor, pressing forward since the tick before (its input holds it). */
    private static Minecraft moving() {
        Minecraft mc = ClientTestSupport.freshPlayer();
        mc.keyboardEvent(Keyboard.KEY_W, true);
        mc.field_71439_g.field_71158_b.func_78898_a();
        return mc;
    }

    private static SpeedModule speed(Class<? extends SpeedModeBase> mode) {
        SpeedModule speed = (SpeedModule) ModuleManager.getModule(SpeedModule.class);
        speed.modeValue.set(mode.getSimpleName());
        assertEquals(mode.getSimpleName(), speed.modeValue.get());
        speed.setState(true);
        return speed;
    }

    /** Clicks the speed module's Mode in the click GUI until the mode is selected. */
    private static SpeedModule choose(Class<? extends SpeedModeBase> mode) throws IOException {
        SpeedModule speed = (SpeedModule) ModuleManager.getModule(SpeedModule.class);
        for (int i = 0; i < speed.modeValue.getValues().length && speed.getMode().getClass() != mode; i++) {
            ClientTestSupport.clickValue(speed, speed.modeValue, 0.5F);
        }
        assertEquals(mode, speed.getMode().getClass());
        return speed;
    }

    private static double horizontalSpeed(EntityPlayerSP player) {
        return Math.hypot(player.field_70159_w, player.field_70179_y);
    }

    @AfterEach
    void switchOff() {
        for (Module module : ModuleManager.getModules()) {
            module.setState(false);
        }
        Minecraft.func_71410_x().field_71428_T.field_74278_d = 1.0F;
        Minecraft.func_71410_x().keyboardEvent(Keyboard.KEY_W, false);
        Minecraft.func_71410_x().keyboardEvent(Keyboard.KEY_SPACE, false);
        RotationUtils.targetRotation = null;
    }

    @Test
    void everyModeLoadsAndIsSelectableByItsName() {
        ClientTestSupport.start();
        SpeedModule speed = (SpeedModule) ModuleManager.getModule(SpeedModule.class);
        List<String> names = Arrays.asList(speed.modeValue.getValues());
        for (Class<?> mode : Arrays.asList(BhopModule.class, BhopSpeed.class, BhopSpeed2.class, BhopSpeedModule.class,
                BunnyHop.class, BunnyHopModule.class, Client.class, GroundMotionBoost.class, GroundSpeedModule.class,
                IntegrityVerifier.class, MotionModule.class, NoFall.class, PlayerMovementModule.class, SelfChecksum.class,
                SpeedMode.class, SpeedModule2.class, SpeedModule3.class, SpeedModule4.class, SpeedModule5.class,
                SpeedModule6.class, SpeedModule7.class, SpeedModule8.class, StrafeSpeed.class, TimerBoost.class,
                TimerModule.class, TimerSpeedMode.class, MotionBoostModule.class, SpeedModule9.class, WaterSpeedModule.class)) {
            assertTrue(names.contains(mode.getSimpleName()), mode.getSimpleName() + " failed to load");
            speed.modeValue.set(mode.getSimpleName());
            assertEquals(mode, speed.getMode().getClass());
        }
    }

    @Test
    void strafeSpeedJumpsOnGroundSpeedsUpInAirAndStopsWhenIdle() {
        Minecraft mc = moving();
        EntityPlayerSP player = mc.field_71439_g;
        speed(StrafeSpeed.class);
        mc.func_71407_l();
        assertEquals(0.56, horizontalSpeed(player), EPSILON);
        assertEquals(0.42, player.field_70181_x, EPSILON);

        double before = player.field_70179_y;
        mc.func_71407_l();
        assertFalse(player.field_70122_E);
        assertEquals((before + 0.1) * 0.91 * 1.01, horizontalSpeed(player), EPSILON);

        mc.keyboardEvent(Keyboard.KEY_W, false);
        mc.func_71407_l();
        assertEquals(0.0, horizontalSpeed(player), 0.0);
    }

    @Test
    void strafeSpeedSteersAlongTheKeysWhileBlockBreakSendsTheRotationToItsBlock() {
        Minecraft mc = moving();
        EntityPlayerSP player = mc.field_71439_g;
        ModuleManager.getModule(BlockBreakModule.class).setState(true);
        mc.field_71442_b.func_180511_b(new BlockPos(1, 63, 0), EnumFacing.UP);
        speed(StrafeSpeed.class);
        mc.func_71407_l();
        mc.func_71407_l();
        assertEquals(0.0, player.field_70159_w, EPSILON);
        assertTrue(player.field_70179_y > 0.5, "along the held key, south");
        List<C03PacketPlayer> packets = player.field_71174_a.sentPackets.stream().filter(p -> p instanceof C03PacketPlayer)
                .map(p -> (C03PacketPlayer) p).collect(java.util.stream.Collectors.toList());
        assertTrue(packets.get(packets.size() - 1).field_149481_i);
        assertEquals(-90.0F, packets.get(packets.size() - 1).field_149476_e, 10.0F, "toward the block, east");
        assertEquals(0.0F, player.field_70177_z, 0.0F, "the player's own rotation comes back after the motion");
    }

    @Test
    void speedModule9HopsAtPoint374ThenFallsWithFasterTimerAndAirSpeedThatSwitchingOffPutsBack() throws IOException {
        Minecraft mc = moving();
        EntityPlayerSP player = mc.field_71439_g;
        SpeedModule speed = choose(SpeedModule9.class);
        speed.setState(true);
        mc.func_71407_l();
        assertEquals(64.41, player.field_70163_u, EPSILON);
        assertEquals(0.5 + 0.374 + 0.02, player.field_70161_v, EPSILON);
        mc.func_71407_l();
        assertEquals(1.01F, mc.field_71428_T.field_74278_d, "rising");

        while (player.field_70181_x >= 0.0) {
            mc.func_71407_l();
        }
        mc.func_71407_l();
        assertEquals(0.0201F, player.field_71102_ce);
        assertEquals(1.02F, mc.field_71428_T.field_74278_d);
        speed.setState(false);
        assertEquals(0.02F, player.field_71102_ce, "switching off puts the game's air speed back");
        assertEquals(1.0F, mc.field_71428_T.field_74278_d);
    }

    @Test
    void waterSpeedModeJumpsThenSpeedsUpInAir() throws IOException {
        Minecraft mc = moving();
        EntityPlayerSP player = mc.field_71439_g;
        choose(WaterSpeedModule.class).setState(true);
        mc.func_71407_l();
        assertEquals(64.42, player.field_70163_u, EPSILON);

        double z = player.field_70161_v;
        double motion = player.field_70179_y;
        mc.func_71407_l();
        assertEquals((float) motion * 1.011F + 0.02F, player.field_70161_v - z, EPSILON);
    }

    @Test
    void aModeChangedInTheClickGuiWhileOnSwitchesTheOldModeOffAndTheNewOneOn() throws IOException {
        Minecraft mc = moving();
        EntityPlayerSP player = mc.field_71439_g;
        SpeedModule speed = choose(StrafeSpeed.class);
        speed.setState(true);
        choose(TimerSpeedMode.class);
        assertEquals(0.0425F, player.field_71102_ce, "the new mode's onEnable ran");
        assertEquals(1.04F, mc.field_71428_T.field_74278_d);
        ClientTestSupport.clickValue(speed, speed.modeValue, 0.5F);
        assertEquals(0.02F, player.field_71102_ce, "the old mode's onDisable ran");

        choose(StrafeSpeed.class);
        mc.func_71407_l();
        speed.setState(false);
        assertEquals(0.02F, player.field_71102_ce);
        assertEquals(1.0F, mc.field_71428_T.field_74278_d);
    }

    @Test
    void timerModeSetsTheTimerWhileMovingAndSwitchingOffRestoresIt() {
        Minecraft mc = moving();
        SpeedModule speed = speed(TimerModule.class);
        speed.timerSpeed.set(1.5F);
        mc.func_71407_l();
        assertEquals(1.5F, mc.field_71428_T.field_74278_d);
        speed.setState(false);
        assertEquals(1.0F, mc.field_71428_T.field_74278_d);
    }

    @Test
    void groundSpeedModeMovesThePlayerBySpeedValue() throws InterruptedException {
        Minecraft mc = moving();
        SpeedModule speed = speed(GroundSpeedModule.class);
        speed.speedValue.set(0.7F);
        Thread.sleep(310L);
        double z = mc.field_71439_g.field_70161_v;
        mc.func_71407_l();
        assertEquals(0.7, mc.field_71439_g.field_70161_v - z, EPSILON);
        assertEquals(0.5, mc.field_71439_g.field_70165_t, EPSILON);
    }

    @Test
    void customModeStopsOnEnableThenUsesItsValues() {
        Minecraft mc = moving();
        EntityPlayerSP player = mc.field_71439_g;
        player.field_70159_w = 0.3;
        SpeedModule speed = (SpeedModule) ModuleManager.getModule(SpeedModule.class);
        speed.timerSpeed.set(1.2F);
        speed.speedValue.set(0.5F);
        speed.motionY.set(0.3F);
        speed(SpeedModule3.class);
        assertEquals(0.0, player.field_70159_w, 0.0);
        mc.func_71407_l();
        assertEquals(1.2F, mc.field_71428_T.field_74278_d);
        assertEquals(0.5, horizontalSpeed(player), EPSILON);
        assertEquals(0.3, player.field_70181_x, EPSILON);
    }

    @Test
    void speedModuleFourSetsTimerAndAirSpeedAndItsDisableRestoresThem() {
        Minecraft mc = moving();
        SpeedModule speed = speed(SpeedModule4.class);
        assertEquals(1.0866F, mc.field_71428_T.field_74278_d);
        mc.func_71407_l();
        assertEquals(0.0223F, mc.field_71439_g.field_71102_ce);
        speed.setState(false);
        assertEquals(0.02F, mc.field_71439_g.field_71102_ce);
        assertEquals(1.0F, mc.field_71428_T.field_74278_d);
    }

    @Test
    void motionBoostStrafesAtOnePointOneAndLiftsTheUpdateOnGround() {
        Minecraft mc = moving();
        EntityPlayerSP player = mc.field_71439_g;
        speed(MotionBoostModule.class);
        mc.func_71407_l();
        assertEquals(0.5 + 1.1 + 0.1, player.field_70161_v, EPSILON);
        assertEquals(64.15, player.field_70163_u, EPSILON);
    }

    @Test
    void speedModeWaitsInWaterThenJumpsWithFasterTimer() {
        Minecraft mc = moving();
        EntityPlayerSP player = mc.field_71439_g;
        player.inWater = true;
        speed(SpeedMode.class);
        mc.func_71407_l();
        assertEquals(1.0F, mc.field_71428_T.field_74278_d);
        assertTrue(player.field_70122_E);

        player.inWater = false;
        mc.func_71407_l();
        assertEquals(1.09F, mc.field_71428_T.field_74278_d);
        assertEquals(64.42, player.field_70163_u, EPSILON);
    }

    @Test
    void noFallModeRampsTheSpeedUpToSpeedValueInEighths() {
        Minecraft mc = moving();
        EntityPlayerSP player = mc.field_71439_g;
        SpeedModule speed = speed(NoFall.class);
        speed.speedValue.set(0.8F);
        assertTrue(player.field_71174_a.sentPackets.get(player.field_71174_a.sentPackets.size() - 1)
                instanceof C09PacketHeldItemChange);
        mc.func_71407_l();
        assertEquals(0.1, horizontalSpeed(player), EPSILON);
        mc.func_71407_l();
        assertEquals(0.2, horizontalSpeed(player), EPSILON);
    }

    @Test
    void timerSpeedModuleSetsTheTimerUntilTheWorldIsLeft() {
        Minecraft mc = ClientTestSupport.freshPlayer();
        Module module = ModuleManager.getModule(TimerSpeedModule.class);
        module.setState(true);
        mc.func_71407_l();
        assertEquals(2.0F, mc.field_71428_T.field_74278_d);
        mc.func_71353_a(mc.field_71441_e);
        assertTrue(module.getState(), "a world loaded");
        mc.func_71353_a(null);
        assertFalse(module.getState());
        assertEquals(1.0F, mc.field_71428_T.field_74278_d);
        ClientTestSupport.freshPlayer();
    }

    @Test
    void speedModuleTwoJumpsFasterWithTheSpeedPotion() {
        Minecraft mc = moving();
        EntityPlayerSP player = mc.field_71439_g;
        player.field_70179_y = 0.2;
        player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 100, 1));
        speed(SpeedModule2.class);
        mc.func_71407_l();
        assertEquals(0.5 + 0.2 * 1.045 * 1.26 + 0.1, player.field_70161_v, EPSILON);
    }

    @Test
    void advancedSpeedBouncesOnSlimeUnlessTheSpeedModuleIsOn() {
        Minecraft mc = moving();
        EntityPlayerSP player = mc.field_71439_g;
        mc.field_71441_e.func_175656_a(new BlockPos(0, 63, 0), new BlockSlime().func_176223_P());
        player.field_70179_y = 0.2;
        Module advanced = ModuleManager.getModule(AdvancedSpeed.class);
        advanced.setState(true);
        mc.func_71407_l();
        assertEquals(64.08, player.field_70163_u, EPSILON);
        assertEquals(0.5 + 0.2 * 1.132 + 0.1, player.field_70161_v, EPSILON);

        Minecraft fresh = moving();
        fresh.field_71441_e.func_175656_a(new BlockPos(0, 63, 0), new BlockSlime().func_176223_P());
        speed(TimerModule.class);
        fresh.func_71407_l();
        assertEquals(64.0, fresh.field_71439_g.field_70163_u, EPSILON, "stands down while the speed module is on");
    }

    @Test
    void slimeSpeedCancelsTheJumpOnSlime() {
        Minecraft mc = ClientTestSupport.freshPlayer();
        EntityPlayerSP player = mc.field_71439_g;
        mc.field_71441_e.func_175656_a(new BlockPos(0, 63, 0), new BlockSlime().func_176223_P());
        ModuleManager.getModule(ModuleSlimeSpeed.class).setState(true);
        mc.keyboardEvent(Keyboard.KEY_SPACE, true);
        mc.func_71407_l();
        assertEquals(64.0, player.field_70163_u, EPSILON);

        ModuleManager.getModule(ModuleSlimeSpeed.class).setState(false);
        mc.func_71407_l();
        assertTrue(player.field_70163_u > 64.0, "jumps once the module is off");
    }

    @Test
    void iceSpeedSetsTheIceSlipperinessWhileOn() {
        Minecraft mc = ClientTestSupport.freshPlayer();
        Blocks.field_150432_aD.field_149765_K = 0.6F;
        ModuleManager.getModule(IceSpeed.class).setState(true);
        mc.func_71407_l();
        assertEquals(0.98F, Blocks.field_150432_aD.field_149765_K);
    }

    @Test
    void liquidSpeedMultipliesTheMotionInALiquid() {
        Minecraft mc = ClientTestSupport.freshPlayer();
        EntityPlayerSP player = mc.field_71439_g;
        Module module = ModuleManager.getModule(LiquidSpeed.class);
        float speed = (Float) module.getValues().get(0).get();
        module.setState(true);
        player.inWater = true;
        player.field_70179_y = 0.1;
        mc.func_71407_l();
        assertEquals(0.5 + 0.1, player.field_70161_v, EPSILON, "no liquid block: unchanged");

        mc.field_71441_e.func_175656_a(new BlockPos(0, 64, 0), Blocks.field_150355_j.func_176223_P());
        double z = player.field_70161_v;
        player.field_70179_y = 0.1;
        mc.func_71407_l();
        assertEquals(0.1 * speed, player.field_70161_v - z, EPSILON);
    }

    @Test
    void stairSpeedLiftsOnAStairAndSpeedsUpOverStairsUnlessTheSpeedModuleIsOn() {
        Minecraft mc = moving();
        EntityPlayerSP player = mc.field_71439_g;
        ModuleManager.getModule(StairSpeed.class).setState(true);
        mc.field_71441_e.func_175656_a(new BlockPos(0, 64, 0), new BlockStairs().func_176223_P());
        mc.func_71407_l();
        assertEquals(64.5, player.field_70163_u, EPSILON);

        mc = moving();
        player = mc.field_71439_g;
        mc.field_71441_e.func_175656_a(new BlockPos(0, 63, 0), new BlockStairs().func_176223_P());
        player.field_70179_y = 0.2;
        mc.func_71407_l();
        assertEquals(0.5 + 0.2 * 1.3 + 0.1, player.field_70161_v, EPSILON);

        mc = moving();
        player = mc.field_71439_g;
        mc.field_71441_e.func_175656_a(new BlockPos(0, 64, 0), new BlockStairs().func_176223_P());
        speed(TimerModule.class);
        mc.func_71407_l();
        assertEquals(64.0, player.field_70163_u, EPSILON);
    }

    @Test
    void speedModule12SpeedsUpWhileTheBoostIsOn() {
        Minecraft mc = moving();
        EntityPlayerSP player = mc.field_71439_g;
        ModuleManager.getModule(LongJump.class).setState(true);
        player.field_70179_y = 0.2;
        LadderJump.boosting = true;
        try {
            mc.func_71407_l();
        } finally {
            LadderJump.boosting = false;
        }
        assertEquals(0.5 + 0.2 * 1.08 + 0.1, player.field_70161_v, EPSILON);
    }
}
