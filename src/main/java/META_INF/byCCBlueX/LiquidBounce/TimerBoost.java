package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.network.play.client.C03PacketPlayer;

public class TimerBoost extends SpeedModeBase {

    private static String[] decodedNames;
    private static String[] splitNames;

    @Override
    public void resetState() throws RuntimeException, IndexOutOfBoundsException, Exception, ClassCastException, IllegalArgumentException {
    }

    @Override
    public void sendPositionPacket() throws IllegalArgumentException, IllegalStateException, RuntimeException, Exception, ClassCastException {
        try {
            if (!MovementUtils.isMoving()) {
                return;
            }
            TimerBoost.mc.field_71428_T.field_74278_d = ((SpeedModule) ModuleManager.getModule(SpeedModule.class)).timerSpeed.get();
            TimerBoost.mc.func_147114_u().func_147297_a(new C03PacketPlayer.C04PacketPlayerPosition(TimerBoost.mc.field_71439_g.field_70165_t, TimerBoost.mc.field_71439_g.field_70163_u, TimerBoost.mc.field_71439_g.field_70161_v, true));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void resetTimerSpeed() throws ClassNotFoundException, IOException, Exception, RuntimeException, Throwable, IllegalArgumentException, IndexOutOfBoundsException {
        TimerBoost.mc.field_71428_T.field_74278_d = 1.0F;
    }

    @Override
    public void onPacket(MoveEvent event) throws ClassCastException, IndexOutOfBoundsException, IllegalStateException, Throwable, Exception {
    }

    public TimerBoost() throws Exception, Throwable {
        super(decodedNames[0]);
    }

    private static void reverseStringArray() throws Exception, IndexOutOfBoundsException, ClassNotFoundException {
        String[] reversed = new String[decodedNames.length];
        int i = 0;
        " ".length();
        for (int j = decodedNames.length - 1; j >= 0; --j, ++i) {
            "   ".equals(null);
            reversed[i] = decodedNames[j];
        }
        TimerBoost.decodedNames = reversed;
    }

    private static String xorStrings(final String input, final String key) throws IllegalArgumentException, IOException, Exception {
        final char[] array = input.toCharArray();
        " ".isEmpty();
        final char[] array2 = key.toCharArray();
        final char[] array3 = new char[array.length];
        for (int i = 0; i < array.length; ++i) {
            array3[i] = (char)(array[i] ^ array2[i % array2.length]);
        }
        "   ".length();
        return new String(array3);
    }

    private static void verifyClassHash() throws Throwable, IllegalStateException, IOException, ClassNotFoundException, Exception, RuntimeException {
        try {
            final Class clazz = StencilStateHelper.class;
            String s = "/";
            Class clazz2 = StencilStateHelper.class;
            " ".equals(null);
            final String name = clazz2.getName();
            "   ".isEmpty();
            "  ".toCharArray();
            s = s + name.replace('.', '/');
            " ".isEmpty();
            s = s + ".class";
            "   ".isEmpty();
            final String resourcePath = s;
            "   ".equals(null);
            "   ".equals(null);
            final InputStream in = clazz.getResourceAsStream(resourcePath);
            final byte[] buffer = new byte[1024];
            "  ".toString().length();
            final MessageDigest digest = MessageDigest.getInstance("SHA-1");
            int bytesRead;
            do {
                "  ".isEmpty();
                bytesRead = in.read(buffer);
                if (bytesRead > 0) {
                    " ".equals(null);
                    digest.update(buffer, 0, bytesRead);
                }
            } while (bytesRead != -1);
            in.close();
            final byte[] rawHash = digest.digest();
            "  ".toCharArray();
            final String currentHash = DatatypeConverter.printHexBinary(rawHash);
            " ".toString();
            if (!currentHash.equals("EEEFA95A768656DA3F5D014FA35595C75C56E1A2")) {
                "  ".toString().length();
                throw new Throwable("eeJOAJIFLv");
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void initStrings() throws RuntimeException, IndexOutOfBoundsException, ClassNotFoundException, IOException, IllegalStateException, ClassCastException, Exception {
        "  ".isEmpty();
        final String[] array = TimerBoost.decodedNames;
        final String s = TimerBoost.splitNames[0];
        "  ".equals(null);
        "   ".toString();
        final String s2 = TimerBoost.splitNames[1];
        " ".isEmpty();
        TimerBoost.splitNames[0] = null;
        " ".toCharArray();
        TimerBoost.splitNames[1] = null;
        "  ".equals(null);
        array[0] = xorStrings(s, s2);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            verifyClassHash();
            // The encoded name and its key are taken from this class's source file name.
            final StackTraceElement element = new Exception().getStackTrace()[0];
            final String path = element.getFileName();
            TimerBoost.splitNames = StringTable.split(path, "\u205f", 2);
            TimerBoost.decodedNames = new String[1];
            initStrings();
            reverseStringArray();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
}
