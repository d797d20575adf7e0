package META_INF.byCCBlueX.LiquidBounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.network.play.client.C0BPacketEntityAction;
import net.minecraft.network.play.client.C19PacketResourcePackStatus;
import net.minecraft.network.play.server.S48PacketResourcePackSend;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

/**
 * The combat, world and misc modules, switched on in the started client, acting on the stand-in world, player,
 * inventory, key binds and packets; then the rules they rest on.
 */
class CombatWorldTest {
    private static final String[] MODULES = {"AutoClicker", "AutoSwap", "AutoTool", "BlockBreakModule", "BucketAssist",
            "HoldClicker", "MiningKeyHold", "ResourcePackHandler", "ScaffoldModule", "SprintReset", "TntSwordSwitch"};

    private static Module module(String className) {
        for (Module module : ModuleManager.getModules()) {
            if (module.getClass().getSimpleName().equals(className)) {
                return module;
            }
        }
        throw new AssertionError(className + " is not registered");
    }

    @SuppressWarnings("unchecked")
    private static <T> ConfigValue<T> value(Module module, String field) throws ReflectiveOperationException {
        Field declared = module.getClass().getDeclaredField(field);
        declared.setAccessible(true);
        return (ConfigValue<T>) declared.get(module);
    }

    /** A fresh world and player with the module switched on. */
    private static Minecraft enable(String className) {
        Minecraft mc = ClientTestSupport.freshPlayer();
        mc.field_71476_x = null;
        module(className).setState(true);
        return mc;
    }

    private static List<Packet<?>> sent(Minecraft mc) {
        return mc.field_71439_g.field_71174_a.sentPackets;
    }

    private static <T> List<T> sent(Minecraft mc, Class<T> type) {
        return sent(mc).stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    private static void put(Minecraft mc, int containerSlot, ItemStack stack) {
        mc.field_71439_g.field_71069_bz.func_75139_a(containerSlot).func_75215_d(stack);
    }

    private static ItemStack stack(int containerSlot) {
        return Minecraft.func_71410_x().field_71439_g.field_71069_bz.func_75139_a(containerSlot).func_75211_c();
    }

    /** One frame of the stand-in's renderer, which renders the world and fires the render event. */
    private static void render() {
        Minecraft.func_71410_x().field_71460_t.func_78471_a(1.0F, 0L);
    }

    private static EntityLivingBase living(Minecraft mc, double x, double z) {
        EntityLivingBase entity = new EntityLivingBase(mc.field_71441_e);
        entity.func_70107_b(x, 64.0, z);
        mc.field_71441_e.func_72838_d(entity);
        return entity;
    }

    private static Item tool(float strength) {
        return new Item() {
            @Override
            public float func_150893_a(ItemStack stack, Block block) {
                return strength;
            }
        };
    }

    @AfterEach
    void switchOff() {
        for (String name : MODULES) {
            module(name).setState(false);
        }
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71474_y.field_74312_F.field_74513_e = false;
        mc.field_71474_y.field_74313_G.field_74513_e = false;
        RotationUtils.targetRotation = null;
    }

    @Test
    void autoClickerClicksAtALivingEntityUnderTheCrosshairOncePerDelay() {
        Minecraft mc = enable("AutoClicker");
        KeyBinding attack = mc.field_71474_y.field_74312_F;
        int presses = attack.field_151474_i;
        mc.field_71476_x = new MovingObjectPosition(mc.field_71439_g);
        render();
        assertEquals(presses, attack.field_151474_i, "the player itself is no target");

        mc.field_71476_x = new MovingObjectPosition(living(mc, 2.5, 0.5));
        render();
        render();
        assertEquals(presses + 1, attack.field_151474_i, "one click, then the delay");
    }

    @Test
    void autoSwapUsesStewFromTheHotbarWhenHurtAndOtherwiseMovesStewIntoTheHotbar() throws Exception {
        Minecraft mc = enable("AutoSwap");
        value(module("AutoSwap"), "delayValue").set(0);
        ItemStack stew = new ItemStack(Items.field_151009_A);
        put(mc, 38, stew);
        mc.field_71439_g.func_70606_j(10.0F);
        mc.func_71407_l();
        List<C09PacketHeldItemChange> slots = sent(mc, C09PacketHeldItemChange.class);
        assertEquals(2, slots.get(0).func_149614_c());
        assertSame(stew, sent(mc, C08PacketPlayerBlockPlacement.class).get(0).func_149574_g());
        assertEquals(C07PacketPlayerDigging.Action.DROP_ITEM, sent(mc, C07PacketPlayerDigging.class).get(0).func_180762_c());
        assertEquals(0, slots.get(1).func_149614_c());

        mc = ClientTestSupport.freshPlayer();
        ItemStack stored = new ItemStack(Items.field_151009_A);
        put(mc, 20, stored);
        mc.func_71407_l();
        assertNull(stack(20));
        assertSame(stored, stack(36));
    }

    @Test
    void autoToolSelectsTheStrongestToolForTheClickedBlock() {
        Minecraft mc = enable("AutoTool");
        put(mc, 37, new ItemStack(tool(2.0F)));
        put(mc, 39, new ItemStack(tool(6.0F)));
        put(mc, 42, new ItemStack(tool(0.5F)));
        mc.field_71442_b.func_180511_b(new BlockPos(0, 63, 0), EnumFacing.UP);
        assertEquals(3, mc.field_71439_g.field_71071_by.field_70461_c);

        mc = ClientTestSupport.freshPlayer();
        mc.field_71439_g.field_71071_by.field_70461_c = 0;
        put(mc, 42, new ItemStack(tool(0.5F)));
        mc.field_71442_b.func_180511_b(new BlockPos(0, 63, 0), EnumFacing.UP);
        assertEquals(0, mc.field_71439_g.field_71071_by.field_70461_c, "no tool faster than the hand");
    }

    @Test
    void blockBreakBreaksTheClickedBlockEachTickFacingItButNotBedrockOrAir() {
        Minecraft mc = enable("BlockBreakModule");
        mc.field_71441_e.func_175656_a(new BlockPos(2, 63, 0), Blocks.field_150357_h.func_176223_P());
        mc.field_71442_b.func_180511_b(new BlockPos(2, 63, 0), EnumFacing.UP);
        assertTrue(sent(mc, C07PacketPlayerDigging.class).stream()
                .noneMatch(p -> p.func_180762_c() == C07PacketPlayerDigging.Action.STOP_DESTROY_BLOCK), "bedrock is left alone");

        BlockPos stone = new BlockPos(1, 63, 0);
        mc.field_71442_b.func_180511_b(stone, EnumFacing.UP);
        assertEquals(1, sent(mc, C07PacketPlayerDigging.class).stream()
                .filter(p -> p.func_180762_c() == C07PacketPlayerDigging.Action.STOP_DESTROY_BLOCK && stone.equals(p.func_179715_a())).count());
        mc.func_71407_l();
        assertEquals(3, sent(mc, C07PacketPlayerDigging.class).stream()
                .filter(p -> p.func_180762_c() == C07PacketPlayerDigging.Action.STOP_DESTROY_BLOCK).count());
        assertFalse(sent(mc, C0APacketAnimation.class).isEmpty());
        mc.func_71407_l();
        C03PacketPlayer look = sent(mc, C03PacketPlayer.class).get(sent(mc, C03PacketPlayer.class).size() - 1);
        assertEquals(-90.0F, look.field_149476_e, 0.01F);
        assertTrue(look.field_149473_f > 45.0F, "looks down at the block");

        mc.field_71441_e.func_175698_g(stone);
        render();
        int packets = sent(mc).size();
        mc.func_71407_l();
        assertEquals(packets + 1, sent(mc).size(), "only the position packet once the block is gone");
    }

    @Test
    void bucketAssistPoursLavaAtANearEntityOnlyFromTheHotbar() throws Exception {
        Minecraft mc = enable("BucketAssist");
        Thread.sleep(510);
        living(mc, 2.5, 0.5);
        put(mc, 30, new ItemStack(Items.field_151129_at));
        mc.func_71407_l();
        assertTrue(sent(mc, C09PacketHeldItemChange.class).isEmpty(), "a bucket outside the hotbar is not used");

        ItemStack lava = new ItemStack(Items.field_151129_at);
        put(mc, 37, lava);
        mc.func_71407_l();
        assertEquals(1, sent(mc, C09PacketHeldItemChange.class).get(0).func_149614_c());
        assertSame(lava, sent(mc, C08PacketPlayerBlockPlacement.class).get(0).func_149574_g());
        C03PacketPlayer look = sent(mc, C03PacketPlayer.C05PacketPlayerLook.class).get(0);
        assertEquals(-90.0F, look.field_149476_e, 0.01F);
        assertFalse(RotationUtils.isRotating);
    }

    @Test
    void bucketAssistLightsFireAtANearEntityWithFlintAndSteelAndSwings() throws Exception {
        Minecraft mc = enable("BucketAssist");
        Thread.sleep(510);
        EntityLivingBase target = living(mc, 2.5, 0.5);
        put(mc, 37, new ItemStack(Items.field_151033_d));
        mc.func_71407_l();
        assertSame(Blocks.field_150480_ab, mc.field_71441_e.func_180495_p(target.func_180425_c()).func_177230_c());
        assertEquals(1, sent(mc, C0APacketAnimation.class).size());
    }

    @Test
    void doubleClickerRepeatsTheHeldAttackKey() {
        Minecraft mc = enable("HoldClicker");
        KeyBinding attack = mc.field_71474_y.field_74312_F;
        int presses = attack.field_151474_i;
        render();
        assertEquals(presses, attack.field_151474_i);
        attack.field_74513_e = true;
        render();
        assertEquals(presses + 1, attack.field_151474_i);
    }

    @Test
    void doubleClickerKeepsEachOfBothHeldButtonsWithinTheSetRate() throws Exception {
        Minecraft mc = enable("HoldClicker");
        ClientTestSupport.clickValue(module("HoldClicker"), value(module("HoldClicker"), "minValue"), 0.33F);
        ClientTestSupport.clickValue(module("HoldClicker"), value(module("HoldClicker"), "maxValue"), 0.385F);
        assertEquals(7, value(module("HoldClicker"), "minValue").get());
        assertEquals(8, value(module("HoldClicker"), "maxValue").get());
        KeyBinding[] buttons = {mc.field_71474_y.field_74312_F, mc.field_71474_y.field_74313_G};
        mc.mouseEvent(0, true);
        mc.mouseEvent(1, true);
        int[] presses = {buttons[0].field_151474_i, buttons[1].field_151474_i};
        long[] last = new long[2];
        long[] shortest = {Long.MAX_VALUE, Long.MAX_VALUE};
        long[] longest = new long[2];
        for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; Thread.sleep(2)) {
            mc.field_71460_t.func_78471_a(1.0F, 0L);
            long now = System.currentTimeMillis();
            for (int i = 0; i < 2; i++) {
                if (buttons[i].field_151474_i != presses[i] && last[i] != 0) {
                    shortest[i] = Math.min(shortest[i], now - last[i]);
                    longest[i] = Math.max(longest[i], now - last[i]);
                }
                if (buttons[i].field_151474_i != presses[i]) {
                    presses[i] = buttons[i].field_151474_i;
                    last[i] = now;
                }
            }
        }
        mc.mouseEvent(0, false);
        mc.mouseEvent(1, false);
        for (int i = 0; i < 2; i++) {
            assertTrue(shortest[i] >= 115 && longest[i] <= 240, "button " + i + ": " + shortest[i] + ".." + longest[i] + " ms, set 125..142");
        }
    }

    @Test
    void miningKeyHoldHoldsAttackWhileABlockIsUnderTheCrosshair() {
        Minecraft mc = enable("MiningKeyHold");
        KeyBinding attack = mc.field_71474_y.field_74312_F;
        mc.field_71476_x = new MovingObjectPosition(new Vec3(0.5, 64, 0.5), EnumFacing.UP, new BlockPos(0, 63, 0));
        mc.func_71407_l();
        assertTrue(attack.field_74513_e);
        module("MiningKeyHold").setState(false);
        assertFalse(attack.field_74513_e, "released when switched off and the key is not held");

        module("MiningKeyHold").setState(true);
        mc.field_71476_x = new MovingObjectPosition(new Vec3(0.5, 70, 0.5), EnumFacing.UP, new BlockPos(0, 70, 0));
        mc.func_71407_l();
        assertFalse(attack.field_74513_e);
    }

    @Test
    void resourcePackHandlerAnswersEachOfferAndRefusesABadAddress() {
        Minecraft mc = enable("ResourcePackHandler");
        mc.field_71439_g.field_71174_a.receive(new S48PacketResourcePackSend("::", "bad"));
        List<C19PacketResourcePackStatus> answers = sent(mc, C19PacketResourcePackStatus.class);
        assertEquals(1, answers.size());
        assertEquals("bad", answers.get(0).field_179720_a);
        assertEquals(C19PacketResourcePackStatus.Action.FAILED_DOWNLOAD, answers.get(0).field_179719_b);

        mc.field_71439_g.field_71174_a.receive(new S48PacketResourcePackSend("https://example.invalid/pack.zip", "good"));
        assertTrue(sent(mc, C19PacketResourcePackStatus.class).stream().anyMatch(p -> "good".equals(p.field_179720_a)));
    }

    @Test
    void scaffoldPlacesABlockFromTheHotbarUnderThePlayer() throws Exception {
        Minecraft mc = enable("ScaffoldModule");
        Module scaffold = module("ScaffoldModule");
        // The mode list's entries are blank here (no string table), and a list value takes only its entries: set past it.
        value(scaffold, "tickModeValue").value = EventState.POST.getStateName();
        EntityPlayerSP player = mc.field_71439_g;
        player.func_70107_b(20.5, 64.0, 0.5);
        mc.field_71441_e.func_175656_a(new BlockPos(19, 63, 0), Blocks.field_150348_b.func_176223_P());
        ItemStack blocks = new ItemStack(new ItemBlock(Blocks.field_150348_b), 10);
        put(mc, 40, blocks);
        mc.func_71407_l();
        assertSame(Blocks.field_150348_b, mc.field_71441_e.func_180495_p(new BlockPos(20, 63, 0)).func_177230_c());
        assertEquals(9, blocks.field_77994_a);
        List<C09PacketHeldItemChange> slots = sent(mc, C09PacketHeldItemChange.class);
        assertEquals(1, slots.size(), "no switch back unless asked");
        assertEquals(4, slots.get(0).func_149614_c());

        mc = ClientTestSupport.freshPlayer();
        value(scaffold, "switchBackValue").set(true);
        mc.field_71439_g.func_70107_b(20.5, 64.0, 0.5);
        mc.field_71441_e.func_175656_a(new BlockPos(20, 62, 0), Blocks.field_150348_b.func_176223_P());
        put(mc, 40, new ItemStack(new ItemBlock(Blocks.field_150348_b), 10));
        mc.func_71407_l();
        slots = sent(mc, C09PacketHeldItemChange.class);
        assertEquals(0, slots.get(slots.size() - 1).func_149614_c(), "switched back to the held slot");
        value(scaffold, "switchBackValue").set(false);
    }

    @Test
    void sprintResetResendsSprintingWhenThePlayerAttacks() {
        Minecraft mc = enable("SprintReset");
        mc.field_71442_b.func_78764_a(mc.field_71439_g, living(mc, 1.5, 0.5));
        List<C0BPacketEntityAction> actions = sent(mc, C0BPacketEntityAction.class);
        assertEquals(3, actions.size());
        assertEquals(C0BPacketEntityAction.Action.START_SPRINTING, actions.get(2).func_180764_b());
        assertTrue(mc.field_71439_g.func_70051_ag());
        assertTrue(mc.field_71439_g.field_175171_bO);
    }

    @Test
    void tntSwordSwitchBlocksWithTheBestSwordNearLitTnt() {
        Minecraft mc = enable("TntSwordSwitch");
        put(mc, 38, new ItemStack(new ItemSword(4.0F)));
        put(mc, 41, new ItemStack(new ItemSword(7.0F)));
        EntityTNTPrimed tnt = new EntityTNTPrimed(mc.field_71441_e);
        tnt.func_70107_b(3.5, 64.0, 0.5);
        mc.field_71441_e.func_72838_d(tnt);
        mc.func_71407_l();
        assertEquals(0, mc.field_71439_g.field_71071_by.field_70461_c, "the fuse is still long");

        tnt.field_70516_a = 5;
        mc.func_71407_l();
        assertEquals(5, mc.field_71439_g.field_71071_by.field_70461_c);
        assertEquals(5, sent(mc, C09PacketHeldItemChange.class).get(0).func_149614_c());
        assertTrue(mc.field_71474_y.field_74313_G.field_74513_e);

        mc.field_71441_e.field_72996_f.remove(tnt);
        mc.func_71407_l();
        assertFalse(mc.field_71474_y.field_74313_G.field_74513_e, "released once the TNT is gone");
    }

    // The rules the modules rest on

    @Test
    void clickDelaysStayWithinTheClicksPerSecondRange() {
        for (int i = 0; i < 200; i++) {
            long delay = RandomLongGenerator.computeRandomLong(5, 8);
            assertTrue(delay >= 125 && delay <= 200, "delay " + delay);
        }
    }

    @Test
    void autoClickerKeepsItsMaximumAtLeastItsMinimum() throws Exception {
        ClientTestSupport.start();
        Module clicker = module("AutoClicker");
        ConfigValue<Integer> max = value(clicker, "maxValue");
        ConfigValue<Integer> min = value(clicker, "minValue");
        max.set(3);
        assertEquals(min.get(), max.get());
        min.set(12);
        assertEquals(max.get(), min.get());
        max.set(8);
        min.set(5);
    }

    @Test
    void placeInfoTakesTheBlockBelowFirstThenTheSides() {
        Minecraft mc = ClientTestSupport.freshPlayer();
        BlockPos pos = new BlockPos(20, 63, 0);
        assertNull(PlaceInfo.findFace(pos));
        mc.field_71441_e.func_175656_a(new BlockPos(21, 63, 0), Blocks.field_150348_b.func_176223_P());
        assertEquals(EnumFacing.WEST, PlaceInfo.findFace(pos).getFacing());
        mc.field_71441_e.func_175656_a(new BlockPos(19, 63, 0), Blocks.field_150348_b.func_176223_P());
        assertEquals(EnumFacing.EAST, PlaceInfo.findFace(pos).getFacing());
        mc.field_71441_e.func_175656_a(new BlockPos(20, 62, 0), Blocks.field_150348_b.func_176223_P());
        PlaceInfo below = PlaceInfo.findFace(pos);
        assertEquals(EnumFacing.UP, below.getFacing());
        assertEquals(new BlockPos(20, 62, 0), below.getPos());
    }

    @Test
    void aRequestedRotationGoesOutWithTheNextPositionPacketOnly() {
        Minecraft mc = ClientTestSupport.freshPlayer();
        VecRotation rotation = RotationUtils.faceBlock(new BlockPos(3, 63, 0));
        assertNotNull(rotation);
        mc.func_71407_l();
        C03PacketPlayer first = sent(mc, C03PacketPlayer.class).get(0);
        assertEquals(rotation.getRotation().getYaw(), first.field_149476_e, 0.001F);
        assertEquals(rotation.getRotation(), RotationUtils.rotation);
        mc.func_71407_l();
        assertEquals(mc.field_71439_g.field_70177_z, sent(mc, C03PacketPlayer.class).get(1).field_149476_e, 0.001F);
    }
}
