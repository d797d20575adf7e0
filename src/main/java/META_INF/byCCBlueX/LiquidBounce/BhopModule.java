package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class BhopModule extends SpeedModeBase {

	/**
     * Decrypted Strings
     */
    private static String[] encodedStrings;

    /**
     * Encrypted string and its XOR key
     */
    private static String[] keyStrings;

    /**
     * XOR Decrypt Strings
     */
    private static void decryptStrings() {
        String msg = keyStrings[0];
        keyStrings[0] = null;
        String key = keyStrings[1];
        keyStrings[1] = null;
        encodedStrings[0] = xorDecrypt(msg, key);
    }

    /**
     * XOR Decrypt Algorithm
     *
     * @param msg - Encrypted message
     * @param key - XOR Decrypt key
     * @return decrypted string
     */
    private static String xorDecrypt(CharSequence msg, CharSequence key) {
        char[] msgZ = msg.toString().toCharArray();
        char[] keyZ = key.toString().toCharArray();
        char[] decrypted = new char[msgZ.length];

        for (int i = 0; i < msgZ.length; i++) {
            decrypted[i] = (char) (msgZ[i] ^ keyZ[i % keyZ.length]);
        }

        String result = new String(decrypted);

        msgZ = keyZ = decrypted = null;
        return result;
    }

    /**
     * Reverse String Table
     */
    public static void reverseStringTable() {
        String[] newYork = new String[encodedStrings.length];
        for (int i = 0, j = encodedStrings.length - 1; j >= 0; i++, j--) {
            newYork[i] = encodedStrings[j];
        }
        encodedStrings = newYork;
    }

    static {
        try {
            verifyChecksum();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
        // The source file name holds the encrypted string and its key, split by U+205F
        String keyA = new Exception().getStackTrace()[0].getFileName();
        keyStrings = StringTable.split(keyA, "\u205f", 2);
        encodedStrings = new String[1];
        decryptStrings();
        reverseStringTable();
    }
	
	public BhopModule() {
		super(encodedStrings[0]);
	}
	
	private static void verifyChecksum() throws Throwable {
        try {
            String checkSum = "344B75A3F9A102A46048B1502251726CABB03ED1", finalSum = "";
            Class checkA = BoostController.class;
            String classF = "/" + checkA.getName().replace('.', '/') + ".class";

            InputStream in = checkA.getResourceAsStream(classF);
            byte[] buffer = new byte[1024];
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            int count;
            do {
                count = in.read(buffer);
                if (count > 0) {
                    md.update(buffer, 0, count);
                }
            } while (count != -1);
            in.close();
            byte[] digest = md.digest();
            finalSum = DatatypeConverter.printHexBinary(digest);
            if (!finalSum.equals(checkSum)) {
                throw new Throwable("JzpI");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Rethrows any throwable without wrapping it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void onUpdate() {
        if (MovementUtils.isMoving() && !mc.field_71439_g.field_71158_b.field_78901_c) {
            if (mc.field_71439_g.field_70122_E) {
                MovementUtils.setSpeed(1.1f);
                mc.field_71439_g.field_70181_x = 0.44;
            } else {
                MovementUtils.strafe();
            }
        }

    }

    @Override
    public void onMove(final MoveEvent event) {

    }

    @Override
    public void onEnable() {
    }
	
}
