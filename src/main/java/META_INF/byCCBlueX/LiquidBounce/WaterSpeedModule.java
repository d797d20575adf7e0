package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class WaterSpeedModule extends SpeedModeBase {
    private static String[] superNames;
    private static String[] fileParts;

    @Override
    public void onUpdate() throws IllegalArgumentException, IndexOutOfBoundsException, ClassNotFoundException, IOException, Throwable {
        if (!WaterSpeedModule.mc.field_71439_g.func_70090_H()) {
            if (MovementUtils.isMoving()) {
                if (WaterSpeedModule.mc.field_71439_g.field_70122_E) {
                    WaterSpeedModule.mc.field_71439_g.func_70664_aZ();
                    return;
                }
                MovementUtils.setSpeed(MovementUtils.getSpeed() * 1.011f);
            }
            else {
                WaterSpeedModule.mc.field_71439_g.field_70159_w = 0.0;
                WaterSpeedModule.mc.field_71439_g.field_70179_y = 0.0;
            }
        }
    }

    @Override
    public void onMove(final MoveEvent event) throws Exception, RuntimeException, ClassCastException {
    }

    @Override
    public void onDisable() throws RuntimeException, Throwable, IOException {
    }

    public WaterSpeedModule() throws IllegalStateException, RuntimeException, ClassNotFoundException, IOException, Exception, Throwable {
        super(WaterSpeedModule.superNames[0]);
    }

    private static void restoreFileParts() throws Throwable, IndexOutOfBoundsException, IOException, IllegalStateException, Exception, ClassCastException {
        final String[] superNames2 = WaterSpeedModule.superNames;
        final String s = WaterSpeedModule.fileParts[0];
        WaterSpeedModule.fileParts[0] = null;
        final String xorChars = xorChars(s, WaterSpeedModule.fileParts[1]);
        WaterSpeedModule.fileParts[1] = null;
        superNames2[0] = xorChars;
    }

    private static String xorChars(final CharSequence charSequence, final CharSequence charSequence2) throws IllegalStateException, Throwable, ClassCastException {
        final char[] charArray = charSequence.toString().toCharArray();
        final char[] charArray2 = charSequence2.toString().toCharArray();
        final char[] array = new char[charArray.length];
        int n3 = 0;
        while (n3 < charArray.length) {
            array[n3] = (char)(charArray[n3] ^ charArray2[n3 % charArray2.length]);
            ++n3;
        }
        return new String(array);
    }

    static {
        try {
            verifyClassHash();
            // The encoded name and its key are carried in the class's source file name.
            final Exception ex = new Exception();
            final StackTraceElement stackTraceElement = ex.getStackTrace()[0x31 ^ 0x31];
            WaterSpeedModule.fileParts = StringTable.split(stackTraceElement.getFileName(), "\u205f", 2);
            WaterSpeedModule.superNames = new String[1];
            restoreFileParts();
            reverseSuperNames();
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Compares the SHA-1 of the referenced class file; a mismatch is printed.
    private static void verifyClassHash() throws Exception, ClassCastException, IndexOutOfBoundsException, IllegalArgumentException, RuntimeException {
        try {
            try {
                final InputStream resourceAsStream = ScriptReloadCommand.class.getResourceAsStream("/" + ScriptReloadCommand.class.getName().replace('.', '/') + ".class");
                final byte[] array = new byte[1024];
                final MessageDigest instance = MessageDigest.getInstance("SHA-1");
                int read;
                do {
                    read = resourceAsStream.read(array);
                    if (read > 0) {
                        instance.update(array, 0, read);
                    }
                } while (read != -1);
                resourceAsStream.close();
                final String printHexBinary = DatatypeConverter.printHexBinary(instance.digest());
                if (!printHexBinary.equals("426A183A880D7AD1C60718AEDC16619632B35DCB")) {
                    throw new Throwable("Hkh");
                }
            }
            catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void reverseSuperNames() throws IOException, Throwable, IndexOutOfBoundsException, Exception, IllegalStateException, ClassNotFoundException {
        final String[] array = new String[WaterSpeedModule.superNames.length];
        int n = 0;
        int n2 = WaterSpeedModule.superNames.length - (0x2E ^ 0x2F);
        while (n2 >= 0) {
            array[n] = WaterSpeedModule.superNames[n2];
            ++n;
            --n2;
        }
        WaterSpeedModule.superNames = array;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T)t;
    }
}
