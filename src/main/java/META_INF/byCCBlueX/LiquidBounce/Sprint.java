package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.potion.Potion;

@ModuleInfo(name = "\ue3a1\ue3be\ue3c0\ue3b7\ue3bc\ue3c2", description = "\u71e6\u721a\u7219\u7214\u7212\u7206\u7219\u720e\u7208\u7206\u7211\u7211\u721e\u71c5\u7218\u7215\u7217\u720e\u7213\u7219\u7218\u71c5\u7206\u7211\u7211\u71c5\u7219\u720d\u720a\u71c5\u7219\u720e\u7212\u720a\u71d3", category = ModuleCategory.MOVEMENT)
public class Sprint extends Module {

    private static String[] encryptedStrings;
    private static String[] fileParts;

    static {
        try {
            verifyChecksum();
            // The encrypted string parts are carried in the class's source file name
            fileParts = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 10);
            encryptedStrings = new String[5];
            initStrings();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static String xorDecrypt(String encrypted, String key) {
        char[] chars = key.toCharArray();
        StringBuilder decrypted = new StringBuilder();
        int i = 0;
        while (i < encrypted.length()) {
            char decryptedChar = (char) (encrypted.charAt(i) ^ chars[i % chars.length]);
            decrypted.append(decryptedChar);
            ++i;
        }
        String string = decrypted.toString();
        chars = null;
        decrypted = null;
        return string;
    }

    private static String xorWithKey(String input, String key) {
        char[] inputChars = input.toCharArray();
        char[] keyChars = key.toCharArray();
        char[] result = new char[inputChars.length];
        int i = 0;
        while (i < inputChars.length) {
            result[i] = (char) (inputChars[i] ^ keyChars[i % keyChars.length]);
            ++i;
        }
        String string = new String(result);
        inputChars = null;
        keyChars = null;
        result = null;
        return string;
    }

    private static void initStrings() {
        encryptedStrings[0] = shiftDecrypt(fileParts[0], fileParts[1]);
        fileParts[0] = null;
        fileParts[1] = null;
        encryptedStrings[1] = xorCipher(fileParts[2], fileParts[3]);
        fileParts[2] = null;
        fileParts[3] = null;
        encryptedStrings[2] = xorCipher(fileParts[4], fileParts[5]);
        fileParts[4] = null;
        fileParts[5] = null;
        encryptedStrings[3] = xorWithKey(fileParts[6], fileParts[7]);
        fileParts[6] = null;
        fileParts[7] = null;
        encryptedStrings[4] = xorDecrypt(fileParts[8], fileParts[9]);
        fileParts[8] = null;
        fileParts[9] = null;
    }

    private static String shiftDecrypt(String text, String key) {
        long keySum = 0L;
        for (char c : key.toCharArray()) {
            keySum += c;
        }
        keySum += key.length();
        StringBuilder shifedText = new StringBuilder();
        for (char c : text.toCharArray()) {
            char shiftedChar = (char) (c - keySum - key.length());
            shifedText.append(shiftedChar);
        }
        String string = shifedText.toString();
        text = null;
        key = null;
        shifedText = null;
        return string;
    }

    private static String xorCipher(CharSequence input, CharSequence key) {
        String inputStr = input.toString();
        char[] inputChars = inputStr.toCharArray();
        String keyStr = key.toString();
        char[] keyChars = keyStr.toCharArray();
        char[] resultChars = new char[inputChars.length];
        int i = 0;
        while (i < inputChars.length) {
            resultChars[i] = (char) (inputChars[i] ^ keyChars[i % keyChars.length]);
            ++i;
        }
        String string = new String(resultChars);
        input = null;
        key = null;
        inputStr = null;
        inputChars = null;
        keyStr = null;
        keyChars = null;
        resultChars = null;
        return string;
    }

    public final BooleanValue sneakValue = new BooleanValue(encryptedStrings[0], true);
    public final BooleanValue ignorePotionValue = new BooleanValue(encryptedStrings[1], true);
    public final BooleanValue hungerCheckValue = new BooleanValue(encryptedStrings[2], true);
    public final BooleanValue groundCheckValue = new BooleanValue(encryptedStrings[3], false);
    public final BooleanValue airCheckValue = new BooleanValue(encryptedStrings[4], false);

    @EventTarget
    public void onUpdate(UpdateEvent event) {
        if (!MovementUtils.isMoving() || mc.field_71439_g.func_70093_af()
                || (ignorePotionValue.getValue() && mc.field_71439_g.func_70644_a(Potion.field_76440_q))
                || (hungerCheckValue.getValue() && mc.field_71439_g.func_71024_bL().func_75116_a() <= 6.0F && !mc.field_71439_g.field_71075_bZ.field_75101_c)
                || (groundCheckValue.getValue() && (mc.field_71439_g.field_70122_E || !airCheckValue.getValue()) && !sneakValue.getValue()
                && RotationUtils.targetRotation != null
                && RotationUtils.getRotationDifference(new Rotation(mc.field_71439_g.field_70177_z, mc.field_71439_g.field_70125_A)) > 30)) {
            mc.field_71439_g.func_70031_b(false);
            return;
        }

        // Without the all-directions option only sprint when moving forward enough
        if (!sneakValue.getValue() && !(mc.field_71439_g.field_71158_b.field_78900_b >= 0.8F))
            return;

        mc.field_71439_g.func_70031_b(true);
    }

    private static void verifyChecksum() throws Throwable {
        try {
            InputStream in = Integrity.class.getResourceAsStream("/" + Integrity.class.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            int read;
            do {
                read = in.read(buffer);
                if (read > 0) {
                    digest.update(buffer, 0x0, read);
                }
            } while (read != -1);
            in.close();
            byte[] hash = digest.digest();
            String calculatedChecksum = DatatypeConverter.printHexBinary(hash);
            String expectedChecksum = "9067A744272B16E0FE621584F8BB6B3645588F0E";
            if (!calculatedChecksum.equals(expectedChecksum))
                throw new Throwable("r");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
