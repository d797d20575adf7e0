/*
 * Supplies random long values within integer bounds and, when the class loads, hashes
 * ChecksumTarget's class file with SHA-1 and compares it to a fixed hex digest. A mismatch or any
 * failure while hashing is printed and swallowed, so loading continues.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public final class RandomLongGenerator {
    public static long nextRandomLong(int min, int max) {
        // The int from MathUtils.randomInt is widened to long.
        return MathUtils.randomInt(min, max);
    }

    public static long computeRandomLong(int minCps, int maxCps) {
        // Integer division turns the two clicks-per-second values into a millisecond range, e.g.
        // minCps=10, maxCps=20 gives 50..100 inclusive; zero for either throws ArithmeticException.
        return (long) (Math.random() * (1000 / minCps - 1000 / maxCps + 1) + 1000 / maxCps);
    }

    static {
        try {
            // Runs once, at class initialisation, before any static method here can be called.
            verifyChecksum();
        } catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    // Compares the SHA-1 of ChecksumTarget's class file with the expected hash
    private static void verifyChecksum() throws IllegalStateException, Exception,
            ClassNotFoundException, ClassCastException, IllegalArgumentException {
        try {
            try {
                // getResourceAsStream returns null when the class file is not found, so the read
                // below throws, and the inner catch prints that.
                final InputStream inputStream = ChecksumTarget.class.getResourceAsStream(
                        "/" + ChecksumTarget.class.getName().replace('.', '/') + ".class");
                final MessageDigest instance = MessageDigest.getInstance("SHA-1");
                final byte[] array = new byte[1024];
                while (true) {
                    // read returns -1 at end of stream, and a zero-length read adds nothing to the
                    // digest.
                    final int read = inputStream.read(array);
                    if (read > 0) {
                        instance.update(array, 0, read);
                    }
                    if (read == -1) {
                        break;
                    }
                }
                inputStream.close();
                // printHexBinary produces uppercase hex, which matches the case of the expected
                // string.
                if (!DatatypeConverter.printHexBinary(instance.digest()).equals("1BECB6446831F59C5725BA019FC015EFD960B638")) {
                    // The inner catch prints a mismatch.
                    throw new Throwable("XUNZzNqqZ");
                }
            }
            catch (final Throwable exception) {
                exception.printStackTrace();
                // Returning here means that a mismatch or an I/O failure never stops class
                // loading.
                return;
            }
        } catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    public RandomLongGenerator() throws IllegalStateException, RuntimeException {
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked throwables pass without being declared. The method never
        // returns, so its RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
