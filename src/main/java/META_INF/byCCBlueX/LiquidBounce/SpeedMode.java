package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class SpeedMode extends SpeedModeBase
{
    private boolean jumpPending;
    private static String[] strings;
    private static String[] fileNameParts;

    public SpeedMode() throws RuntimeException, IOException, Throwable, IllegalArgumentException, IllegalStateException,
            ClassCastException {
        super(strings[0]);
    }

    protected SpeedMode(final String name) {
        super(name);
    }
    
    @Override
    public void onEnable() throws Throwable, ClassCastException, IllegalArgumentException {
        this.jumpPending = true;
        SpeedMode.minecraft.field_71428_T.field_74278_d = 1.0f;
    }
    
    @Override
    public void onDisable() throws IllegalStateException, IllegalArgumentException, RuntimeException,
            ClassNotFoundException, ClassCastException {
        SpeedMode.minecraft.field_71428_T.field_74278_d = 1.0f;
    }
    
    @Override
    public void onUpdate() throws RuntimeException, IOException, IllegalStateException, IndexOutOfBoundsException,
            Exception, Throwable {
        SpeedMode.minecraft.field_71428_T.field_74278_d = 1.0f;
        if (SpeedMode.minecraft.field_71439_g.func_70090_H()) {
            return;
        }
        if (MovementUtils.isMoving()) {
            SpeedMode.minecraft.field_71428_T.field_74278_d = 1.09f;
            if (SpeedMode.minecraft.field_71439_g.field_70122_E) {
                if (this.jumpPending) {
                    SpeedMode.minecraft.field_71439_g.func_70664_aZ();
                    this.jumpPending = false;
                    return;
                }
                SpeedMode.minecraft.field_71439_g.field_70181_x = 0.34299999475479126;
                MovementUtils.setSpeed(0.534f);
            }
        }
        else {
            this.jumpPending = true;
            SpeedMode.minecraft.field_71439_g.field_70159_w = 0.0;
            SpeedMode.minecraft.field_71439_g.field_70179_y = 0.0;
        }
    }
    
    @Override
    public void onPacket(final UpdateEvent updateEvent) throws Throwable, ClassNotFoundException,
            IndexOutOfBoundsException, Exception, IllegalArgumentException, ClassCastException {
    }
    
    @Override
    public void onReset() throws ClassNotFoundException, ClassCastException, RuntimeException, IllegalStateException {
    }
    
    private static String xorDecode(final String s, final String password) throws Exception, IllegalArgumentException,
            IndexOutOfBoundsException, RuntimeException {
        final char[] charArray = password.toCharArray();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); ++i) {
            sb.append((char)(s.charAt(i) ^ charArray[i % charArray.length]));
        }
        return sb.toString();
    }
    
    public static void reverseStrings() throws Exception, IllegalArgumentException, IllegalStateException,
            ClassNotFoundException, Throwable, RuntimeException, IndexOutOfBoundsException {
        final String[] strings = new String[SpeedMode.strings.length];
        int index = 0;
        for (int i = SpeedMode.strings.length - 1; i >= 0; --i) {
            strings[index] = SpeedMode.strings[i];
            ++index;
        }
        SpeedMode.strings = strings;
    }
    
    static {
        try {
            verifyIntegrity();
            // The source file name of this class holds the encoded text and its key, split by U+205F.
            SpeedMode.fileNameParts = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 2);
            SpeedMode.strings = new String[1];
            decodeStrings();
            reverseStrings();
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    private static void decodeStrings() throws ClassCastException, RuntimeException,
            IllegalStateException, Exception, IOException, ClassNotFoundException {
        final String[] decoded = SpeedMode.strings;
        final String data = SpeedMode.fileNameParts[0];
        SpeedMode.fileNameParts[0] = null;
        final String key = SpeedMode.fileNameParts[1];
        SpeedMode.fileNameParts[1] = null;
        decoded[0] = xorDecode(data, key);
    }
    
    private static void verifyIntegrity() throws IOException, Throwable, IllegalArgumentException, Exception,
            ClassCastException {
        try {
            final String resourceName = "/" + Client.class.getName().replace('.', '/') + ".class";
            final InputStream stream = Client.class.getResourceAsStream(resourceName);
            final byte[] buffer = new byte[1024];
            final MessageDigest digest = MessageDigest.getInstance("SHA-1");
            int read;
            do {
                read = stream.read(buffer);
                if (read > 0) {
                    digest.update(buffer, 0, read);
                }
            } while (read != -1);
            stream.close();
            // The class file must match the expected SHA-1 hash.
            final String hash = DatatypeConverter.printHexBinary(digest.digest());
            if (!hash.equals("14932EFE8547670BC54BC6B92B8B748DE2A09047")) {
                throw new Throwable("TW");
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
            return;
        }
    }
    
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
