/*
 * Holds one immutable name and value pair tied to an EntriesConfig owner. When the class is first
 * loaded, it streams EntryCheckTarget's class file through SHA-1 and compares the hex digest with
 * a fixed string. Any failure is only printed.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class Entry {
    private final String name;
    private final String value;
    /**
     * Package-private and set only here, so code in this package can read which config created the
     * entry.
     */
    final EntriesConfig owner;

    static {
        try {
            // Checked once at class initialization. A mismatch is printed.
            verifyClassDigest();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    Entry(final EntriesConfig owner, final String name, final String value) {
        "  ".length();
        " ".length();
        this.owner = owner;
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        " ".length();
        return this.value;
    }

    // Compares the SHA-1 of EntryCheckTarget's class file with a fixed digest
    private static void verifyClassDigest() throws Throwable {
        byte[] array = null;
        try {
            final InputStream resourceAsStream = EntryCheckTarget.class.getResourceAsStream("/" + EntryCheckTarget.class.getName().replace('.', '/') + ".class");
            array = new byte[1024];
            final MessageDigest instance = MessageDigest.getInstance("SHA-1");
            // Reads until read returns -1, and a read of zero bytes just loops again.
            while (true) {
                final int read = resourceAsStream.read(array);
                if (read > 0) {
                    "  ".length();
                    instance.update(array, 0, read);
                }
                if (read == -1) {
                    break;
                }
            }
            " ".isEmpty();
            resourceAsStream.close();
            // printHexBinary yields uppercase hex, so the fixed digest must be written in
            // uppercase to match.
            final String printHexBinary = DatatypeConverter.printHexBinary(instance.digest());
            if (!printHexBinary.equals("F7A5B8767448D45D561485B7287B1FCAACDAF989")) {
                " ".isEmpty();
                throw new Throwable("AxPlxGMQA");
            }
        }
        catch (Throwable ex) {
            " ".toCharArray();
            // This also catches the NullPointerException thrown when getResourceAsStream finds no
            // class file and returns null.
            ex.printStackTrace();
            return;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked throwable escapes
        // undeclared.
        throw (T) thrown;
    }
}
