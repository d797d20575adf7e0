/*
 * Holds an integer setting that must not drop below a companion minimum setting of its
 * ComparisonOperator owner. Each change arrives through the generic callback, is narrowed to
 * Integer and checked against that minimum. Loading the class also runs a one-time SHA-1 check of
 * another class's bytecode.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

class AboveLimitRule extends IntRangeValue {
    final ComparisonOperator owner;

    /**
     * A new value below the owner's current minimum is replaced by handing that minimum to
     * syncValue, and equal or larger values are left alone. For example, with a minimum of 4, a
     * new value of 2 gives syncValue(4), while a new value of 4 does nothing.
     */
    protected void onValueChanged(final Integer oldValue, final Integer newValue) {
        final IntRangeValue minimum = ComparisonOperator.getMinimumValue(this.owner);
        final int boundValue = minimum.getValue();
        if (boundValue > newValue) {
            this.syncValue(boundValue);
        }
    }

    AboveLimitRule(final ComparisonOperator owner, final String name, final int defaultValue, final int minValue, final int maxValue) {
        super(name, defaultValue, minValue, maxValue);
        this.owner = owner;
    }

    @Override
    protected void onValueChanged(Object oldValue, final Object newValue) {
        this.onValueChanged((Integer) oldValue, (Integer) newValue);
    }

    // Hashes another class's bytecode; a mismatch is printed.
    private static void verifyChecksum() throws Throwable {
        try {
            final InputStream stream = IntegrityTarget.class.getResourceAsStream("/" + IntegrityTarget.class.getName().replace('.', '/') + ".class");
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
            final byte[] hash = digest.digest();
            // Only an exact uppercase hex match passes.
            if (!DatatypeConverter.printHexBinary(hash).equals("E4E8C693FE020148B1BE33DBF3362421444B4D53")) {
                throw new Throwable("E");
            }
        } catch (Throwable e) {
            // Read errors, a missing resource (a null stream fails at read) and the mismatch
            // thrown above all end here and are only printed.
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            verifyChecksum();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
