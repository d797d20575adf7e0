package META_INF.byCCBlueX.LiquidBounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockLadder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.entity.player.EnumPlayerModelParts;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C0BPacketEntityAction;
import net.minecraft.util.BlockPos;

class MovementPlayerTest {
    private static final Class<?>[] AREA = {AutoRespawn.class, FlyModule.class, HashCheckedModuleA.class,
            IntegrityHolder.class, IntegrityTarget2.class, MovementIntegrityModule.class, PlayerRangeModule2.class,
            PlayerStateReset.class, SkinLayers.class, SneakModule.class, ViewSyncModule.class, YawRandomizer.class};

    private Minecraft mc;

    private Module on(Class<?> type) {
        mc = ClientTestSupport.freshPlayer();
        Module module = ModuleManager.getModule(type);
        module.setState(true);
        return module;
    }

    @SuppressWarnings("unchecked")
    private static <T> ConfigValue<T> value(Module module, int index) {
        return (ConfigValue<T>) module.getValues().get(index);
    }

    @AfterEach
    void switchOff() {
        for (Module module : ModuleManager.getModules()) {
            module.setState(false);
        }
        mc.field_71474_y.field_74314_A.field_74513_e = false;
        mc.field_71474_y.field_74311_E.field_74513_e = false;
        mc.field_71474_y.field_74311_E.keyHeld = false;
        mc.func_147108_a(null);
        RotationUtils.targetRotation = null;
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
        Module autoRespawn = on(AutoRespawn.class);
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
        Module autoRespawn = on(AutoRespawn.class);
        value(autoRespawn, 0).set(false);
        try {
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
        } finally {
            value(autoRespawn, 0).set(true);
        }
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
        Module sprint = on(IntegrityHolder.class);
        EntityPlayerSP player = mc.field_71439_g;
        player.field_71158_b.field_78900_b = 0.5F;
        mc.func_71407_l();
        assertTrue(player.func_70051_ag(), "all directions by default");

        player.field_71100_bB.field_75127_a = 6;
        mc.func_71407_l();
        assertFalse(player.func_70051_ag(), "hungry");
        player.field_71100_bB.field_75127_a = 20;

        value(sprint, 0).set(false);
        try {
            mc.func_71407_l();
            assertFalse(player.func_70051_ag(), "stays off: forward input under 0.8");
            player.field_71158_b.field_78900_b = 1.0F;
            mc.func_71407_l();
            assertTrue(player.func_70051_ag());
        } finally {
            value(sprint, 0).set(true);
        }

        player.func_70095_a(true);
        mc.func_71407_l();
        assertFalse(player.func_70051_ag(), "sneaking");
        player.func_70095_a(false);
        player.field_71158_b.field_78900_b = 0.0F;
        player.func_70031_b(true);
        mc.func_71407_l();
        assertFalse(player.func_70051_ag(), "not moving");
    }

    @Test
    void ladderBoostLiftsThePlayerFromALadderOnTheGround() {
        on(IntegrityTarget2.class);
        EntityPlayerSP player = mc.field_71439_g;
        mc.field_71441_e.func_175656_a(new BlockPos(0, 64, 0), new BlockLadder().func_176223_P());
        mc.func_71407_l();
        assertTrue(IntegrityTarget2.boosting);
        assertEquals(65.5, player.field_70163_u, 1.0E-6);
        double motionY = player.field_70181_x;
        mc.func_71407_l();
        assertEquals(65.5 + motionY + 0.059, player.field_70163_u, 1.0E-6, "kept lifting off the ladder");

        mc = ClientTestSupport.freshPlayer();
        mc.func_71407_l();
        assertFalse(IntegrityTarget2.boosting, "on the ground away from a ladder");
        assertEquals(64.0, mc.field_71439_g.field_70163_u, 1.0E-9);
    }

    @Test
    void playerStateResetSetsTheHorseJump() {
        on(PlayerStateReset.class);
        mc.func_71407_l();
        assertEquals(9, mc.field_71439_g.field_110320_a);
        assertEquals(1.0F, mc.field_71439_g.field_110321_bQ);
    }

    @Test
    void skinLayersChangesOnlyTheEnabledParts() {
        Module skinLayers = on(SkinLayers.class);
        value(skinLayers, 2).set(false);
        try {
            mc.field_71474_y.func_178878_a(EnumPlayerModelParts.JACKET, false);
            Set<Boolean> hatShown = new HashSet<>();
            for (int i = 0; i < 64; i++) {
                mc.func_71407_l();
                hatShown.add(mc.field_71474_y.func_178876_d().contains(EnumPlayerModelParts.HAT));
                assertFalse(mc.field_71474_y.func_178876_d().contains(EnumPlayerModelParts.JACKET));
            }
            assertEquals(2, hatShown.size(), "the hat is shown and hidden at random");
        } finally {
            value(skinLayers, 2).set(true);
            mc.field_71474_y.func_178878_a(EnumPlayerModelParts.JACKET, true);
        }
    }

    @Test
    void sneakWithItsBlankModeSendsTheSneakStartOnEnableOnly() {
        on(SneakModule.class);
        java.util.List<Packet<?>> sent = mc.field_71439_g.field_71174_a.sentPackets;
        assertEquals(C0BPacketEntityAction.Action.START_SNEAKING, ((C0BPacketEntityAction) sent.get(0)).func_180764_b());
        mc.func_71407_l();
        assertEquals(2, sent.size(), "then the position packet alone");
        assertFalse(mc.field_71474_y.field_74311_E.field_74513_e);
    }

    @Test
    void yawRandomizerSendsRandomRotations() {
        Module randomizer = on(YawRandomizer.class);
        mc.field_71439_g.field_70177_z = 90.0F;
        mc.func_71407_l();
        Rotation rotation = RotationUtils.targetRotation;
        assertTrue(rotation.getYaw() >= -90.0F && rotation.getYaw() < 270.0F);
        assertTrue(rotation.getPitch() >= -90.0F && rotation.getPitch() < 90.0F);

        value(randomizer, 0).set(true);
        value(randomizer, 1).set(true);
        try {
            mc.func_71407_l();
            float first = RotationUtils.targetRotation.getYaw();
            mc.func_71407_l();
            assertEquals(first + 1.0F, RotationUtils.targetRotation.getYaw(), 1.0E-4F, "the yaw adds the range each time");
            assertEquals(180.0F, RotationUtils.targetRotation.getPitch());
        } finally {
            value(randomizer, 0).set(false);
            value(randomizer, 1).set(false);
        }
    }
}
