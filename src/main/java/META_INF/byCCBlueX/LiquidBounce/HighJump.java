package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.block.BlockPane;
import net.minecraft.util.BlockPos;

@ModuleInfo(name = "\ue396\ue3b7\ue3b5\ue3b6\ue398\ue3c3\ue3bb\ue3be", description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u720f\u721a\u7212\u7215\u71c5\u720d\u720e\u720c\u720d\u720a\u7217\u71d3", category = ModuleCategory.MOVEMENT)
public class HighJump extends Module {
    private final FloatValue boostValue;
    private final ListValue modeValue;
    private final BooleanValue onGroundOnly;

    public HighJump() {
        boostValue = new FloatValue(strings[0], 2.0f, 1.1f, 5.0f);
        modeValue = new ListValue(strings[1], new String[]{strings[2], strings[3], strings[4], strings[5], strings[6]}, strings[7]);
        onGroundOnly = new BooleanValue(strings[8], false);
    }

    @EventTarget
    public void onJump(JumpEvent event) {
        if (onGroundOnly.get() && !(BlockUtils.getBlock(new BlockPos(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v)) instanceof BlockPane))
            return;

        // modes are matched by the hash code of their lower-case name
        switch (modeValue.get().toLowerCase().hashCode()) {
            case 233102203:
                event.setMotion(event.getMotion() * boostValue.get());
                break;
            case -1362669950:
                event.setMotion(0.47f);
                break;
        }
    }

    @EventTarget
    public void onUpdate(UpdateEvent event) {
        if (onGroundOnly.get() && !(BlockUtils.getBlock(new BlockPos(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v)) instanceof BlockPane))
            return;

        if (!mc.field_71439_g.field_70122_E && strings[9].equals(modeValue.get().toLowerCase()))
            mc.field_71439_g.field_70181_x += mc.field_71439_g.field_70143_R == 0.0f ? 0.0499 : 0.05;
    }

    @EventTarget
    public void onTick(UpdateEvent event) {
        if (onGroundOnly.get() && !(BlockUtils.getBlock(new BlockPos(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v)) instanceof BlockPane))
            return;

        // modes are matched by the hash code of their lower-case name
        switch (modeValue.get().toLowerCase().hashCode()) {
            case -1339126929:
                if (mc.field_71439_g.field_70737_aN > 0)
                    if (mc.field_71439_g.field_70122_E)
                        mc.field_71439_g.field_70181_x += boostValue.get() * 0.42f;
                break;

            case 92570112:
                if (!mc.field_71439_g.field_70122_E)
                    mc.field_71439_g.field_70181_x += 0.059;
                break;

            case 99206:
                if (!mc.field_71439_g.field_70122_E)
                    mc.field_71439_g.field_70181_x += 0.049999;
                break;

            case -1362669950:
                if (!mc.field_71439_g.field_70122_E)
                    MovementUtils.strafe(0.35f);
                break;
        }

    }

    @Override
    public String getTag() {
        return modeValue.get();
    }

    private static String[] keys;
    private static String[] strings;

    static {
        try {
            verifyChecksum();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
        // the encoded string parts are carried in this class's source file name
        keys = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 20);
        strings = new String[10];

        initStrings();
    }

    private static void initStrings() {
        strings[0] = xorCharSequences(keys[0], keys[1]);
        strings[1] = xorCharSequences(keys[2], keys[3]);
        strings[2] = xorStrings(keys[4], keys[5]);
        strings[3] = xorStrings(keys[6], keys[7]);
        strings[4] = xorCharSequences(keys[8], keys[9]);
        strings[5] = xorStrings(keys[10], keys[11]);
        strings[6] = decodeShift(keys[12], keys[13]);
        strings[7] = decodeShift(keys[14], keys[15]);
        strings[8] = xorCharSequences(keys[16], keys[17]);
        strings[9] = decryptXor(keys[18], keys[19]);
        // drop the consumed key parts
        for (int i = 0; i < 20; i++) {
            keys[i] = null;
        }
    }


    // compares the SHA-1 of the client class file with the expected value
    private static void verifyChecksum() throws Throwable {
        try {
            InputStream is = Client.class.getResourceAsStream("/" + Client.class.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            int read;
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            do {
                read = is.read(buffer);
                if (read > 0) {
                    digest.update(buffer, 0, read);
                }
            } while (read != -1);
            is.close();
            if (!DatatypeConverter.printHexBinary(digest.digest()).equals("C0DA2E8345E48DC3BD92AAEB21EAFC1A48272A91")) {
                throw new Throwable("SEXdwZaQC");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private static String decodeShift(String encoded, String key) {
        long shift = 0;
        for (char c : key.toCharArray()) {
            shift += c;
        }
        shift += key.length();
        StringBuilder decoded = new StringBuilder();
        for (char c : encoded.toCharArray()) {
            decoded.append((char) (c - shift - key.length()));
        }
        return decoded.toString();
    }

    private static String decryptXor(String encoded, String key) {
        char[] keyChars = key.toCharArray();
        StringBuilder decoded = new StringBuilder();

        for (int i = 0; i < encoded.length(); i++) {
            decoded.append((char) (encoded.charAt(i) ^ keyChars[i % keyChars.length]));
        }

        return decoded.toString();
    }

    private static String xorCharSequences(CharSequence text, CharSequence key) {
        char[] textChars = text.toString().toCharArray();
        char[] keyChars = key.toString().toCharArray();
        char[] encryptedChars = new char[textChars.length];

        for (int i = 0; i < textChars.length; i++) {
            encryptedChars[i] = (char) (textChars[i] ^ keyChars[i % keyChars.length]);
        }

        return new String(encryptedChars);
    }

    private static String xorStrings(String text, String key) {
        char[] textChars = text.toCharArray();
        char[] keyChars = key.toCharArray();
        char[] xorResult = new char[textChars.length];

        for (int i = 0; i < textChars.length; i++) {
            xorResult[i] = (char) (textChars[i] ^ keyChars[i % keyChars.length]);
        }

        return new String(xorResult);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
