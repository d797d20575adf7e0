package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import org.jetbrains.annotations.Nullable;

public final class TextValue extends BaseEvent {

    /**
     * Null is allowed both at construction and through setText.
     */
    @Nullable
    private String text;

    // Compares the SHA-1 of the class file with the expected value
    private static void checkValueDigest() throws Throwable {
        try {
            // Hashes TextValueIntegrityTarget, so rebuilding that class changes the expected
            // constant.
            InputStream stream = TextValueIntegrityTarget.class.getResourceAsStream(
                    "/" + TextValueIntegrityTarget.class.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("SHA-1");

            int read;
            do {
                read = stream.read(buffer);
                if (read > 0) {
                    digest.update(buffer, 0, read);
                }
            } while (read != -1);

            stream.close();
            byte[] hashBytes = digest.digest();
            String t = DatatypeConverter.printHexBinary(hashBytes);
            if (!t.equals("BB20AEBF7DD4FE46DF534A7A61C0AEADB7EA2A39")) {
                // Printed by the catch below, like read or hashing errors.
                throw new Throwable("rn");
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }

    @Nullable
    public final String getText() {
        return this.text;
    }

    public TextValue(@Nullable String text) {
        this.text = text;
    }

    static {
        try {
            // Runs once when TextValue is first initialized; a mismatch is printed.
            checkValueDigest();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
