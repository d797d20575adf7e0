package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;

public class GroundSpeedModule extends SpeedModeBase {
    private final Timer timer = new Timer();
    private static String[] decodedNames;
    private static String[] fileParts;

    public GroundSpeedModule() throws ClassCastException, IndexOutOfBoundsException, IOException, IllegalArgumentException, ClassNotFoundException, Exception, Throwable {
        super(decodedNames[0x2 ^ 0x2]);
    }

    @Override
    public void onUpdate() throws Throwable, ClassCastException, IOException, ClassNotFoundException, Exception, IllegalStateException {
    }

    @Override
    public void onMove(MoveEvent event) throws IndexOutOfBoundsException, RuntimeException, ClassNotFoundException, IllegalStateException {
        try {
            if (MovementUtils.isMoving()) {
                if (mc.field_71439_g.field_70122_E) {
                    if (this.timer.hasTimePassed(300L)) {
                        final double direction = MovementUtils.getDirection();
                        final float speed = ((SpeedModule) ModuleManager.getModule(SpeedModule.class)).speedValue.get();
                        event.setX(-Math.sin(direction) * speed);
                        event.setZ(Math.cos(direction) * speed);
                        this.timer.reset();
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onDisable() throws Exception, RuntimeException, Throwable, ClassCastException {
    }

    private static void restoreNames() throws IndexOutOfBoundsException, IllegalArgumentException, ClassCastException, RuntimeException, IOException, IllegalStateException {
        final String[] decodedNames2 = GroundSpeedModule.decodedNames;
        final String s = GroundSpeedModule.fileParts[0];
        GroundSpeedModule.fileParts[0] = null;
        final String key = GroundSpeedModule.fileParts[1];
        GroundSpeedModule.fileParts[1] = null;
        decodedNames2[0] = GroundSpeedModule.shiftChars(s, key);
    }

    // Shifts every character down by the key's character sum plus twice the key length.
    private static String shiftChars(final String s, final String s2) throws IOException, IndexOutOfBoundsException, RuntimeException {
        long n = 0L;
        final char[] charArray = s2.toCharArray();
        final int length = charArray.length;
        int i = 0;
        while (i < length) {
            final char c = charArray[i];
            n += c;
            ++i;
        }
        n += s2.length();
        final StringBuilder sb = new StringBuilder();
        final char[] charArray2 = s.toCharArray();
        final int length2 = charArray2.length;
        int c2 = 0;
        while (c2 < length2) {
            final char c3 = charArray2[c2];
            sb.append((char)(c3 - n - s2.length()));
            ++c2;
        }
        return sb.toString();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T)t;
    }

    static {
        try {
            // The encoded name and its key are carried in the class's source file name.
            final Exception exception = new Exception();
            final StackTraceElement stackTraceElement = exception.getStackTrace()[0x81 ^ 0x81];
            final String fileName = stackTraceElement.getFileName();
            GroundSpeedModule.fileParts = StringTable.split(fileName, "\u205f", 2);
            GroundSpeedModule.decodedNames = new String[0x55 ^ 0x54];
            GroundSpeedModule.restoreNames();
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
}
