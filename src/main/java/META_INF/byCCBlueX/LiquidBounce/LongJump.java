package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.EnumFacing;

@ModuleInfo(name = "\ue39a\ue3bd\ue3bc\ue3b5\ue398\ue3c3\ue3bb\ue3be", description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u720f\u721a\u7212\u7215\u71c5\u720b\u721a\u7217\u7219\u720d\u720a\u7217\u71d3", category = ModuleCategory.MOVEMENT)
public class LongJump extends Module {
    private final ListValue modeValue;
    private final FloatValue speedValue;
    private final BooleanValue autoJumpValue;
    private boolean jumped;
    private boolean useSpeedValue;
    private boolean stepped;
    private boolean fallBoost;
    private static String[] strings;
    private static String[] encodedParts;

    static {
        try {
            verifyIntegrity();
            // The encoded string parts are read from the source file name recorded for this class.
            encodedParts = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 24);
            strings = new String[12];
            decodeStrings();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public LongJump() {
        this.modeValue = new ListValue(strings[0], new String[]{strings[1], strings[2], strings[3], strings[4], strings[5], strings[6], strings[7]}, strings[8]);
        this.speedValue = new FloatValue(strings[9], 4.25F, 1.0F, 10.0F);
        this.autoJumpValue = new BooleanValue(strings[10], false);
    }

    @EventTarget
    public void onUpdate(UpdateEvent event) {
        if (LadderJump.boosting) {
            MovementUtils.setSpeed(MovementUtils.getSpeed() * 1.08F);
        }
        String mode = this.modeValue.getValue();
        if (this.jumped) {
            if (mc.field_71439_g.field_70122_E) {
                this.jumped = false;
                this.fallBoost = false;
                if (mode.toLowerCase().hashCode() == 108891) {
                    mc.field_71439_g.field_70159_w = 0.0;
                    mc.field_71439_g.field_70179_y = 0.0;
                }
                return;
            }
            String lowerMode = mode.toLowerCase();
            int modeIndex = -1;
            switch (lowerMode.hashCode()) {
                case -1362669950: {
                    if (lowerMode.hashCode() != -1362669950) break;
                    modeIndex = 5;
                    break;
                }
                case 108891: {
                    if (lowerMode.hashCode() != 108891) break;
                    modeIndex = 0;
                    break;
                }
                case 92570110: {
                    if (lowerMode.hashCode() != 92570110) break;
                    modeIndex = 1;
                    break;
                }
                case 92570111: {
                    if (lowerMode.hashCode() != 92570111) break;
                    modeIndex = 2;
                    break;
                }
                case 92570112: {
                    if (lowerMode.hashCode() != 92570112) break;
                    modeIndex = 4;
                    break;
                }
                case 706904560: {
                    if (lowerMode.hashCode() != 706904560) break;
                    modeIndex = 6;
                    break;
                }
                case 706904561: {
                    if (lowerMode.hashCode() != 706904561) break;
                    modeIndex = 3;
                    break;
                }
                default:
                    break;
            }
            switch (modeIndex) {
                case 0: {
                    float speed = MovementUtils.getSpeed();
                    float multiplier;
                    if (this.useSpeedValue) {
                        multiplier = this.speedValue.getValue();
                    } else {
                        multiplier = 1.0F;
                    }
                    MovementUtils.setSpeed(speed * multiplier);
                    this.useSpeedValue = false;
                    break;
                }
                case 1: {
                    mc.field_71439_g.field_70181_x += 0.05999;
                    MovementUtils.setSpeed(MovementUtils.getSpeed() * 1.08F);
                    break;
                }
                case 2:
                case 3: {
                    mc.field_71439_g.field_70747_aH = 0.09F;
                    mc.field_71439_g.field_70181_x += 0.01321;
                    mc.field_71439_g.field_70747_aH = 0.08F;
                    MovementUtils.strafe();
                    break;
                }
                case 4: {
                    EntityPlayerSP player = mc.field_71439_g;
                    if (player.field_70143_R > 0.5F && !this.stepped) {
                        double distance = 3;
                        EnumFacing facing = player.func_174811_aO();
                        double offsetX = 0.0;
                        double offsetZ = 0.0;
                        switch (FacingSwitchMap.FACING_INDEX[facing.ordinal()]) {
                            case 1:
                                offsetZ = -distance;
                                break;
                            case 2:
                                offsetX = distance;
                                break;
                            case 3:
                                offsetZ = distance;
                                break;
                            case 4:
                                offsetX = -distance;
                                break;
                            default:
                                break;
                        }
                        player.func_70107_b(player.field_70165_t + offsetX, player.field_70163_u, player.field_70161_v + offsetZ);
                        this.stepped = true;
                    }
                    break;
                }
                case 5: {
                    mc.field_71439_g.field_70181_x += 0.01321;
                    mc.field_71439_g.field_70747_aH = 0.08F;
                    MovementUtils.strafe();
                    break;
                }
                case 6: {
                    if (!this.fallBoost) {
                        break;
                    }
                    mc.field_71439_g.field_70747_aH = 0.1F;
                    if (mc.field_71439_g.field_70143_R > 1.5F) {
                        mc.field_71439_g.field_70747_aH = 0.0F;
                        mc.field_71439_g.field_70181_x = -10;
                    }
                    MovementUtils.strafe();
                    break;
                }
                default:
                    break;
            }
        }
        if (this.autoJumpValue.getValue()) {
            if (mc.field_71439_g.field_70122_E && MovementUtils.isMoving()) {
                this.jumped = true;
                mc.field_71439_g.func_70664_aZ();
            }
        }
    }

    private static String xorDecode(String string, String key) {
        char[] chars = string.toCharArray();
        char[] keyChars = key.toCharArray();
        char[] result = new char[chars.length];
        int index = 0;
        while (index < chars.length) {
            result[index] = (char) (chars[index] ^ keyChars[index % keyChars.length]);
            index++;
        }
        return new String(result);
    }

    @EventTarget
    public void onPacket(UpdateEvent event) {
        if (strings[11].equalsIgnoreCase(this.modeValue.getValue())) {
            if (mc.field_71439_g.field_70143_R != 0.0F) {
                mc.field_71439_g.field_70181_x += 0.037;
            }
        }
    }

    @EventTarget(ignoreCondition = true)
    public void onJump(JumpEvent event) {
        this.jumped = true;
        this.useSpeedValue = true;
        this.stepped = false;
        if (getState()) {
            String mode = this.modeValue.getValue().toLowerCase();
            int modeIndex = -1;
            switch (mode.hashCode()) {
                case -1362669950: {
                    if (mode.hashCode() != -1362669950) break;
                    modeIndex = 0;
                    break;
                }
                case 706904560: {
                    if (mode.hashCode() != 706904560) break;
                    modeIndex = 1;
                    break;
                }
                default:
                    break;
            }
            switch (modeIndex) {
                case 0: {
                    event.setMotion(event.getMotion() * 4.08F);
                    break;
                }
                case 1: {
                    if (mc.field_71439_g.field_70123_F) {
                        event.setMotion(2.31F);
                        this.fallBoost = true;
                        mc.field_71439_g.field_70122_E = false;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public String getTag() {
        return this.modeValue.getValue();
    }

    private static void decodeStrings() {
        strings[0] = xorDecodeSequence(encodedParts[0], encodedParts[1]);
        encodedParts[0] = null;
        encodedParts[1] = null;
        strings[1] = xorDecodeSequence(encodedParts[2], encodedParts[3]);
        encodedParts[2] = null;
        encodedParts[3] = null;
        strings[2] = shiftDecode(encodedParts[4], encodedParts[5]);
        encodedParts[4] = null;
        encodedParts[5] = null;
        strings[3] = xorDecode(encodedParts[6], encodedParts[7]);
        encodedParts[6] = null;
        encodedParts[7] = null;
        strings[4] = xorDecode(encodedParts[8], encodedParts[9]);
        encodedParts[8] = null;
        encodedParts[9] = null;
        strings[5] = xorDecode(encodedParts[10], encodedParts[11]);
        encodedParts[10] = null;
        encodedParts[11] = null;
        strings[6] = xorDecodeSequence(encodedParts[12], encodedParts[13]);
        encodedParts[12] = null;
        encodedParts[13] = null;
        strings[7] = xorDecodeSequence(encodedParts[14], encodedParts[15]);
        encodedParts[14] = null;
        encodedParts[15] = null;
        strings[8] = xorDecodeBuilder(encodedParts[16], encodedParts[17]);
        encodedParts[16] = null;
        encodedParts[17] = null;
        strings[9] = xorDecode(encodedParts[18], encodedParts[19]);
        encodedParts[18] = null;
        encodedParts[19] = null;
        strings[10] = xorDecode(encodedParts[20], encodedParts[21]);
        encodedParts[20] = null;
        encodedParts[21] = null;
        strings[11] = shiftDecode(encodedParts[22], encodedParts[23]);
        encodedParts[22] = null;
        encodedParts[23] = null;
    }

    private static String xorDecodeBuilder(String string, String key) {
        char[] keyChars = key.toCharArray();
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < string.length(); index++) {
            builder.append((char) (string.charAt(index) ^ keyChars[index % keyChars.length]));
        }
        return builder.toString();
    }

    private static String xorDecodeSequence(CharSequence sequence, CharSequence key) {
        char[] chars = sequence.toString().toCharArray();
        char[] keyChars = key.toString().toCharArray();
        char[] result = new char[chars.length];
        int index = 0;
        while (index < chars.length) {
            result[index] = (char) (chars[index] ^ keyChars[index % keyChars.length]);
            index++;
        }
        return new String(result);
    }

    private static String shiftDecode(String string, String key) {
        long sum = 0L;
        for (char c : key.toCharArray()) {
            sum += (long) c;
        }
        sum += (long) key.length();
        StringBuilder builder = new StringBuilder();
        for (char c : string.toCharArray()) {
            builder.append((char) (int) (c - sum - key.length()));
        }
        return builder.toString();
    }

    // Compares the SHA-1 of a class file with a stored hash; a mismatch is printed.
    private static void verifyIntegrity() throws Throwable {
        try {
            InputStream resourceAsStream = ChecksumTarget.class.getResourceAsStream("/" + ChecksumTarget.class.getName().replace('.', '/') + ".class");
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
            if (!DatatypeConverter.printHexBinary(digest.digest()).equals("F3641694A389EFA3972B38AB733BA294BF3FC963")) {
                throw new Throwable("vjhONeGjLx");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Maps horizontal facings to the offset cases used when stepping forward.
    private static final class FacingSwitchMap {
        static final int[] FACING_INDEX;

        static {
            try {
                verifyEventIntegrity();
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
            FACING_INDEX = new int[EnumFacing.values().length];
            try {
                FACING_INDEX[EnumFacing.NORTH.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                FACING_INDEX[EnumFacing.EAST.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                FACING_INDEX[EnumFacing.SOUTH.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                FACING_INDEX[EnumFacing.WEST.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {
            }
        }

        private static void verifyEventIntegrity() throws Throwable {
            try {
                InputStream resourceAsStream = UpdateEvent.class.getResourceAsStream("/" + UpdateEvent.class.getName().replace('.', '/') + ".class");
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
                if (!DatatypeConverter.printHexBinary(digest.digest()).equals("E5E29B186B766647DE862D813B4F19CC3B833A5A")) {
                    throw new Throwable("IIOsulO");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
