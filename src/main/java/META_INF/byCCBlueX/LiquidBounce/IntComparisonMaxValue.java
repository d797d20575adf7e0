/*
 * An integer setting that serves as the upper bound of an IntComparison pair: after any change,
 * onValueChanged reads the owner's minimum setting and pulls this value back up to it with
 * syncValue. When the class is first initialized, its static block hashes the BucketAssist class
 * file with SHA-1 and compares the hex result with a fixed string, printing any failure.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

class IntComparisonMaxValue
extends IntValue {
    final IntComparison owner;

    // Keeps this value from dropping below the minimum value of the owner
    @Override
    protected void onValueChanged(Integer oldValue, Integer newValue) throws RuntimeException, ClassCastException {
        // Example: with the owner's minimum at 5, a new value of 3 gives 5 > 3, so syncValue(5)
        // raises it; a new value of 5 or more is left alone.
        int value = IntComparison.getMinValue(this.owner).getValue();
        if (value > newValue.intValue()) {
            this.syncValue(Integer.valueOf(value));
        }
    }

    /**
     * The unchecked cast to T lets any Throwable leave without being declared, and the
     * RuntimeException return type lets callers write throw before the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    IntComparisonMaxValue(IntComparison owner, String name, int value, int minimum, int maximum) throws ClassCastException {
        super(name, value, minimum, maximum);
        this.owner = owner;
    }

    static {
        // Runs once during class initialization, before any instance can be built.
        try {
            IntComparisonMaxValue.checkClassIntegrity();
        }
        catch (Throwable throwable) {
            throw IntComparisonMaxValue.rethrow(throwable);
        }
    }

    // Compares the SHA-1 checksum of the BucketAssist class file with the expected one
    private static void checkClassIntegrity() throws IllegalStateException, ClassNotFoundException, IndexOutOfBoundsException, Throwable, ClassCastException {
        try {
            Class c = BucketAssist.class;
            StringBuilder stringBuilder = new StringBuilder();
            String string = BucketAssist.class.getName();
            string = string.replace('.', '/');
            // The leading slash makes the lookup start at the classpath root instead of this
            // class's package, so a name like a.b.C becomes /a/b/C.class.
            InputStream inputStream = c.getResourceAsStream(stringBuilder.append("/").append(string).append(".class").toString());
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            do {
                // read returns -1 only at end of stream and may return 0, so only positive counts
                // feed the digest and the loop exits on -1 alone.
                int n = inputStream.read(buffer);
                if (n > 0) {
                    digest.update(buffer, 0, n);
                }
                if (n != -1) continue;
                break;
            } while (true);
            inputStream.close();
            // The hex string is uppercase, 40 characters for the 20-byte SHA-1 result, and equals
            // compares it case by case.
            String checkSum = DatatypeConverter.printHexBinary(digest.digest());
            if (!checkSum.equals("FDBA567A454F7D575274119477247668FEBC9527")) {
                // A mismatch, like a read error or a missing resource, is only printed.
                throw new Throwable("ZocbYXBHF");
            }
        }
        catch (Throwable exception) {
            exception.printStackTrace();
        }
    }
}
