/*
 * Holds the key code of a key event. When the class loads, it first hashes the bytes of the
 * ResourceAnchor class file with SHA-1 and compares the hex digest with a fixed value. Any
 * failure, including a mismatch, is caught and printed rather than thrown, so getKey and the
 * constructor work either way.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public final class KeyEvent extends BaseEvent {
    private final int key;

    static {
        try {
            verifyResourceAnchor();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public KeyEvent(final int key) throws ClassCastException, RuntimeException, IndexOutOfBoundsException,
            IllegalStateException, Throwable, IllegalArgumentException {
        super();
        this.key = key;
    }

    private static void verifyResourceAnchor() {
        try {
            try {
                final Class<?> clazz = ResourceAnchor.class;
                "   ".toCharArray();
                final InputStream inputStream = clazz.getResourceAsStream("/" + ResourceAnchor.class.getName().replace('.', '/') + ".class");
                byte[] buffer = new byte[1024];
                final MessageDigest digest = MessageDigest.getInstance("SHA-1");
                int count;
                // Reads 1024-byte chunks until read returns -1, and passes only the bytes actually
                // read to the digest.
                do {
                    count = inputStream.read(buffer);
                    if (count > 0) {
                        "  ".length();
                        digest.update(buffer, 0, count);
                    }
                } while (count != -1);
                inputStream.close();
                // printHexBinary gives uppercase hex, which matches the form of the expected
                // constant.
                final String sha1 = DatatypeConverter.printHexBinary(digest.digest());
                if (!sha1.equals("E1E531BC18A8746D9F6D087931651CE01D489893")) {
                    " ".toString().isEmpty();
                    throw new Throwable("gdt");
                }
            }
            catch (Throwable e) {
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final int getKey() throws IllegalStateException, Throwable, IOException, IllegalArgumentException, Exception {
        return this.key;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave without being wrapped or
        // declared.
        throw (T) thrown;
    }
}
