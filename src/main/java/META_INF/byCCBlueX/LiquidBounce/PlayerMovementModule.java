package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;

public class PlayerMovementModule extends SpeedModeBase {
    private static String[] strings;
    private static String[] parts;

    public PlayerMovementModule() throws IOException, ClassNotFoundException, Throwable, RuntimeException, IllegalStateException, Exception {
        super(strings[0]);
    }

    public static void reverseStrings() throws IllegalStateException, IOException, ClassCastException {
        final String[] strings = new String[PlayerMovementModule.strings.length];
        int i = 0;
        for (int j = PlayerMovementModule.strings.length - 1; j >= 0; --j, ++i)
            strings[i] = PlayerMovementModule.strings[j];
        PlayerMovementModule.strings = strings;
    }

    @Override
    public void tickPlayerState() throws ClassNotFoundException, RuntimeException, ClassCastException, IOException {
        try {
            if (!mc.field_71439_g.func_70617_f_() && !mc.field_71439_g.func_70090_H() && !mc.field_71439_g.func_180799_ab())
                if (!mc.field_71439_g.field_70134_J) {
                    if (MovementCooldown.isReady()) {
                        if (mc.field_71439_g.field_70122_E)
                            mc.field_71439_g.func_70664_aZ();
                        else
                            mc.field_71439_g.field_70181_x = -1.0;
                        MovementCooldown.reset();
                    }
                }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void handlePacket(final PacketEvent event) throws RuntimeException, ClassNotFoundException, IndexOutOfBoundsException, IllegalStateException, Exception, Throwable {
    }

    private static String xorStrings(final CharSequence chunk1, final CharSequence chunk2) throws Exception, IllegalArgumentException, RuntimeException {
        final char[] chars = chunk1.toString().toCharArray();
        final char[] key = chunk2.toString().toCharArray();
        final char[] chunk3 = new char[chars.length];
        int i = 0;
        while (i < chars.length) {
            chunk3[i] = (char) (chars[i] ^ key[i % key.length]);
            ++i;
        }
        return new String(chunk3);
    }

    @Override
    public void resetState() throws ClassNotFoundException, Throwable, IllegalStateException, IndexOutOfBoundsException, IOException, IllegalArgumentException {
    }

    private static void initStrings() throws ClassNotFoundException, IOException, Throwable {
        final String encoded = parts[0];
        parts[0] = null;
        final String key = parts[1];
        parts[1] = null;
        strings[0] = xorStrings(encoded, key);
    }

    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }

    static {
        try {
            // The encoded name and its key are carried in the source file name
            parts = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 2);
            strings = new String[1];
            initStrings();
            reverseStrings();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
