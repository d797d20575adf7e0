package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.block.BlockStairs;
import net.minecraft.util.BlockPos;

@ModuleInfo(
        name = "\ue394\ue3af\ue3c1\ue3c2\ue3a1\ue3c2\ue3af\ue3b7\ue3c0\ue3c1",
        description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u7208\u7211\u720e\u7212\u7207\u71c5\u721a\u7215\u71c5\u7218\u7219\u7206\u720e\u7217\u7218\u71c5\u720b\u7206\u7218\u7219\u720a\u7217\u71d3",
        category = ModuleCategory.MOVEMENT
)
public class StairSpeed extends Module {
    private final ListValue modeValue = new ListValue(decodedStrings[0], new String[]{decodedStrings[1], decodedStrings[2], decodedStrings[3]}, decodedStrings[4]);
    private final BooleanValue sneakValue = new BooleanValue(decodedStrings[5], false);
    private boolean shouldBoost;

    @Override
    public String getTag() {
        return modeValue.get();
    }

    @EventTarget
    public void onUpdate(final UpdateEvent event) {
        if (mc.field_71439_g != null && !ModuleManager.getModule(SpeedModule.class).isEnabled()) {
            final BlockPos pos = new BlockPos(mc.field_71439_g.field_70165_t, mc.field_71439_g.func_174813_aQ().field_72338_b, mc.field_71439_g.field_70161_v);
            if (mc.field_71439_g.field_70122_E && mc.field_71439_g.field_71158_b.field_78900_b > 0) {
                final String mode = modeValue.get();
                if (BlockUtils.getBlock(pos) instanceof BlockStairs) {
                    mc.field_71439_g.func_70107_b(mc.field_71439_g.field_70165_t, (mc.field_71439_g.field_70163_u + 0.5), mc.field_71439_g.field_70161_v);
                    // Modes are matched by the hash of their lower-cased name
                    final double multiplier;
                    if (mode.toLowerCase().hashCode() == 108891) {
                        multiplier = 1.4;
                    } else if (mode.toLowerCase().hashCode() == 96323) {
                        multiplier = 1.5;
                    } else if (mode.toLowerCase().hashCode() == 3313751) {
                        multiplier = 1.499;
                    } else {
                        multiplier = 1.0;
                    }
                    mc.field_71439_g.field_70159_w *= multiplier;
                    mc.field_71439_g.field_70179_y *= multiplier;
                }
                BlockPos below = pos.func_177977_b();
                if (BlockUtils.getBlock(below) instanceof BlockStairs) {
                    mc.field_71439_g.field_70159_w *= 1.3;
                    mc.field_71439_g.field_70179_y *= 1.3;
                    if (mode.toLowerCase().hashCode() == 3313751) {
                        mc.field_71439_g.field_70159_w *= 1.18;
                        mc.field_71439_g.field_70179_y *= 1.18;
                    }
                    shouldBoost = true;
                } else if (mode.equalsIgnoreCase(decodedStrings[6]) || mode.toLowerCase().hashCode() == 96323) {
                    if (mc.field_71439_g.field_70122_E && shouldBoost) {
                        if (sneakValue.get()) {
                            mc.field_71439_g.func_70664_aZ();
                            mc.field_71439_g.field_70159_w *= 1.35;
                            mc.field_71439_g.field_70179_y *= 1.35;
                        }
                        shouldBoost = false;
                    }
                }
            }
        }
    }

    public static void reverseDecodedStrings() {
        String[] reversedArray = new String[decodedStrings.length];
        int reverseIndex = 0;
        for (int i = decodedStrings.length - 1; i >= 0; i--) {
            reversedArray[reverseIndex++] = decodedStrings[i];
        }
        decodedStrings = reversedArray;
    }

    private static void initDecodedStrings() {
        String index0 = encodedParts[0]; encodedParts[0] = null;
        String index1 = encodedParts[1]; encodedParts[1] = null;
        decodedStrings[6] = shiftDecode(index0, index1);
        String index2 = encodedParts[2]; encodedParts[2] = null;
        String index3 = encodedParts[3]; encodedParts[3] = null;
        decodedStrings[5] = xorDecode(index2, index3);
        String index4 = encodedParts[4]; encodedParts[4] = null;
        String index5 = encodedParts[5]; encodedParts[5] = null;
        decodedStrings[4] = xorDecode(index4, index5);
        String index6 = encodedParts[6]; encodedParts[6] = null;
        String index7 = encodedParts[7]; encodedParts[7] = null;
        decodedStrings[3] = xorDecodeChars(index6, index7);
        String index8 = encodedParts[8]; encodedParts[8] = null;
        String index9 = encodedParts[9]; encodedParts[9] = null;
        decodedStrings[2] = xorDecode(index8, index9);
        String index10 = encodedParts[10]; encodedParts[10] = null;
        String index11 = encodedParts[11]; encodedParts[11] = null;
        decodedStrings[1] = xorDecode(index10, index11);
        String index12 = encodedParts[12]; encodedParts[12] = null;
        String index13 = encodedParts[13]; encodedParts[13] = null;
        decodedStrings[0] = xorDecodeChars(index12, index13);
    }

    private static String xorDecode(CharSequence s1, CharSequence s2) {
        char[] charText = s1.toString().toCharArray();
        char[] charKey = s2.toString().toCharArray();
        char[] charResult = new char[charText.length];
        for (int j = 0; j < charText.length; j++) {
            charResult[j] = (char)(charText[j] ^ charKey[j % charKey.length]);
        }
        return new String(charResult);
    }

    private static String xorDecodeChars(String s1, String s2) {
        char[] key = s2.toCharArray();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < s1.length(); i++) {
            result.append((char)(s1.charAt(i) ^ key[i % key.length]));
        }
        return result.toString();
    }

    private static String shiftDecode(String encoded, String key) {
        long totalValue = 0;
        for (char c : key.toCharArray()) {
            totalValue += c;
        }
        totalValue += key.length();

        StringBuilder decoded = new StringBuilder();
        for (char c : encoded.toCharArray()) {
            decoded.append((char)(c - totalValue - key.length()));
        }
        return decoded.toString();
    }

    static {
        try {
            verifyChecksum();
            // The encoded string table is carried in the class file's source file attribute
            encodedParts = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 14);

            decodedStrings = new String[7];
            initDecodedStrings();
            reverseDecodedStrings();
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }
    // Hashes the class file of ClientMain; a mismatch is printed
    private static void verifyChecksum() throws Throwable {
        try {
            InputStream inputStream = ClientMain.class.getResourceAsStream("/" + ClientMain.class.getName().replace('.', '/') + ".class");

            byte[] buffer = new byte[1024];
            MessageDigest hashDigest = MessageDigest.getInstance("SHA-1");

            int bytesRead;
            do {
                bytesRead = inputStream.read(buffer);
                if (bytesRead > 0)
                    hashDigest.update(buffer, 0, bytesRead);
            } while (bytesRead != -1);

            inputStream.close();

            if (!DatatypeConverter.printHexBinary(hashDigest.digest()).equals("DD3F883421FFF22717F339120026CBEBCFA9186D")) {
                throw new Throwable("jlz");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    private static String[] encodedParts;
    private static String[] decodedStrings;
}
