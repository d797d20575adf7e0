package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class TimerModule extends SpeedModeBase {


    /**
     * Creates the module with its decrypted name.
     */
    public TimerModule() throws ClassNotFoundException, Exception, IllegalArgumentException, IllegalStateException, ClassCastException, Throwable {
        super(decryptedNames[0]);
    }

    /**
     * Compares the SHA-1 hash of the {@link IntRangeValue} class file with the expected value.
     */
    private static void verifyIntegrity() throws Exception, ClassNotFoundException, IOException, IllegalStateException {

        try {
            Class<IntRangeValue> intRangeValueClass = IntRangeValue.class;
            String internalClassName = "/" + intRangeValueClass.getName().replace('.', '/') + ".class";
            InputStream is = intRangeValueClass.getResourceAsStream(internalClassName);

            byte[] buffer = new byte[0x123 ^ 0x523];
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            int read;
            while ((read = is.read(buffer)) != -1) {
                if (read > 0) {
                    md.update(buffer, 0, read);
                }
            }
            is.close();

            String hash = DatatypeConverter.printHexBinary(md.digest());
            if (!hash.equals("F54F2C1440747D63FAF0D6A536971336BC7A840A")) {
                // The handler below prints it
                throw sneakyThrow(new Throwable("T"));
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }


    private static String[] encryptedNames = null;
    private static String[] decryptedNames = null;

    static {
        try {
            verifyIntegrity();

            // The encrypted name and its key are stored in this class's source file name
            encryptedNames = StringTable.split(((StackTraceElement) (new Exception()).getStackTrace()[0]).getFileName(), new String("\u205f".toCharArray()), 2);
            decryptedNames = new String[1];

            decryptStrings();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static void decryptStrings() throws IllegalArgumentException, Exception, Throwable, IOException, IndexOutOfBoundsException {

        String[] savedNames = decryptedNames;
        String encryptedString = encryptedNames[0x27 ^ 0x27];
        encryptedNames[0] = null;
        String decryptionKey = encryptedNames[0x7d ^ 0x7c];
        encryptedNames[1] = null;
        savedNames[0x64 ^ 0x64] = xorDecrypt(encryptedString, decryptionKey);
    }

    private static String xorDecrypt(String encryptedString, String decryptionKey) throws Throwable, IllegalStateException, IndexOutOfBoundsException {

        char[] charEncryptedString = encryptedString.toCharArray();
        char[] charDecryptionKey = decryptionKey.toCharArray();
        char[] charDecryptedString = new char[charEncryptedString.length];
        for (int index = 0x6c ^ 0x6c; index < charEncryptedString.length; index++) {
            charDecryptedString[index] = (char) (charEncryptedString[index] ^ charDecryptionKey[index % charDecryptionKey.length]);
        }

        String decryptedString = new String(charDecryptedString);
        encryptedString = null;
        decryptionKey = null;
        charEncryptedString = null;
        charDecryptionKey = null;
        charDecryptedString = null;

        return decryptedString;
    }


    /**
     * Should be called on every update
     *
     * @param event
     */
    @Override
    public void onUpdate(final UpdateEvent event) throws Exception, Throwable, IndexOutOfBoundsException, IllegalArgumentException {
    }

    /**
     * Called when the module is enabled.
     */
    @Override
    public void onEnable() throws RuntimeException, IllegalStateException, Throwable, IndexOutOfBoundsException {
    }

    /**
     * Restores the normal game speed when the module is disabled.
     */
    @Override
    public void onDisable() throws ClassCastException, RuntimeException, Throwable, ClassNotFoundException {

        mc.field_71428_T.field_74278_d = 1.0f;
    }

    /**
     * Should be called every tick; while moving, applies the configured timer speed, else the normal one.
     */
    @Override
    public void onTick() throws IllegalStateException {
        try {
            if (!MovementUtils.isMoving()) {
                mc.field_71428_T.field_74278_d = 1.0f;
                return;
            }
            mc.field_71428_T.field_74278_d = ((SpeedModule) ModuleManager.getModule(SpeedModule.class)).timerSpeed.getValue();
            MovementUtils.setSpeed(0.02f);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
