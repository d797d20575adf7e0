package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.block.BlockAir;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.util.BlockPos;

import org.lwjgl.input.Keyboard;

@ModuleInfo(name = "\ue3a2\ue3bd\ue3c5\ue3b3\ue3c0", description = "\u71e6\u721a\u7219\u7214\u7212\u7206\u7219\u720e\u7208\u7206\u7211\u7211\u721e\u71c5\u7207\u721a\u720e\u7211\u7209\u7218\u71c5\u7206\u71c5\u7219\u7214\u721c\u720a\u7217\u71c5\u7207\u720a\u7213\u720a\u7206\u7219\u720d\u71c5\u721e\u7214\u721a\u71d3", category=ModuleCategory.WORLD, keyBind=Keyboard.KEY_O)
public class ScaffoldModule
extends Module {
    private final ListValue modeValue = new ListValue(strings[0], new String[]{strings[1], strings[2], strings[3], strings[4], strings[5], strings[6], strings[7]}, strings[8]);
    private final BooleanValue autoSwitchValue = new BooleanValue(strings[9], true);
    private final BooleanValue switchBackValue = new BooleanValue(strings[10], false);
    private final BooleanValue swingValue = new BooleanValue(strings[11], true);
    private final BooleanValue keepYValue = new BooleanValue(strings[12], false);
    private final BooleanValue rotationValue = new BooleanValue(strings[13], true);
    private final BooleanValue keepRotationValue = new BooleanValue(strings[14], false);
    private final BooleanValue cancelValue = new BooleanValue(strings[15], false);
    private final ListValue tickModeValue = new ListValue(strings[16], new String[]{strings[17], strings[18]}, strings[19]);
    private final FloatValue timerValue = new FloatValue(strings[20], 1.0f, 0.0f, 10.0f);
    private final FloatValue jumpMotionValue = new FloatValue(strings[21], 0.42f, 0.3681289f, 0.79f);
    private final IntValue delayValue = new IntValue(strings[22], 0, 0, 20);
    private final FloatValue fallMotionValue = new FloatValue(strings[23], 0.42f, 0.1f, 1.0f);
    private final FloatValue maxFallValue = new FloatValue(strings[24], 0.79f, 0.76f, 1.0f);
    private final FloatValue offsetValue = new FloatValue(strings[25], 1.15f, 0.1f, 5.0f);
    private final IntValue intervalValue = new IntValue(strings[26], 0, 0, 20);
    private final BooleanValue stopOnAirValue = new BooleanValue(strings[27], true);
    private final BooleanValue noFallValue = new BooleanValue(strings[28], false);
    private final BooleanValue renderValue = new BooleanValue(strings[29], true);
    private PlaceInfo placeInfo;
    private final TimerUtil towerTimer;
    private final TimerUtil placeTimer;
    private final TimerUtil delayTimer;
    private double lastY;
    private int lastSlot;
    private static String[] strings;
    private static String[] rawStrings;

    static {
        // The encoded strings are carried in the class file's source file name.
        Exception e = new Exception();
        StackTraceElement element = e.getStackTrace()[0];
        String fileName = element.getFileName();
        rawStrings = StringTable.split(fileName, "\u205f", 62);
        strings = new String[31];
        initStrings();
        reverseStrings();
    }

    @EventTarget
    public void onPacket(PacketEvent event) {
        if (ScaffoldModule.mc.field_71439_g == null) {
            return;
        }
        Packet<?> packet = event.getPacket();
        if (packet instanceof C09PacketHeldItemChange) {
            C09PacketHeldItemChange packetHeldItemChange = (C09PacketHeldItemChange)packet;
            this.lastSlot = packetHeldItemChange.func_149614_c();
        }
    }

    private void placeBlock() {
        if (this.placeInfo == null) {
            return;
        }
        int originalSlot = Integer.MAX_VALUE;
        ItemStack originalItem = ScaffoldModule.mc.field_71439_g.func_70694_bm();
        if (ScaffoldModule.mc.field_71439_g.func_70694_bm() == null || !(ScaffoldModule.mc.field_71439_g.func_70694_bm().func_77973_b() instanceof ItemBlock)) {
            if (!this.autoSwitchValue.get()) {
                return;
            }
            int spoofSlot = InventoryUtils.findBlockSlot();
            originalSlot = spoofSlot;
            if (spoofSlot == -1) {
                return;
            }
            // Container slots 36-44 are the hotbar
            ScaffoldModule.mc.func_147114_u().func_147297_a(new C09PacketHeldItemChange(spoofSlot - 36));
            originalItem = ScaffoldModule.mc.field_71439_g.field_71069_bz.func_75139_a(spoofSlot).func_75211_c();
        }
        if (ScaffoldModule.mc.field_71442_b.func_178890_a(ScaffoldModule.mc.field_71439_g, ScaffoldModule.mc.field_71441_e, originalItem, this.placeInfo.getPos(), this.placeInfo.getFacing(), this.placeInfo.getHitVec())) {
            if (this.swingValue.get()) {
                ScaffoldModule.mc.field_71439_g.func_71038_i();
            } else {
                ScaffoldModule.mc.func_147114_u().func_147297_a(new C0APacketAnimation());
            }
        }
        this.placeInfo = null;
        if (this.switchBackValue.get() && originalSlot != Integer.MAX_VALUE) {
            ScaffoldModule.mc.func_147114_u().func_147297_a(new C09PacketHeldItemChange(ScaffoldModule.mc.field_71439_g.field_71071_by.field_70461_c));
        }
    }

    private int countBlocks() {
        int blocks = 0;
        int i = 36;
        while (i < 45) {
            Slot slot = ScaffoldModule.mc.field_71439_g.field_71069_bz.func_75139_a(i);
            ItemStack itemStack2 = slot.func_75211_c();
            if (itemStack2 != null && itemStack2.func_77973_b() instanceof ItemBlock) {
                blocks+=itemStack2.field_77994_a;
            }
            ++i;
        }
        return blocks;
    }

    public ScaffoldModule() {
        this.towerTimer = new TimerUtil();
        this.placeTimer = new TimerUtil();
        this.delayTimer = new TimerUtil();
        this.lastY = 0.0;
    }

    private void applyMotion() {
        String lowerCase = this.modeValue.get().toLowerCase();
        int modeIndex = -1;
        switch (lowerCase.hashCode()) {
            case -1360201941: {
                modeIndex = 4;
                break;
            }
            case -1068318794: {
                modeIndex = 1;
                break;
            }
            case -995865464: {
                modeIndex = 3;
                break;
            }
            case -157173582: {
                modeIndex = 2;
                break;
            }
            case 3273774: {
                modeIndex = 0;
                break;
            }
            case 325228192: {
                modeIndex = 6;
                break;
            }
            case 792877146: {
                modeIndex = 5;
                break;
            }
            default: {
                break;
            }
        }
        switch (modeIndex) {
            case 0: {
                if (ScaffoldModule.mc.field_71439_g.field_70122_E && this.delayTimer.hasPassed(this.delayValue.get())) {
                    ScaffoldModule.mc.field_71439_g.field_70181_x = this.jumpMotionValue.get().floatValue();
                    this.delayTimer.reset();
                }
                break;
            }
            case 1: {
                if (ScaffoldModule.mc.field_71439_g.field_70122_E) {
                    ScaffoldModule.mc.field_71439_g.field_70181_x = 0.42;
                    break;
                }
                if (!(ScaffoldModule.mc.field_71439_g.field_70181_x < 0.1)) break;
                ScaffoldModule.mc.field_71439_g.field_70181_x = -0.3;
                break;
            }
            case 2: {
                if (ScaffoldModule.mc.field_71439_g.field_70122_E) {
                    ScaffoldModule.mc.field_71439_g.field_70181_x = 0.42;
                    break;
                }
                if (!(ScaffoldModule.mc.field_71439_g.field_70181_x < 0.23)) break;
                ScaffoldModule.mc.field_71439_g.func_70107_b(ScaffoldModule.mc.field_71439_g.field_70165_t, (double)((int)ScaffoldModule.mc.field_71439_g.field_70163_u), ScaffoldModule.mc.field_71439_g.field_70161_v);
                break;
            }
            case 3: {
                if (!ScaffoldModule.mc.field_71439_g.field_70122_E || !this.towerTimer.hasPassed(2)) break;
                ScaffoldModule.mc.func_147114_u().func_147297_a(new C03PacketPlayer.C04PacketPlayerPosition(ScaffoldModule.mc.field_71439_g.field_70165_t, ScaffoldModule.mc.field_71439_g.field_70163_u + 0.42, ScaffoldModule.mc.field_71439_g.field_70161_v, false));
                ScaffoldModule.mc.func_147114_u().func_147297_a(new C03PacketPlayer.C04PacketPlayerPosition(ScaffoldModule.mc.field_71439_g.field_70165_t, ScaffoldModule.mc.field_71439_g.field_70163_u + 0.753, ScaffoldModule.mc.field_71439_g.field_70161_v, false));
                ScaffoldModule.mc.field_71439_g.func_70107_b(ScaffoldModule.mc.field_71439_g.field_70165_t, ScaffoldModule.mc.field_71439_g.field_70163_u + 1.0, ScaffoldModule.mc.field_71439_g.field_70161_v);
                this.towerTimer.reset();
                break;
            }
            case 4: {
                if (this.noFallValue.get()) {
                    ScaffoldModule.mc.field_71439_g.field_70181_x = 0.0;
                }
                if (!ScaffoldModule.mc.field_71439_g.field_70122_E && this.stopOnAirValue.get()) {
                    break;
                }
                if (this.placeTimer.hasPassed(this.intervalValue.get())) {
                    ScaffoldModule.mc.field_71439_g.func_70634_a(ScaffoldModule.mc.field_71439_g.field_70165_t, ScaffoldModule.mc.field_71439_g.field_70163_u + (double)this.offsetValue.get().floatValue(), ScaffoldModule.mc.field_71439_g.field_70161_v);
                    this.placeTimer.reset();
                }
                break;
            }
            case 5: {
                if (ScaffoldModule.mc.field_71439_g.field_70122_E) {
                    this.lastY = ScaffoldModule.mc.field_71439_g.field_70163_u;
                    ScaffoldModule.mc.field_71439_g.field_70181_x = this.fallMotionValue.get().floatValue();
                }
                if (!(ScaffoldModule.mc.field_71439_g.field_70163_u > this.lastY + (double)this.maxFallValue.get().floatValue())) break;
                ScaffoldModule.mc.field_71439_g.func_70107_b(ScaffoldModule.mc.field_71439_g.field_70165_t, (double)((int)ScaffoldModule.mc.field_71439_g.field_70163_u), ScaffoldModule.mc.field_71439_g.field_70161_v);
                ScaffoldModule.mc.field_71439_g.field_70181_x = this.fallMotionValue.get().floatValue();
                this.lastY = ScaffoldModule.mc.field_71439_g.field_70163_u;
                break;
            }
            case 6: {
                if (ScaffoldModule.mc.field_71439_g.field_70122_E) {
                    ScaffoldModule.mc.field_71439_g.field_70181_x = 0.4001;
                }
                ScaffoldModule.mc.field_71428_T.field_74278_d = 1.0f;
                if (ScaffoldModule.mc.field_71439_g.field_70181_x < 0.0) {
                    ScaffoldModule.mc.field_71439_g.field_70181_x-=9.45e-6;
                    ScaffoldModule.mc.field_71428_T.field_74278_d = 1.6f;
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onDisable() {
        if (ScaffoldModule.mc.field_71439_g == null) {
            return;
        }
        ScaffoldModule.mc.field_71428_T.field_74278_d = 1.0f;
        if (this.lastSlot != ScaffoldModule.mc.field_71439_g.field_71071_by.field_70461_c) {
            ScaffoldModule.mc.func_147114_u().func_147297_a(new C09PacketHeldItemChange(ScaffoldModule.mc.field_71439_g.field_71071_by.field_70461_c));
        }
    }

    @EventTarget
    public void onRender2D(Render2DEvent event) {
        if (this.renderValue.get()) {
            GlStateManager.func_179094_E();
            BlockOverlay renderModule = (BlockOverlay)ModuleManager.getModule(BlockOverlay.class);
            if (renderModule.getState() && renderModule.showInfo.get() && ScaffoldModule.mc.field_71476_x != null && ScaffoldModule.mc.field_71476_x.func_178782_a() != null && ScaffoldModule.mc.field_71441_e.func_180495_p(ScaffoldModule.mc.field_71476_x.func_178782_a()).func_177230_c() != null && BlockUtils.isClickable(ScaffoldModule.mc.field_71476_x.func_178782_a()) && ScaffoldModule.mc.field_71441_e.func_175723_af().func_177746_a(ScaffoldModule.mc.field_71476_x.func_178782_a())) {
                GlStateManager.func_179109_b(0.0f, 15.0f, 0.0f);
            }
            String countText = strings[30] + this.countBlocks();
            ScaledResolution resolution = new ScaledResolution(ScaffoldModule.mc);
            float x = resolution.func_78326_a() / 2 - 2;
            float y = resolution.func_78328_b() / 2 + 5;
            float width = resolution.func_78326_a() / 2 + Fonts.font.func_78256_a(countText) + 2;
            float height = resolution.func_78328_b() / 2 + 16;
            RenderUtils.drawBorderedRect(x, y, width, height, 3.0f, -16777216, -16777216);
            GlStateManager.func_179117_G();
            Fonts.font.func_78276_b(countText, resolution.func_78326_a() / 2, resolution.func_78328_b() / 2 + 7, -1);
            GlStateManager.func_179121_F();
        }
    }

    @Override
    public String getTag() {
        return this.modeValue.get();
    }

    @EventTarget
    public void onUpdate(MotionEvent event) {
        if (this.cancelValue.get() && !ScaffoldModule.mc.field_71474_y.field_74314_A.func_151470_d()) {
            return;
        }
        if (this.rotationValue.get() && this.keepRotationValue.get()) {
            RotationUtils.keepCurrentRotation();
        }
        ScaffoldModule.mc.field_71428_T.field_74278_d = this.timerValue.get();
        EventState eventState = event.getEventState();
        if (this.tickModeValue.get().equalsIgnoreCase(eventState.getStateName())) {
            this.placeBlock();
        }
        if (eventState == EventState.PRE) {
            this.towerTimer.tick();
            this.placeTimer.tick();
            this.delayTimer.tick();
            if (this.autoSwitchValue.get()) {
                if (InventoryUtils.findBlockSlot() == -1) {
                    return;
                }
            } else if (ScaffoldModule.mc.field_71439_g.func_70694_bm() == null || !(ScaffoldModule.mc.field_71439_g.func_70694_bm().func_77973_b() instanceof ItemBlock)) {
                return;
            }
            if (this.keepYValue.get()) {
                BlockPos above = new BlockPos(ScaffoldModule.mc.field_71439_g.field_70165_t, ScaffoldModule.mc.field_71439_g.field_70163_u + 2, ScaffoldModule.mc.field_71439_g.field_70161_v);
                if (BlockUtils.getBlock(above) instanceof BlockAir) {
                    this.applyMotion();
                }
            } else {
                this.applyMotion();
            }
            BlockPos pos = new BlockPos(ScaffoldModule.mc.field_71439_g.field_70165_t, ScaffoldModule.mc.field_71439_g.field_70163_u - 0.5, ScaffoldModule.mc.field_71439_g.field_70161_v);
            if (ScaffoldModule.mc.field_71441_e.func_180495_p(pos).func_177230_c() instanceof BlockAir) {
                this.placeInfo = PlaceInfo.findFace(pos);
                if (this.placeInfo != null && this.rotationValue.get()) {
                    VecRotation rotation = RotationUtils.faceBlock(pos);
                    if (rotation != null) {
                        this.placeInfo.setHitVec(rotation.getVec());
                    }
                }
            }
        }
    }

    @EventTarget
    public void onCancel(MotionEvent event) {
        if (this.cancelValue.get()) {
            event.cancelEvent();
        }
    }

    // Hands out a raw entry once and clears it from the array.
    private static String takeRaw(int index) {
        String value = rawStrings[index];
        rawStrings[index] = null;
        return value;
    }

    private static void initStrings() {
        strings[30] = decodeSum(takeRaw(0), takeRaw(1));
        strings[29] = decodeSeq(takeRaw(2), takeRaw(3));
        strings[28] = decodeSeq(takeRaw(4), takeRaw(5));
        strings[27] = decodeXor(takeRaw(6), takeRaw(7));
        strings[26] = reversedDecode(takeRaw(8), takeRaw(9));
        strings[25] = decodeXor(takeRaw(10), takeRaw(11));
        strings[24] = decodeSeq(takeRaw(12), takeRaw(13));
        strings[23] = reversedDecode(takeRaw(14), takeRaw(15));
        strings[22] = decodeXor(takeRaw(16), takeRaw(17));
        strings[21] = decodeXor(takeRaw(18), takeRaw(19));
        strings[20] = reversedDecode(takeRaw(20), takeRaw(21));
        strings[19] = decodeSeq(takeRaw(22), takeRaw(23));
        strings[18] = decodeSeq(takeRaw(24), takeRaw(25));
        strings[17] = reversedDecode(takeRaw(26), takeRaw(27));
        strings[16] = decodeXor(takeRaw(28), takeRaw(29));
        strings[15] = decodeXor(takeRaw(30), takeRaw(31));
        strings[14] = decodeXor(takeRaw(32), takeRaw(33));
        strings[13] = reversedDecode(takeRaw(34), takeRaw(35));
        strings[12] = reversedDecode(takeRaw(36), takeRaw(37));
        strings[11] = decodeXor(takeRaw(38), takeRaw(39));
        strings[10] = reversedDecode(takeRaw(40), takeRaw(41));
        strings[9] = decodeXor(takeRaw(42), takeRaw(43));
        strings[8] = decodeSum(takeRaw(44), takeRaw(45));
        strings[7] = decodeSum(takeRaw(46), takeRaw(47));
        strings[6] = reversedDecode(takeRaw(48), takeRaw(49));
        strings[5] = reversedDecode(takeRaw(50), takeRaw(51));
        strings[4] = decodeXor(takeRaw(52), takeRaw(53));
        strings[3] = reversedDecode(takeRaw(54), takeRaw(55));
        strings[2] = decodeSum(takeRaw(56), takeRaw(57));
        strings[1] = reversedDecode(takeRaw(58), takeRaw(59));
        strings[0] = decodeSum(takeRaw(60), takeRaw(61));
    }

    private static String decodeXor(String string, String string2) {
        StringBuilder sb = new StringBuilder();
        char[] key = string2.toCharArray();
        int i = 0;
        while (i < string.length()) {
            sb.append((char)(string.charAt(i) ^ key[i % key.length]));
            ++i;
        }
        return sb.toString();
    }

    private static String decodeSeq(CharSequence charSequence, CharSequence charSequence2) {
        char[] data = charSequence.toString().toCharArray();
        char[] key = charSequence2.toString().toCharArray();
        char[] result = new char[data.length];
        int i = 0;
        while (i < data.length) {
            result[i] = (char)(data[i] ^ key[i % key.length]);
            ++i;
        }
        return new String(result);
    }

    private static String decodeSum(String string, String string2) {
        long sum = 0L;
        char[] keyChars = string2.toCharArray();
        int keyLength = keyChars.length;
        int i = 0;
        while (i < keyLength) {
            char c = keyChars[i];
            sum+=(long)c;
            ++i;
        }
        sum+=(long)string2.length();
        StringBuilder sb = new StringBuilder();
        char[] data = string.toCharArray();
        int length = data.length;
        int j = 0;
        while (j < length) {
            char c = data[j];
            sb.append((char)(c - sum - (long)string2.length()));
            ++j;
        }
        return sb.toString();
    }

    private static String reversedDecode(String string, String string2) {
        char[] data = string.toCharArray();
        char[] key = string2.toCharArray();
        char[] result = new char[data.length];
        int i = 0;
        while (i < data.length) {
            result[i] = (char)(data[i] ^ key[i % key.length]);
            ++i;
        }
        return new String(result);
    }

    public static void reverseStrings() {
        String[] reversed = new String[strings.length];
        int j = 0;
        int n = strings.length - 1;
        while (n >= 0) {
            reversed[j] = strings[n];
            ++j;
            --n;
        }
        strings = reversed;
    }
}
