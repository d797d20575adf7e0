package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.network.play.client.C03PacketPlayer;

@ModuleInfo(name = "\ue3a0\ue3b3\ue3b5\ue3b3\ue3bc", description = "\u71f7\u720a\u720c\u720a\u7213\u720a\u7217\u7206\u7219\u720a\u7218\u71c5\u721e\u7214\u721a\u7217\u71c5\u720d\u720a\u7206\u7211\u7219\u720d\u71c5\u7212\u721a\u7208\u720d\u71c5\u720b\u7206\u7218\u7219\u720a\u7217\u71d3", category = ModuleCategory.PLAYER)
public class AutoHealModule extends Module {

    private static String[] decodedStrings;
    private static String[] encodedStrings;

    private final ListValue modeValue = new ListValue(decodedStrings[0], new String[]{decodedStrings[0x1], decodedStrings[0x2]}, decodedStrings[0x3]);
    private final IntRangeValue healthValue = new IntRangeValue(decodedStrings[0x4],0x12,0,0x14);
    private final IntRangeValue foodValue = new IntRangeValue(decodedStrings[0x5],0x12,0,0x14);
    private final IntRangeValue packetsValue = new IntRangeValue(decodedStrings[0x6],0x64,0x1,0x64);
    private final BooleanValue onlyGroundValue = new BooleanValue(decodedStrings[0x7], false);

    private boolean timerChanged;

    @EventTarget
    public void onUpdate(final UpdateEvent event) {
        final int packets = packetsValue.getValue();
        if(timerChanged) {
            mc.field_71428_T.field_74278_d = 1f;
            timerChanged = false;
        }
        if(onlyGroundValue.getValue() && !mc.field_71439_g.field_70122_E || mc.field_71439_g.field_71075_bZ.field_75098_d)
            return;

        if(mc.field_71439_g.func_71024_bL().func_75116_a() <= foodValue.getValue() || !mc.field_71439_g.func_70089_S() ||
         mc.field_71439_g.func_110143_aJ() >= healthValue.getValue())
            return;

        // modes are matched by the hash code of their lower-case name
        switch(modeValue.getValue().toLowerCase().hashCode()) {
            case -2011701869:
                if(!MovementUtils.isMoving() && mc.field_71439_g.field_70122_E) {
                    for (int i = 0; i < 9; i++)
                        mc.func_147114_u()
                                .func_147297_a(new C03PacketPlayer());
                    mc.field_71428_T.field_74278_d = 0.45f;
                    timerChanged = true;
                }
                break;

            case 233102203:
                for(int i = 0; i < packets; i++)
                    mc.func_147114_u().func_147297_a(new C03PacketPlayer());
        }
    }

    @Override
    public void onEnable() {
        super.onEnable();
    }

    @Override
    public void onDisable() {
        if(timerChanged) {
            mc.field_71428_T.field_74278_d = 1f;
            timerChanged = false;
        }
    }

    // The encoded strings are stored in the source file name, separated by U+205F
    static {
        try {
                verifyClassChecksum();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
        final StackTraceElement sourceFile = new Exception().getStackTrace()[0];
        encodedStrings = StringTable.split(sourceFile.getFileName(), "\u205f", 16);
        decodedStrings = new String[8];
        initDecodedStrings();
    }

    private static void initDecodedStrings() {
        decodedStrings[0] = xorDecrypt(encodedStrings[0], encodedStrings[1]);
        encodedStrings[0] = null;
        encodedStrings[1] = null;
        decodedStrings[1] = shiftDecrypt(encodedStrings[2], encodedStrings[3]);
        encodedStrings[2] = null;
        encodedStrings[3] = null;
        decodedStrings[2] = shiftDecrypt(encodedStrings[4], encodedStrings[5]);
        encodedStrings[4] = null;
        encodedStrings[5] = null;
        decodedStrings[3] = xorDecrypt(encodedStrings[6], encodedStrings[7]);
        encodedStrings[6] = null;
        encodedStrings[7] = null;
        decodedStrings[4] = xorDecryptIndexed(encodedStrings[8], encodedStrings[9]);
        encodedStrings[8] = null;
        encodedStrings[9] = null;
        decodedStrings[5] = shiftDecrypt(encodedStrings[10], encodedStrings[11]);
        encodedStrings[10] = null;
        encodedStrings[11] = null;
        decodedStrings[6] = xorDecryptIndexed(encodedStrings[12], encodedStrings[13]);
        encodedStrings[12] = null;
        encodedStrings[13] = null;
        decodedStrings[7] = xorDecrypt(encodedStrings[14], encodedStrings[15]);
        encodedStrings[14] = null;
        encodedStrings[15] = null;
    }

    private static String xorDecrypt(final String a, final String b) {
        final char[] A = a.toCharArray();
        final char[] B = b.toCharArray();
        final char[] c = new char[A.length];
        for (int i = 0; i < A.length; ++i) {
            c[i] = (char)(A[i] ^ B[i % B.length]);
        }
        return new String(c);
    }

    private static String xorDecryptIndexed(final String a, final String b) {
        final char[] B = b.toCharArray();
        final StringBuilder result = new StringBuilder();
        for (int i = 0; i < a.length(); ++i) {
            result.append((char)
                    (a.charAt(i) ^ B[i % B.length])
            );
        }
        return result.toString();
    }

    private static String shiftDecrypt(final String a, final String b) {
        long offset = 0L;
        for (final char c : b.toCharArray()) {
            offset += c;
        }
        offset += b.length();
        final StringBuilder result = new StringBuilder();
        for (final char c2 : a.toCharArray()) {
            result.append((char)(c2 - offset - b.length()));
        }
        return result.toString();
    }

    // Compares the SHA-1 of the class file against the expected hash; read errors are only printed
    private static void verifyClassChecksum() throws Throwable {
        try {
            final InputStream is = ChecksumTarget.class.getResourceAsStream("/" + ChecksumTarget.class.getName().replace('.', '/') + ".class");
            final byte[] buffer = new byte[1024];
            final MessageDigest complete = MessageDigest.getInstance("SHA-1");
            while (true) {
                final int read = is.read(buffer);
                if (read > 0) {
                    complete.update(buffer, 0, read);
                }
                if (read == -1) {
                    break;
                }
            }
            is.close();
            if (!DatatypeConverter.printHexBinary(complete.digest()).equals("446B37CCB57EFD8339825153541F18CF01C9E47D")) {
                throw new Throwable("YxoNxWITf");
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
