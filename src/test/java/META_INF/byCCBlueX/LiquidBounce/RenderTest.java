package META_INF.byCCBlueX.LiquidBounce;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.jglr.jchroma.JChroma;
import org.jglr.jchroma.effects.CustomKeyboardEffect;
import org.jglr.jchroma.utils.ColorRef;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.init.Blocks;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * The render modules up to their first drawing call: nothing draws here (no display), so a handler that reaches its
 * drawing ends in the GL library's LinkageError.
 */
class RenderTest {
    @SuppressWarnings("unchecked")
    private static <T extends Module> T module(Class<T> type) {
        return (T) ModuleManager.getModule(type);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    private static boolean reachesDrawing(Runnable handler) {
        try {
            handler.run();
            return false;
        } catch (LinkageError drawing) {
            return true;
        }
    }

    private static Entity entityWithId(World world, int id) {
        return world.field_72996_f.stream().filter(entity -> entity.func_145782_y() == id).findFirst().orElse(null);
    }

    @Test
    void headRotationTurnsTheHeadToTheBowAimEachFrame() {
        Minecraft mc = ClientTestSupport.freshPlayer();
        Module headRotation = module(HeadRotation.class);
        headRotation.setState(true);
        try {
            mc.field_71460_t.func_181560_a(0.5f, 0L);
            assertEquals(0f, mc.field_71439_g.field_70759_as);
            BowAimer.setRotation(new Rotation(90f, 10f));
            mc.field_71460_t.func_181560_a(0.5f, 0L);
            assertEquals(90f, mc.field_71439_g.field_70759_as);
        } finally {
            BowAimer.setRotation(null);
            headRotation.setState(false);
        }
    }

    @Test
    void trailKeepsThePlayersFeetEachTickAndStartsAfreshWhenEnabled() throws Exception {
        Minecraft mc = ClientTestSupport.freshPlayer();
        TrailRenderer trail = module(TrailRenderer.class);
        trail.setState(true);
        try {
            List<double[]> positions = field(trail, "positions");
            mc.field_71439_g.field_70159_w = 0.3;
            mc.func_71407_l();
            mc.func_71407_l();
            assertEquals(2, positions.size());
            assertArrayEquals(new double[]{0.5, 64.0, 0.5}, positions.get(0), 1e-9);
            assertTrue(positions.get(1)[0] > 0.5);
            assertTrue(reachesDrawing(() -> trail.renderPath(new RenderTickEvent(0f))));
            trail.setState(false);
            trail.setState(true);
            assertTrue(positions.isEmpty());
        } finally {
            trail.setState(false);
        }
    }

    @Test
    void blockEspFindsTheChosenBlockAroundThePlayer() throws Exception {
        Minecraft mc = ClientTestSupport.freshPlayer();
        BlockESP esp = module(BlockESP.class);
        IntValue blockId = field(esp, "blockIdValue");
        IntValue range = field(esp, "rangeValue");
        int oldId = blockId.get();
        int oldRange = range.get();
        blockId.set(Block.func_149682_b(Blocks.field_150348_b));
        range.set(10);
        mc.field_71441_e.func_175656_a(new BlockPos(-10, 58, 0), Blocks.field_150348_b.func_176223_P());
        mc.field_71441_e.func_175656_a(new BlockPos(5, 70, 5), Blocks.field_150355_j.func_176223_P());
        esp.setState(true);
        try {
            Timer timer = field(esp, "timer");
            while (!timer.hasTimePassed(1000L)) {
                Thread.sleep(20L);
            }
            mc.func_71407_l();
            Thread scan = field(esp, "thread");
            scan.join(10000L);
            List<BlockPos> found = field(esp, "blockPositions");
            assertEquals(16 * 16 + 1, found.size(), "the stone floor and the block 10 blocks away");
            assertTrue(found.contains(new BlockPos(-10, 58, 0)));
            assertTrue(found.stream().allMatch(pos -> BlockUtils.getBlock(pos) == Blocks.field_150348_b));
            assertEquals(Blocks.field_150348_b.func_149732_F(), esp.getTag());
        } finally {
            esp.setState(false);
            blockId.set(oldId);
            range.set(oldRange);
        }
    }

    @Test
    void freeCameraLeavesABodyBehindFliesWithTheKeysAndComesBack() {
        Minecraft mc = ClientTestSupport.freshPlayer();
        EntityPlayerSP player = mc.field_71439_g;
        Module freeCamera = module(Freecam.class);
        freeCamera.setState(true);
        try {
            Entity body = entityWithId(mc.field_71441_e, -1000);
            assertTrue(body instanceof EntityOtherPlayerMP);
            assertEquals(64.0, body.field_70163_u);
            assertTrue(player.field_70145_X);

            mc.keyboardEvent(Keyboard.KEY_SPACE, true);
            mc.func_71407_l();
            double y = player.field_70163_u;
            mc.func_71407_l();
            assertEquals(y + 0.8, player.field_70163_u, 1e-6, "flies up once off the ground");
            assertTrue(player.field_71174_a.sentPackets.isEmpty(), "position packets are held back");
        } finally {
            mc.keyboardEvent(Keyboard.KEY_SPACE, false);
            freeCamera.setState(false);
        }
        assertEquals(64.0, player.field_70163_u);
        assertEquals(0.0, player.field_70181_x);
        assertNull(entityWithId(mc.field_71441_e, -1000));
    }

    @Test
    void noBobbingKeepsTheWalkedDistanceAtZero() {
        Minecraft mc = ClientTestSupport.freshPlayer();
        Module noBobbing = module(NoBob.class);
        noBobbing.setState(true);
        try {
            mc.field_71439_g.field_70140_Q = 5f;
            mc.func_71407_l();
            assertEquals(0f, mc.field_71439_g.field_70140_Q);
        } finally {
            noBobbing.setState(false);
        }
    }

    @Test
    void brightnessGivesBackTheGammaAndTakesTheNightVisionWhenDisabled() {
        Minecraft mc = ClientTestSupport.freshPlayer();
        Module brightness = module(Fullbright.class);
        mc.field_71474_y.field_74333_Y = 1.0f;
        brightness.setState(true);
        mc.field_71474_y.field_74333_Y = 7.0f;
        mc.field_71439_g.func_70690_d(new PotionEffect(Potion.field_76439_r.field_76415_H, 1337, 1));
        brightness.setState(false);
        assertEquals(1.0f, mc.field_71474_y.field_74333_Y);
        assertFalse(mc.field_71439_g.func_82165_m(Potion.field_76439_r.field_76415_H));

        brightness.setState(true);
        mc.field_71474_y.field_74333_Y = 7.0f;
        ClientCore.instance.stopClient();
        assertEquals(1.0f, mc.field_71474_y.field_74333_Y, "the game's close gives the gamma back");
        brightness.setState(false);
    }

    @Test
    void entityHighlightsDrawOnlyTheEntitiesTheyPick() throws Exception {
        Minecraft mc = ClientTestSupport.freshPlayer();
        World world = mc.field_71441_e;
        RenderTickEvent frame = new RenderTickEvent(0f);
        TntEsp tnt = module(TntEsp.class);
        EntityHighlight others = module(EntityHighlight.class);
        BlockHighlightRender falling = module(BlockHighlightRender.class);
        ItemArrowESP items = module(ItemArrowESP.class);

        world.func_72838_d(new EntityItem(world));
        assertFalse(reachesDrawing(() -> tnt.onRender(frame)));
        assertFalse(reachesDrawing(() -> others.onRender(frame)), "the player and an item are no one to highlight");
        assertFalse(reachesDrawing(() -> falling.onRender(frame)));
        assertFalse(reachesDrawing(() -> items.onRender3D(frame)), "the blank mode names no drawing");

        world.func_72838_d(new EntityTNTPrimed(world));
        assertTrue(reachesDrawing(() -> tnt.onRender(frame)));
        assertFalse(reachesDrawing(() -> others.onRender(frame)));

        EntityOtherPlayerMP other = new EntityOtherPlayerMP(world, mc.field_71439_g.func_146103_bH());
        other.func_70606_j(0f);
        world.func_72838_d(other);
        assertFalse(reachesDrawing(() -> others.onRender(frame)), "a dead player is not highlighted");
        world.func_72838_d(new EntityOtherPlayerMP(world, mc.field_71439_g.func_146103_bH()));
        assertTrue(reachesDrawing(() -> others.onRender(frame)));

        Map<BlockPos, Long> blockTimes = falling.blockTimes;
        blockTimes.put(new BlockPos(0, 63, 0), System.currentTimeMillis() - 2500L);
        assertFalse(reachesDrawing(() -> falling.onRender(frame)));
        assertTrue(blockTimes.isEmpty(), "a block older than two seconds is dropped");
        blockTimes.put(new BlockPos(0, 63, 0), System.currentTimeMillis());
        assertTrue(reachesDrawing(() -> falling.onRender(frame)));
        falling.setState(true);
        falling.setState(false);
        assertTrue(blockTimes.isEmpty());
        world.func_72838_d(new EntityFallingBlock(world));
        assertTrue(reachesDrawing(() -> falling.onRender(frame)));
    }

    @Test
    void blockOverlayDrawsOnTheBlockUnderTheCrosshairAndItsInfoOnlyWhenAsked() {
        Minecraft mc = ClientTestSupport.freshPlayer();
        BlockOverlay overlay = module(BlockOverlay.class);
        Render2DEvent screen = new Render2DEvent(0f);
        RenderTickEvent frame = new RenderTickEvent(0f);
        try {
            mc.field_71476_x = new MovingObjectPosition(new Vec3(0.5, 70.0, 0.5), EnumFacing.UP, new BlockPos(0, 70, 0));
            overlay.showInfo.set(true);
            assertFalse(reachesDrawing(() -> overlay.onRender3D(frame)), "air is not drawn");
            assertFalse(reachesDrawing(() -> overlay.onRender2D(screen)));

            mc.field_71476_x = new MovingObjectPosition(new Vec3(0.5, 64.0, 0.5), EnumFacing.UP, new BlockPos(0, 63, 0));
            assertTrue(reachesDrawing(() -> overlay.onRender3D(frame)));
            assertTrue(reachesDrawing(() -> overlay.onRender2D(screen)));
            overlay.showInfo.set(false);
            assertFalse(reachesDrawing(() -> overlay.onRender2D(screen)));
        } finally {
            mc.field_71476_x = null;
            overlay.showInfo.set(false);
        }
    }

    @Test
    void keyboardLightingFillsTheKeysWithTheHealthColour() throws Exception {
        Minecraft mc = ClientTestSupport.freshPlayer();
        mc.field_71439_g.func_70606_j(10f);
        KeyboardEffectModule keyboard = module(KeyboardEffectModule.class);
        BooleanValue healthColour = field(keyboard, "healthColorEnabled");
        JChroma chroma = JChroma.getInstance();
        chroma.keyboardEffect = null;
        healthColour.set(true);
        keyboard.setState(true);
        try {
            long deadline = System.currentTimeMillis() + 5000L;
            while (chroma.keyboardEffect == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(10L);
            }
            CustomKeyboardEffect effect = chroma.keyboardEffect;
            assertNotNull(effect);
            assertTrue(chroma.initialized);
            assertEquals(new ColorRef(127, 127, 0), effect.colors[0][0], "half health is half red, half green");
        } finally {
            keyboard.setState(false);
            healthColour.set(false);
        }
    }

    /** A post-process shader; made without its constructor, whose shader compiling needs a display. */
    private static final class OutlineShader extends PostProcessShader {
        private OutlineShader() {
            super("");
        }

        @Override
        public void init() {
        }

        @Override
        public void updateUniforms() {
        }
    }

    @Test
    void postProcessPassDrawsAtDisplaySizeWithEntityShadowsOffUntilItsOutlineIsDrawn() throws Exception {
        Minecraft mc = ClientTestSupport.start();
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        PostProcessShader shader = (PostProcessShader) unsafe.getClass().getMethod("allocateInstance", Class.class)
                .invoke(unsafe, OutlineShader.class);
        shader.mc = mc;
        mc.field_71474_y.field_181151_V = true;

        shader.renderPass(0.5f);
        assertFalse(mc.field_71474_y.field_181151_V);
        Field shared = PostProcessShader.class.getDeclaredField("sharedFramebuffer");
        shared.setAccessible(true);
        Framebuffer framebuffer = (Framebuffer) shared.get(null);
        assertEquals(mc.field_71443_c, framebuffer.field_147621_c);
        assertEquals(mc.field_71440_d, framebuffer.field_147618_d);
        assertTrue(framebuffer.bound);

        assertTrue(reachesDrawing(() -> shader.renderWithColor(Color.RED, 2f, 1f)));
        assertTrue(mc.field_71474_y.field_181151_V);
    }

    @Test
    void rainbowTakesItsAlphaOnTheByteScale() throws Throwable {
        assertEquals(128, RainbowColors.rainbow(128).getAlpha());
    }
}
