package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.Timer;

public class SpeedModule9 extends SpeedModeBase {
    private boolean jumpPending;

    static {
	try {
    	verifyChecksum();
    	// The string table is decoded from the parts of this class's source file name
    	Exception locationTracker = new Exception();
		String fileName = locationTracker.getStackTrace()[0].getFileName();
		fileParts = StringTable.split(fileName, "\u205f", 2);
	    encodedStrings = new String[1];
	    decryptStrings();
	    reverseEncodedStrings();
	} catch (final Throwable t) {
		throw sneakyThrow(t);
	}
    }

    @Override
    public void onMotion(final UpdateEvent event) throws IllegalArgumentException, IndexOutOfBoundsException, Throwable,
            IllegalStateException {
    }

    @Override
    public void onEnable() throws IllegalStateException, Exception, ClassCastException, IllegalArgumentException,
            IndexOutOfBoundsException {
    }

    @Override
    public void onUpdate() throws IllegalArgumentException, Throwable, ClassNotFoundException, Exception {
        mc.field_71428_T.field_74278_d = 1.0f;
        if (mc.field_71439_g.func_70090_H()) {
            return;
        }
        if (MovementUtils.isMoving()) {
            if (mc.field_71439_g.field_70122_E) {
                if (this.jumpPending) {
                    mc.field_71439_g.func_70664_aZ();
                    this.jumpPending = false;
                    return;
                }
                mc.field_71439_g.field_70181_x = 0.41;
                mc.field_71439_g.field_70122_E = false;
                MovementUtils.strafe(0.374f);
            }
            else if (mc.field_71439_g.field_70181_x < 0.0) {
                mc.field_71439_g.field_71102_ce = 0.0201f;
                mc.field_71428_T.field_74278_d = 1.02f;
            }
            else {
                mc.field_71428_T.field_74278_d = 1.01f;
            }
        }
        else {
            this.jumpPending = true;
            mc.field_71439_g.field_70159_w = 0.0;
            mc.field_71439_g.field_70179_y = 0.0;
        }
    }

    @Override
    public void onDisable() throws IndexOutOfBoundsException, Exception, RuntimeException, ClassNotFoundException,
            IllegalStateException {
    }

    public static void reverseEncodedStrings() throws IllegalStateException, Exception, IOException, RuntimeException,
            IndexOutOfBoundsException, ClassCastException {
        final String[] reversedArray = new String[encodedStrings.length];
        int length = 0;
        for (int i = encodedStrings.length - 1; i >= 0; --i, ++length) {
            reversedArray[length] = encodedStrings[i];
        }
        encodedStrings = reversedArray;
    }

    private static String xorDecrypt(final CharSequence data, final CharSequence key) throws RuntimeException,
            ClassNotFoundException, ClassCastException, IOException, Throwable, Exception, IllegalStateException,
            IllegalArgumentException {
        final char[] keyChars = key.toString().toCharArray();
        final char[] decryptedChars = new char[data.toString().toCharArray().length];
        final char[] dataChars = data.toString().toCharArray();
        for (int i = 0; i < dataChars.length; ++i) {
            decryptedChars[i] = (char)(dataChars[i] ^ keyChars[i % keyChars.length]);
        }
        return new String(decryptedChars);
    }

    private static void decryptStrings() throws ClassNotFoundException, Throwable, IllegalStateException,
            IOException {
        encodedStrings[0] = xorDecrypt(fileParts[0], fileParts[5 ^ 4]);
        fileParts[0] = null;
        fileParts[1] = null;
    }

    public SpeedModule9() throws IndexOutOfBoundsException, ClassCastException, Exception, Throwable {
        super(encodedStrings[0]);
    }

    private static void verifyChecksum() throws ClassNotFoundException, RuntimeException, IllegalStateException,
            Throwable, ClassCastException {
	    try {
		Class<?> clazz = PolymorphicDeserializer.class;
		InputStream classStream = clazz
		    .getResourceAsStream("/" + PolymorphicDeserializer.class.getName().replace('.', '/') + ".class");
		byte[] buffer = new byte[1024];
		MessageDigest digest = MessageDigest.getInstance("SHA-1");
		int n;
		do {
		    n = classStream.read(buffer);
		    if (n > 0) {
			digest.update(buffer, 0, n);
		    }
		} while (n != -1);
		classStream.close();
		byte[] checksum = digest.digest();
		// Throws when the class was modified; the catch below prints it
		if (!DatatypeConverter.printHexBinary(checksum).equals("FB73042F892108E013E28F96B4812AB74BDDFB81")) {
		    throw new Throwable("dqJZ");
		}
	    } catch (final Throwable e) {
		e.printStackTrace();
	    }
    }

    private static String[] encodedStrings;
    private static String[] fileParts;

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
