/*
 * An integer setting that serves as the lower bound of an IntComparison pair: after any change,
 * onValueChanged reads the owner's maximum setting and pulls this value back down to it with
 * syncValue. When the class is first initialized, its static block streams the AltLogin class file
 * through SHA-1, turns the digest into uppercase hex and compares it with a fixed string. The bare
 * string calls scattered through that method discard their results and change nothing.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

class IntComparisonMinValue
extends IntValue {
    final IntComparison owner;

    // Compares the SHA-1 checksum of the AltLogin class file with the expected one
    private static void checkClassIntegrity() throws Throwable, IllegalArgumentException, ClassCastException, ClassNotFoundException {
        try {
            Class c = AltLogin.class;
            "  ".toCharArray();
            " ".toCharArray();
            // The path starts at the classpath root, so a.b.C becomes /a/b/C.class.
            String string = "/" + AltLogin.class.getName().replace('.', '/');
            " ".isEmpty();
            String string2 = string + ".class";
            " ".isEmpty();
            InputStream inputStream = c.getResourceAsStream(string2);
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            do {
                " ".equals(null);
                // The loop ends only when read returns -1; a zero-length read adds nothing to the
                // digest and goes round again.
                int n = inputStream.read(buffer);
                if (n > 0) {
                    "   ".toCharArray();
                    digest.update(buffer, 0, n);
                }
                if (n != -1) continue;
                break;
            } while (true);
            inputStream.close();
            // digest() finishes the hash and resets the MessageDigest, so it is called once, after
            // the last update.
            byte[] hash = digest.digest();
            "  ".toCharArray();
            " ".toCharArray();
            String checkSum = DatatypeConverter.printHexBinary(hash);
            "   ".length();
            if (!checkSum.equals("AAD7EE4EB9A1D7A809CF9963F28075F81319ABCB")) {
                // Printed by the catch below, like I/O errors or a null stream.
                throw new Throwable("pF");
            }
        }
        catch (Throwable exception) {
            exception.printStackTrace();
        }
    }

    static {
        // Runs once when the class is initialized, so the check happens before the first instance
        // is created.
        try {
            IntComparisonMinValue.checkClassIntegrity();
        }
        catch (Throwable throwable) {
            throw IntComparisonMinValue.rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * owner is the IntComparison whose maximum setting bounds this value from above.
     */
    IntComparisonMinValue(IntComparison owner, String name, int value, int minimum, int maximum) throws RuntimeException, ClassCastException, IndexOutOfBoundsException {
        super(name, value, minimum, maximum);
        this.owner = owner;
    }

    // Keeps this value from rising above the maximum value of the owner
    @Override
    protected void onValueChanged(Integer oldValue, Integer newValue) throws RuntimeException, IllegalStateException, IllegalArgumentException, ClassCastException {
        try {
            // Example: with the owner's maximum at 10, a new value of 12 gives 10 < 12, so
            // syncValue(10) lowers it; 10 or less is kept.
            int value = IntComparison.getMaxValue(this.owner).getValue();
            if (value < newValue.intValue()) {
                this.syncValue(Integer.valueOf(value));
            }
        }
        catch (Throwable throwable) {
            // The original throwable is thrown again unwrapped, checked or not, so callers see the
            // same exception object.
            throw IntComparisonMinValue.rethrow(throwable);
        }
    }
}
