package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class SelfChecksum extends SpeedModeBase {
    private boolean boostPending;
    private static String[] decodedStrings;
    private static String[] fileNameParts;

    static {
        try {
            SelfChecksum.verifyChecksum();
            // the source file name carries the encoded module name and its key
            String fileName = new Exception().getStackTrace()[0].getFileName();
            String[] parts = StringTable.split(fileName, "\u205f", 2);
            fileNameParts = parts;
            decodedStrings = new String[1];
            SelfChecksum.decodeStrings();
            SelfChecksum.reverseStrings();
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void updateMovement() throws Throwable, IllegalStateException, ClassNotFoundException, RuntimeException {
        mc.field_71428_T.field_74278_d = 1.0f;
        if (mc.field_71439_g.func_70090_H()) {
            return;
        }
        if (MovementUtils.isMoving()) {
            if (mc.field_71439_g.field_70122_E) {
                if (this.boostPending) {
                    mc.field_71439_g.field_70181_x = 0.4;
                    MovementUtils.setSpeed(0.15f);
                    mc.field_71439_g.field_70122_E = false;
                    this.boostPending = false;
                    return;
                }
                mc.field_71439_g.field_70181_x = 0.41;
                MovementUtils.setSpeed(0.47458485f);
            }
            // speed up the game timer at the start of the fall
            if (mc.field_71439_g.field_70181_x < 0.0) {
                if (mc.field_71439_g.field_70181_x > -0.2) {
                    mc.field_71428_T.field_74278_d = (float)(1 + 0.19999999999999996 + mc.field_71439_g.field_70181_x);
                }
            }
            mc.field_71439_g.field_71102_ce = 0.022151f;
        } else {
            this.boostPending = true;
            mc.field_71439_g.field_70159_w = 0.0;
            mc.field_71439_g.field_70179_y = 0.0;
        }
    }

    public SelfChecksum() throws Throwable, IllegalArgumentException, RuntimeException, IndexOutOfBoundsException,
            ClassCastException, Exception {
        super(decodedStrings[0]);
    }

    public static void reverseStrings() throws IllegalStateException, IOException, ClassCastException {
        String[] reversed = new String[decodedStrings.length];
        int index = 0;
        int i = decodedStrings.length - 1;
        while (i >= 0) {
            reversed[index++] = decodedStrings[i];
            --i;
        }
        SelfChecksum.decodedStrings = reversed;
    }

    @Override
    public void resetSpeed() throws ClassCastException, Exception, ClassNotFoundException {
        mc.field_71428_T.field_74278_d = 1.0f;
        mc.field_71439_g.field_71102_ce = 0.02f;
    }

    @Override
    public void onMotion(MoveEvent event) throws ClassNotFoundException, IOException, Exception, ClassCastException {
    }

    private static void decodeStrings() throws Throwable, Exception, RuntimeException,
            IndexOutOfBoundsException {
        String[] strings = decodedStrings;
        String text = fileNameParts[0];
        fileNameParts[0] = null;
        String key = fileNameParts[1];
        fileNameParts[1] = null;
        strings[0] = SelfChecksum.xorDecode(text, key);
    }

    @Override
    public void onTick() throws ClassNotFoundException, IllegalArgumentException, Throwable, RuntimeException, Exception {
    }

    @Override
    public void onEnable() throws Exception, IllegalArgumentException, IndexOutOfBoundsException, IOException, Throwable {
        this.boostPending = true;
    }

    private static String xorDecode(String text, String key) throws IllegalArgumentException,
            IndexOutOfBoundsException, RuntimeException, Exception, ClassNotFoundException, IllegalStateException {
        char[] textChars = text.toCharArray();
        char[] keyChars = key.toCharArray();
        char[] result = new char[textChars.length];
        int n = 0;
        while (n < textChars.length) {
            result[n] = (char)(textChars[n] ^ keyChars[n % keyChars.length]);
            ++n;
        }
        String string = new String(result);
        return string;
    }

    // compares the SHA-1 of a class file with the expected value
    private static void verifyChecksum() throws IOException, ClassCastException, IllegalStateException,
            IllegalArgumentException, Exception, IndexOutOfBoundsException, Throwable {
        try {
            Class<GuiPortScanner> class_ = GuiPortScanner.class;
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder string = stringBuilder.append("/");
            String string2 = GuiPortScanner.class.getName().replace('.', '/');
            StringBuilder className = string.append(string2);
            String classPath = className.append(".class").toString();
            InputStream inputStream = class_.getResourceAsStream(classPath);
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            int bytesRead;
            do {
                bytesRead = inputStream.read(buffer);
                if (bytesRead > 0) {
                    digest.update(buffer, 0, bytesRead);
                }
            } while (bytesRead != -1);
            inputStream.close();
            String checksum = DatatypeConverter.printHexBinary(digest.digest());
            if (!checksum.equals("0B2AD08146EFBAC0F3FAC0C6BD5AB4951B8AD5BB")) {
                throw new Throwable("PNYKlVSF");
            }
        }
        catch (Throwable exception) {
            exception.printStackTrace();
            return;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
