package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;

public class SpeedModule8 extends SpeedModeBase {
    private static String[] names, fileNameParts;

    static {
        try {
            // the encoded name and its key are stored in the source file attribute, split by U+205F
            fileNameParts = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 2);
            names = new String[0x01];
            decodeFirstName();
            reverseNames();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    public SpeedModule8() throws Exception, IllegalArgumentException, RuntimeException, Throwable {
        super(names[0x00]);
    }

    @Override
    public void onUpdate(UpdateEvent event) throws IOException, IndexOutOfBoundsException, Exception {
    }

    @Override
    public void onDisable() throws Exception, ClassCastException, ClassNotFoundException, Throwable {
    }
    public static void reverseNames() throws ClassNotFoundException, RuntimeException, IllegalStateException, IOException {
        String[] reversed = new String[names.length];
        int index = 0;
        int source = names.length - 0x01;
        while (source >= 0) {
            reversed[index++] = names[source--];
        }
        names = reversed;
    }
    private static void decodeFirstName() throws IllegalArgumentException, Throwable, ClassCastException, RuntimeException, IndexOutOfBoundsException {
        String encryptedName = fileNameParts[0x00];
        fileNameParts[0x00] = null;
        String key = fileNameParts[0x01];
        fileNameParts[0x01] = null;
        names[0x00] = xorDecrypt(encryptedName, key);
    }

    @Override
    public void updateSpeed() throws IllegalArgumentException, Throwable, IOException {
        if (MovementUtils.isMoving() && mc.field_71439_g.field_70154_o == null && mc.field_71439_g.field_70737_aN <= 0x00) {
            if (mc.field_71439_g.field_70122_E) {
                mc.field_71439_g.func_70664_aZ();
                mc.field_71439_g.field_70181_x = 0.405;
                mc.field_71439_g.field_70159_w *= 1.0040000000000000000;
                mc.field_71439_g.field_70179_y *= 1.0040000000000000000;
                return;
            }
            double speed = MovementUtils.getSpeed() * 1.0072;
            double yaw = Math.toRadians(mc.field_71439_g.field_70177_z);
            mc.field_71439_g.field_70159_w = (-Math.sin(yaw) * speed);
            mc.field_71439_g.field_70179_y = (Math.cos(yaw) * speed);
        }
    }
    private static String xorDecrypt(CharSequence encryptedName, CharSequence key) throws RuntimeException, IOException, ClassCastException, IllegalStateException, IndexOutOfBoundsException, IllegalArgumentException {
        char[] nameChars = encryptedName.toString().toCharArray(), keyChars = key.toString().toCharArray();
        char[] decrypted = new char[nameChars.length];
        int i = 0x00;

        while (i < nameChars.length) {
            decrypted[i] = (char) (nameChars[i] ^ keyChars[i % keyChars.length]);
            i++;
        }
        return new String(decrypted);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
