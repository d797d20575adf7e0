package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.BlockSlime;
import net.minecraft.block.BlockStairs;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.init.Blocks;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S08PacketPlayerPosLook;
import net.minecraft.util.BlockPos;

@ModuleInfo(name = "\ue390\ue3c3\ue3b4\ue3b4\ue3b3\ue3c0\ue3a1\ue3be\ue3b3\ue3b3\ue3b2", description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u721c\u7206\u7211\u7210\u71c5\u720b\u7206\u7218\u7219\u720a\u7217\u71c5\u7214\u7213\u71c5\u7218\u7211\u7206\u7207\u7218\u71c5\u7206\u7213\u7209\u71c5\u7218\u7219\u7206\u720e\u7217\u7218\u71d3", category = ModuleCategory.MOVEMENT)
public class AdvancedSpeed extends Module {

    private static String[] encodedParts;

    private static final String[] encodedStrings;

    static {
        verifyIntegrity();

        // the encoded string parts are carried in the compiled source file name
        encodedParts = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 62);
        encodedStrings = new String[31];

        encodedStrings[0] = (subtractChecksum(encodedParts[0], encodedParts[1]));
        encodedStrings[1] = (xorString(encodedParts[2], encodedParts[3]));
        encodedStrings[2] = (subtractChecksum(encodedParts[4], encodedParts[5]));
        encodedStrings[3] = (xorChars(encodedParts[6], encodedParts[7]));
        encodedStrings[4] = (subtractChecksum(encodedParts[8], encodedParts[9]));
        encodedStrings[5] = (subtractChecksum(encodedParts[10], encodedParts[11]));
        encodedStrings[6] = (subtractChecksum(encodedParts[12], encodedParts[13]));
        encodedStrings[7] = (subtractChecksum(encodedParts[14], encodedParts[15]));
        encodedStrings[8] = (xorSequences(encodedParts[16], encodedParts[17]));
        encodedStrings[9] = (xorChars(encodedParts[18], encodedParts[19]));
        encodedStrings[10] = (xorSequences(encodedParts[20], encodedParts[21]));
        encodedStrings[11] = (xorString(encodedParts[22], encodedParts[23]));
        encodedStrings[12] = (xorChars(encodedParts[24], encodedParts[25]));
        encodedStrings[13] = (xorChars(encodedParts[26], encodedParts[27]));
        encodedStrings[14] = (xorString(encodedParts[28], encodedParts[29]));
        encodedStrings[15] = (xorSequences(encodedParts[30], encodedParts[31]));
        encodedStrings[16] = (xorString(encodedParts[32], encodedParts[33]));
        encodedStrings[17] = (xorSequences(encodedParts[34], encodedParts[35]));
        encodedStrings[18] = (xorString(encodedParts[36], encodedParts[37]));
        encodedStrings[19] = (xorSequences(encodedParts[38], encodedParts[39]));
        encodedStrings[20] = (xorSequences(encodedParts[40], encodedParts[41]));
        encodedStrings[21] = (subtractChecksum(encodedParts[42], encodedParts[43]));
        encodedStrings[22] = (xorChars(encodedParts[44], encodedParts[45]));
        encodedStrings[23] = (subtractChecksum(encodedParts[46], encodedParts[47]));
        encodedStrings[24] = (xorChars(encodedParts[48], encodedParts[49]));
        encodedStrings[25] = (xorChars(encodedParts[50], encodedParts[51]));
        encodedStrings[26] = (subtractChecksum(encodedParts[52], encodedParts[53]));
        encodedStrings[27] = (subtractChecksum(encodedParts[54], encodedParts[55]));
        encodedStrings[28] = (subtractChecksum(encodedParts[56], encodedParts[57]));
        encodedStrings[29] = (subtractChecksum(encodedParts[58], encodedParts[59]));
        encodedStrings[30] = (subtractChecksum(encodedParts[60], encodedParts[61]));
    }

    private final BooleanValue boostEnabled = new BooleanValue(encodedStrings[0], true);
    private final FloatValue maxCarriedSpeed = new FloatValue(encodedStrings[1], 2.0f, 1.0f, 5.0f);

    private final BooleanValue fallResetEnabled = new BooleanValue(encodedStrings[2], true);

    private final BooleanValue stairsEnabled = new BooleanValue(encodedStrings[3], true);
    private final FloatValue stairsMultiplier = new FloatValue(encodedStrings[4], 1.87f, 1.0f, 2.0f);
    private final ListValue stairMode = new ListValue(encodedStrings[5], new String[] { encodedStrings[6], encodedStrings[7] }, encodedStrings[8]);

    private final BooleanValue slabEnabled = new BooleanValue(encodedStrings[9], true);
    private final FloatValue slabMultiplier = new FloatValue(encodedStrings[10], 1.87f, 1.0f, 2.0f);
    private final ListValue slabMode = new ListValue(encodedStrings[11], new String[] { encodedStrings[12], encodedStrings[13] }, encodedStrings[14]);

    private final BooleanValue soulSandEnabled = new BooleanValue(encodedStrings[15], false);
    private final FloatValue soulSandMultiplier = new FloatValue(encodedStrings[16], 1.342f, 1.0f, 2.0f);

    private final BooleanValue cobwebEnabled = new BooleanValue(encodedStrings[17], true);
    private final FloatValue cobwebMultiplier = new FloatValue(encodedStrings[18], 1.87f, 1.0f, 2.0f);
    private final BooleanValue cobwebDescend = new BooleanValue(encodedStrings[19], true);

    private final BooleanValue liquidEnabled = new BooleanValue(encodedStrings[20], true);
    private final FloatValue airMultiplier = new FloatValue(encodedStrings[21], 1.87f, 1.0f, 2.0f);
    private final ListValue liquidMode = new ListValue(encodedStrings[22], new String[] { encodedStrings[23], encodedStrings[24] }, encodedStrings[25]);

    private final BooleanValue airBlockEnabled = new BooleanValue(encodedStrings[26], true);
    private final FloatValue blockMultiplier = new FloatValue(encodedStrings[27], 1.87f, 1.0f, 2.0f);

    private final BooleanValue slimeEnabled = new BooleanValue(encodedStrings[28], true);

    private final BooleanValue groundCheck = new BooleanValue(encodedStrings[29], false);

    private final BooleanValue airEnabled = new BooleanValue(encodedStrings[30], true);

    private double carriedSpeed = 0.0D;
    private boolean motionReset = false;
    private boolean sneakJumpActive = false;
    private boolean boostActive = false;
    private boolean slowActive = false;
    private boolean stairBoostActive = false;

    @EventTarget
    public void onPacket(final PacketEvent event) {
        final Packet<?> packet = event.getPacket();

        if (packet instanceof S08PacketPlayerPosLook) {
            this.carriedSpeed = 0.0D;
        }
    }

    @Override
    public void onEnable() {
        this.resetState();
    }

    @EventTarget
    public void onUpdate(final UpdateEvent event) {
        final Module speedModule = ModuleManager.getModule(SpeedModule.class);

        if (speedModule.getState() || this.airEnabled.getValue() && mc.field_71439_g.field_70737_aN > 0) {
            this.resetState();
            return;
        }

        final BlockPos pos = new BlockPos(mc.field_71439_g.field_70165_t,
                mc.field_71439_g.func_174813_aQ().field_72338_b, mc.field_71439_g.field_70161_v);

        if ((this.sneakJumpActive || this.motionReset && mc.field_71439_g.field_70181_x == 0.0D)) {
            mc.field_71439_g.field_70181_x = -1;
            this.motionReset = false;
            this.sneakJumpActive = false;
        }

        if (this.boostActive) {
            mc.field_71439_g.field_71102_ce = 0.0211F;
            this.slowActive = true;
        } else {
            if (this.slowActive) {
                mc.field_71439_g.field_71102_ce = 0.02F;
                this.slowActive = false;
            }
        }

        if (MovementUtils.isMoving() && !mc.field_71439_g.func_70093_af() && !mc.field_71439_g.func_70090_H()
                && !mc.field_71474_y.field_74314_A.func_151470_d()) {
            if (mc.field_71439_g.field_70122_E) {
                this.boostActive = false;

                if (this.slimeEnabled.getValue() && (BlockUtils.getBlock(pos.func_177977_b()) instanceof BlockSlime
                        || BlockUtils.getBlock(pos) instanceof BlockSlime)) {
                    mc.field_71439_g.func_70664_aZ();
                    mc.field_71439_g.field_70181_x = 0.08;
                    mc.field_71439_g.field_70159_w *= 1.132;
                    mc.field_71439_g.field_70179_y *= 1.132;
                    this.motionReset = true;
                    return;
                }

                if (this.slabEnabled.getValue() && BlockUtils.getBlock(pos) instanceof BlockSlab) {
                    switch (this.slabMode.getValue().toLowerCase().hashCode()) {
                        case 110119: // "old".hashCode()
                            this.scaleMotion(this.slabMultiplier.getValue().floatValue());
                            return;
                        case 108960: // "new".hashCode()
                            this.boostActive = true;
                            if (this.stairBoostActive) {
                                mc.field_71439_g.func_70664_aZ();
                                mc.field_71439_g.field_70122_E = false;
                                this.stairBoostActive = false;
                                return;
                            }
                            mc.field_71439_g.field_70122_E = false;
                            MovementUtils.setSpeed(0.375F);
                            mc.field_71439_g.func_70664_aZ();
                            mc.field_71439_g.field_70181_x = 0.41;
                            return;
                        default:
                            break;
                    }
                }

                if (this.stairsEnabled.getValue() && (BlockUtils.getBlock(pos.func_177977_b()) instanceof BlockStairs
                        || BlockUtils.getBlock(pos) instanceof BlockStairs)) {
                    switch (this.stairMode.getValue().toLowerCase().hashCode()) {
                        case 110119: // "old".hashCode()
                            this.scaleMotion(this.stairsMultiplier.getValue().floatValue());
                            return;
                        case 108960: // "new".hashCode()
                            this.boostActive = true;
                            if (this.stairBoostActive) {
                                mc.field_71439_g.func_70664_aZ();
                                mc.field_71439_g.field_70122_E = false;
                                this.stairBoostActive = false;
                                return;
                            }
                            mc.field_71439_g.field_70122_E = false;
                            MovementUtils.setSpeed(0.375F);
                            mc.field_71439_g.func_70664_aZ();
                            mc.field_71439_g.field_70181_x = 0.41;
                            return;
                        default:
                            break;
                    }
                }

                this.stairBoostActive = true;

                if (this.airBlockEnabled.getValue()) {
                    final BlockPos pos2 = pos.func_177981_b(2);
                    final Block block = BlockUtils.getBlock(pos2);
                    if (block != Blocks.field_150350_a) {
                        this.scaleMotion(this.blockMultiplier.getValue().floatValue());
                        return;
                    }
                }

                if (this.soulSandEnabled.getValue()) {
                    if (BlockUtils.getBlock(pos.func_177977_b()) == Blocks.field_150432_aD
                            || BlockUtils.getBlock(pos.func_177977_b()) == Blocks.field_150403_cj) {
                        this.scaleMotion(this.soulSandMultiplier.getValue().floatValue());
                        return;
                    }
                }

                if (this.cobwebEnabled.getValue() && BlockUtils.getBlock(pos) == Blocks.field_150431_aC
                        && (this.cobwebDescend.getValue()
                                || mc.field_71439_g.field_70163_u - (int) mc.field_71439_g.field_70163_u >= 0.125)) {
                    if (mc.field_71439_g.field_70163_u - (int) mc.field_71439_g.field_70163_u >= 0.125) {
                        this.scaleMotion(this.cobwebMultiplier.getValue().floatValue());
                    } else {
                        mc.field_71439_g.func_70664_aZ();
                        this.sneakJumpActive = true;
                    }
                    return;
                }

                if (this.liquidEnabled.getValue()) {
                    switch (this.liquidMode.getValue().toLowerCase().hashCode()) {
                        case 110119: // "old".hashCode()
                            if (mc.field_71439_g.field_70123_F && this.isOnLedge()
                                    || !(BlockUtils.getBlock(new BlockPos(mc.field_71439_g.field_70165_t,
                                            mc.field_71439_g.field_70163_u + 2, mc.field_71439_g.field_70161_v)) instanceof BlockAir)) {
                                this.scaleMotion(this.airMultiplier.getValue().floatValue());
                                return;
                            }
                            break;
                        case 108960: // "new".hashCode()
                            if (this.isOnLedge()) {
                                if (!mc.field_71439_g.field_71158_b.field_78901_c) {
                                    mc.field_71439_g.func_70664_aZ();
                                    mc.field_71439_g.field_70181_x = 0.08;
                                    mc.field_71439_g.field_70159_w *= 0.99;
                                    mc.field_71439_g.field_70179_y *= 0.99;
                                    this.motionReset = true;
                                    return;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }

                final float speed = MovementUtils.getSpeed();
                if (this.carriedSpeed < speed) {
                    this.carriedSpeed = speed;
                }

                if (this.fallResetEnabled.getValue()) {
                    if (this.carriedSpeed > 0.2f) {
                        this.carriedSpeed /= 1.0199999809265137D;
                        MovementUtils.setSpeed((float) this.carriedSpeed);
                    }
                }

            } else {
                this.carriedSpeed = 0.0D;

                if (this.groundCheck.getValue()) {
                    MovementUtils.resetMovement();
                }

            }
            return;
        }

        this.resetState();
    }

    private boolean isOnLedge() {
        final EntityPlayerSP player = mc.field_71439_g;
        final WorldClient world = mc.field_71441_e;

        final List<BlockPos> list = new ArrayList<>();

        list.add(new BlockPos(player.field_70165_t, player.field_70163_u + 1.0, player.field_70161_v - 0.7));

        list.add(new BlockPos(player.field_70165_t + 0.7, player.field_70163_u + 1.0, player.field_70161_v));

        list.add(new BlockPos(player.field_70165_t, player.field_70163_u + 1.0, player.field_70161_v + 0.7));

        list.add(new BlockPos(player.field_70165_t - 0.7, player.field_70163_u + 1.0, player.field_70161_v));
        for (final BlockPos pos : list) {
            if (world.func_180495_p(pos).func_177230_c().func_149669_A()
                    == world.func_180495_p(pos).func_177230_c().func_149665_z() + 1.0
                    && !world.func_180495_p(pos).func_177230_c().func_149751_l()
                    && world.func_180495_p(pos).func_177230_c() != Blocks.field_150355_j
                    && !(world.func_180495_p(pos).func_177230_c() instanceof BlockSlab)
                    || world.func_180495_p(pos).func_177230_c() == Blocks.field_180401_cv) {
                return true;
            }
        }

        return false;
    }

    // compares the SHA-1 of a bundled class file against a fixed hash
    private static void verifyIntegrity() {
        try {
            InputStream resourceAsStream = ChecksumTarget.class.getResourceAsStream(
                    "/" + ChecksumTarget.class.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            int read;
            do {
                read = resourceAsStream.read(buffer);
                if (read > 0) {
                    digest.update(buffer, 0, read);
                }
            } while (read != -1);
            resourceAsStream.close();
            if (!DatatypeConverter.printHexBinary(digest.digest()).equals("37EA3177E12C6368722943A267B630729C339A82")) {
                throw sneakyThrow(new Throwable("SlmPxS"));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void scaleMotion(final float factor) {
        mc.field_71439_g.field_70159_w *= factor;
        mc.field_71439_g.field_70179_y *= factor;

        this.carriedSpeed = MovementUtils.getSpeed();

        if (boostEnabled.getValue()) {
            if (carriedSpeed > maxCarriedSpeed.getValue())
                carriedSpeed = maxCarriedSpeed.getValue();
        }
    }

    @Override
    public void onDisable() {
        resetState();
    }

    private void resetState() {
        if (mc.field_71439_g == null)
            return;

        stairBoostActive = true;
        carriedSpeed = 0.0D;

        if (slowActive) {
            mc.field_71439_g.field_71102_ce = 0.02F;
            slowActive = false;
        }
    }

    private static String xorString(String decoded, String key) {
        char[] keyChars = key.toCharArray();
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < decoded.length(); i++) {
            sb.append((char) (decoded.charAt(i) ^ keyChars[i % keyChars.length]));
        }

        return sb.toString();
    }

    private static String xorChars(String text, String key) {
        char[] chars = text.toCharArray();
        char[] keys = key.toCharArray();

        char[] text1 = new char[chars.length];
        for (int i = 0; i < chars.length; i++) {
            text1[i] = (char) (chars[i] ^ keys[i % keys.length]);
        }
        return new String(text1);
    }

    private static String subtractChecksum(String text, String key) {
        long checksum = 0L;
        for (char c : key.toCharArray()) {
            checksum += (long) c;
        }
        checksum += (long) key.length();

        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            sb.append((char) (int) (c - checksum - key.length()));
        }

        return sb.toString();
    }

    private static String xorSequences(CharSequence sequence, CharSequence key) {
        char[] chars1 = sequence.toString().toCharArray();
        char[] chars2 = key.toString().toCharArray();
        char[] result = new char[chars1.length];

        for (int i = 0; i < chars1.length; i++) {
            result[i] = (char) (chars1[i] ^ chars2[i % chars2.length]);
        }

        return new String(result);
    }
}
