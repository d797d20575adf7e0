package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class TimerSpeedMode
extends SpeedMode {
    private static String[] decodedNames;
    private static String[] splitFileName;

    static {
        try {
            TimerSpeedMode.verifyIntegrity();
            // The encoded name and its key are stored in the source file name, separated by U+205F
            String s = new Exception().getStackTrace()[0].getFileName();
            TimerSpeedMode.splitFileName = StringTable.split(s, "\u205f", 2);
            TimerSpeedMode.decodedNames = new String[1];
            TimerSpeedMode.initDecodedNames();
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onUpdate() throws IllegalArgumentException, Exception, RuntimeException, ClassCastException {
        if (MovementUtils.isMoving()) {
            if (mc.field_71439_g.field_70122_E) {
                mc.field_71439_g.field_70181_x = 0.3;
            }
            mc.field_71439_g.field_71102_ce = 0.0425f;
            mc.field_71428_T.field_74278_d = 1.04f;
            MovementUtils.strafe();
            return;
        }
        mc.field_71439_g.field_70179_y = 0.0;
        mc.field_71439_g.field_70159_w = 0.0;
        mc.field_71439_g.field_71102_ce = 0.02f;
        mc.field_71428_T.field_74278_d = 1.0f;
    }

    @Override
    public void onDisable() throws IndexOutOfBoundsException, RuntimeException {
        mc.field_71439_g.field_71102_ce = 0.02f;
        mc.field_71428_T.field_74278_d = 1.0f;
    }

    @Override
    public void onEnable() throws IndexOutOfBoundsException, ClassNotFoundException, Throwable, IllegalStateException, Exception, IOException, IllegalArgumentException {
        mc.field_71439_g.field_71102_ce = 0.0425f;
        mc.field_71428_T.field_74278_d = 1.04f;
    }

    @Override
    public void onTick() throws Exception, IllegalStateException, ClassCastException {
    }

    public TimerSpeedMode() throws IllegalArgumentException, RuntimeException, Throwable, IOException {
        super(decodedNames[0]);
    }

    @Override
    public void onPacket(UpdateEvent updateEvent) throws ClassNotFoundException, Exception, IllegalArgumentException, RuntimeException, ClassCastException, IllegalStateException {
    }

    private static String xorDecode(String data, String key) throws Exception, IOException, ClassNotFoundException, IllegalStateException {
        char[] keyChars = key.toCharArray();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < data.length(); ++i) {
            char dataChar = data.charAt(i);
            char keyChar = keyChars[i % keyChars.length];
            char decrypted = (char)(dataChar ^ keyChar);
            result.append(decrypted);
        }
        String string = result.toString();
        return string;
    }

    private static void initDecodedNames() throws IOException {
        try {
            String[] names = decodedNames;
            String encoded = splitFileName[0];
            splitFileName[0] = null;
            String key = splitFileName[1];
            splitFileName[1] = null;
            names[0] = TimerSpeedMode.xorDecode(encoded, key);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Compares the SHA-1 of FileConfig's class file with the expected hash
    private static void verifyIntegrity() throws ClassNotFoundException, Exception, IOException, IndexOutOfBoundsException {
        try {
            InputStream inputStream = FileConfig.class.getResourceAsStream("/" + FileConfig.class.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            int bytesRead;
            do {
                bytesRead = inputStream.read(buffer);
                if (bytesRead > 0) {
                    messageDigest.update(buffer, 0, bytesRead);
                }
            } while (bytesRead != -1);
            inputStream.close();
            byte[] digest = messageDigest.digest();
            String computedHash = DatatypeConverter.printHexBinary(digest);
            String recordedHash = "A2FF73259C74E2F34086593435CF851E76C637EE";
            if (computedHash.equals(recordedHash)) {
                return;
            }
            throw new Throwable("CYhj");
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
