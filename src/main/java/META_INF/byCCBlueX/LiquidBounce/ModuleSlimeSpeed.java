package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.block.BlockSlime;

@ModuleInfo(name = "\ue3a1\ue3ba\ue3b7\ue3bb\ue3b3\ue398\ue3c3\ue3bb\ue3be", description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u7219\u7214\u71c5\u720f\u721a\u7212\u7215\u71c5\u720d\u720e\u720c\u720d\u720a\u7217\u71c5\u7214\u7213\u71c5\u7218\u7211\u720e\u7212\u720a\u71c5\u7207\u7211\u7214\u7208\u7210\u7218\u71d3", category = ModuleCategory.MOVEMENT)
public class ModuleSlimeSpeed extends Module {

    private final FloatValue verticalSpeedValue = new FloatValue(decodedStrings[0], 0.42f, 0.2f, 1f);
    private final ListValue modeValue = new ListValue(decodedStrings[1], new String[]{decodedStrings[2], decodedStrings[3]}, decodedStrings[4]);

    @EventTarget
    public void onJump(final JumpEvent event) {
        if (mc.field_71439_g != null && mc.field_71441_e != null) {
            if (BlockUtils.getBlock(mc.field_71439_g.func_180425_c().func_177977_b()) instanceof BlockSlime) {
                event.cancelEvent();

                switch (modeValue.get().toLowerCase()) {
                    case "set":
                        mc.field_71439_g.field_70181_x = verticalSpeedValue.get();
                        break;

                    case "add":
                        mc.field_71439_g.field_70181_x += verticalSpeedValue.get();
                        break;
                }
            }
        }
    }

    private static String[] decodedStrings;
    private static String[] encodedStrings;

    private static String xorDecryptSequence(CharSequence encrypted, CharSequence rawKey) {
        char[] encryptedArray = encrypted.toString().toCharArray();
        char[] keyArray = rawKey.toString().toCharArray();
        char[] decrypted = new char[encryptedArray.length];
        for (int i = 0; i < encryptedArray.length; i++) {
            decrypted[i] = (char) (encryptedArray[i] ^ keyArray[i % keyArray.length]);
        }
        encryptedArray = null;
        keyArray = null;
        return new String(decrypted);
    }

    private static String shiftDecrypt(String encrypted, String key) {
        long sum = 0L;
        for (char keyChar : key.toCharArray()) sum += (long) keyChar;
        sum += (long) key.length();

        StringBuilder builder = new StringBuilder();
        for (char c : encrypted.toCharArray()) {
            char decoded = (char) ((int) (c - sum - key.length()));
            builder.append(decoded);
        }
        encrypted = null;
        key = null;
        return builder.toString();
    }

    private static String xorDecrypt(String encrypted, String key) {
        char[] encBuf = encrypted.toCharArray();
        char[] keyBuf = key.toCharArray();
        char[] decBuf = new char[encBuf.length];

        for (int ix = 0; ix < encBuf.length; ix++) {
            decBuf[ix] = (char) (encBuf[ix] ^ keyBuf[ix % keyBuf.length]);
        }

        encrypted = null;
        key = null;
        encBuf = null;
        keyBuf = null;

        return new String(decBuf);
    }

    static {
        // The encoded strings and their keys are stored in the class's source file name
        encodedStrings = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 10);
        decodedStrings = new String[5];
        decodeStrings();
        reverseDecodedStrings();
    }

    private static void decodeStrings() {
        decodedStrings[4] = xorDecryptSequence(encodedStrings[0], encodedStrings[1]);
        encodedStrings[0] = null;
        encodedStrings[1] = null;
        decodedStrings[3] = xorDecrypt(encodedStrings[2], encodedStrings[3]);
        encodedStrings[2] = null;
        encodedStrings[3] = null;
        decodedStrings[2] = shiftDecrypt(encodedStrings[4], encodedStrings[5]);
        encodedStrings[4] = null;
        encodedStrings[5] = null;
        decodedStrings[1] = xorDecrypt(encodedStrings[6], encodedStrings[7]);
        encodedStrings[6] = null;
        encodedStrings[7] = null;
        decodedStrings[0] = xorDecrypt(encodedStrings[8], encodedStrings[9]);
        encodedStrings[8] = null;
        encodedStrings[9] = null;
    }

    public static void reverseDecodedStrings() {
        String[] reversedDecodedStrings = new String[decodedStrings.length];
        int index = 0;
        for (int i = decodedStrings.length - 1; i >= 0; i--) {
            reversedDecodedStrings[index] = decodedStrings[i];
            index++;
        }
        decodedStrings = reversedDecodedStrings;
    }
}
