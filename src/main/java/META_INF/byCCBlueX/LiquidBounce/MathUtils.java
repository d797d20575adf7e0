/*
 * Gives static helpers that return random doubles, floats, ints and strings, the strings being
 * drawn from one of two alphabets that the static initializer prepares when the class loads. That
 * initializer first hashes another class file and only prints a mismatch. It then splits the
 * source file name into four parts and decodes two alphabets from them, the first by a character
 * shift and the second by a repeating XOR key. Both string helpers depend on that initializer, so
 * they read only from the finished decryptedStrings array.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Random;

import javax.xml.bind.DatatypeConverter;

public final class MathUtils
{
    /**
     * Holds the two alphabets: index 0 comes from the shift decode and index 1 from the XOR
     * decode.
     */
    private static String[] decryptedStrings;
    private static String[] encodedStrings;
    
    public static double randomDouble(final double min, final double max) throws RuntimeException,
            IndexOutOfBoundsException, IllegalArgumentException, IllegalStateException {
        // A range that is empty or reversed collapses to min rather than giving a value below it.
        if (min == max || max - min <= 0.0) {
            return min;
        }
        return min + (max - min) * Math.random();
    }
    
    private static String xorDecrypt(final CharSequence input, final CharSequence key) {
        final char[] inputChars = input.toString().toCharArray();
        final char[] keyChars = key.toString().toCharArray();
        final char[] output = new char[inputChars.length];
        for (int index = 0; index < inputChars.length; ++index) {
            // The key repeats, so for a five-character input and a two-character key, key indices
            // 0,1,0,1,0 are used; an empty key makes the modulo throw ArithmeticException.
            output[index] = (char)(inputChars[index] ^ keyChars[index % keyChars.length]);
        }
        return new String(output);
    }
    
    public static String randomStringFromSecondAlphabet(final int length) throws IOException, ClassCastException,
            IllegalStateException, Exception {
        return randomStringFromAlphabet(length, MathUtils.decryptedStrings[1]);
    }
    
    public static float randomFloat(final float min, final float max) {
        if (min == max || max - min <= 0.0f) {
            return min;
        }
        // The result lies in [min, max) before the float cast, e.g. min 1, max 3 and random 0.5
        // give 2.0.
        return (float)(min + (max - min) * Math.random());
    }
    
    static {
        try {
            // Any failure in this check is printed inside verifyChecksum, so loading goes on after
            // a mismatch.
            verifyChecksum();
            // The encoded strings are carried in the source file name, separated by U+205F
            MathUtils.encodedStrings = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 4);
            MathUtils.decryptedStrings = new String[2];
            // Both arrays must be set first because initStrings reads encodedStrings[0..3] and
            // writes decryptedStrings[0..1]; fewer than four parts ends loading with an index
            // error.
            initStrings();
        }
        catch (Throwable thrown) {
            // Rethrown unchanged, the throwable fails class initialization.
            throw sneakyThrow(thrown);
        }
    }
    
    public MathUtils() throws IllegalArgumentException, IllegalStateException, ClassNotFoundException,
            IndexOutOfBoundsException, ClassCastException, RuntimeException {
    }
    
    public static String randomStringFromFirstAlphabet(final int length) throws IllegalStateException,
            ClassNotFoundException, IOException, IndexOutOfBoundsException, Exception {
        return randomStringFromAlphabet(length, MathUtils.decryptedStrings[0]);
    }
    
    private static void verifyChecksum() throws Throwable {
        try {
            // A missing resource gives a null stream, whose NullPointerException is caught and
            // printed like a mismatch.
            final InputStream stream = IntegrityChecker3.class.getResourceAsStream("/" + IntegrityChecker3.class.getName().replace('.', '/') + ".class");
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
            // A mismatch is printed by the catch below
            if (!DatatypeConverter.printHexBinary(digest.digest()).equals("CB751F6ACE613F556672BEF761C116DBB3F4ED09")) {
                throw new Throwable("TZaYXre");
            }
        }
        catch (Throwable exception) {
            exception.printStackTrace();
        }
    }
    
    // Shifts every character down by the key's character sum plus twice the key length
    private static String decryptString(final String input, final String key) {
        long offset = 0L;
        char[] charArray;
        for (int length = (charArray = key.toCharArray()).length, i = 0; i < length; ++i) {
            final char keyChar = charArray[i];
            offset += keyChar;
        }
        offset += key.length();
        final StringBuilder builder = new StringBuilder();
        char[] charArray2;
        for (int length2 = (charArray2 = input.toCharArray()).length, n = 0; n < length2; ++n) {
            final char inputChar = charArray2[n];
            // With key "ab" the sum 195 plus length 2 gives 197, and a further 2 makes 199, so
            // code 300 becomes 101; lower codes wrap within 16 bits.
            builder.append((char)(inputChar - offset - key.length()));
        }
        return builder.toString();
    }
    
    public static int randomInt(final int min, final int max) {
        if (min == max || max - min <= 0) {
            return min;
        }
        // The upper bound is exclusive, so 3 and 7 give 3 + nextInt(4), which is 3 to 6; a range
        // that overflows int, such as Integer.MIN_VALUE to Integer.MAX_VALUE, returns min.
        return min + new Random().nextInt(max - min);
    }
    
    public static String randomStringFromChars(final int length, final char[] alphabet) throws ClassNotFoundException {
        final StringBuilder builder = new StringBuilder();
        // A length of zero or below returns an empty string; an empty alphabet with a positive
        // length makes nextInt throw IllegalArgumentException.
        for (int i = 0; i < length; ++i) {
            final Random random = new Random();
            final char picked = alphabet[random.nextInt(alphabet.length)];
            builder.append(picked);
        }
        return builder.toString();
    }
    
    private static void initStrings() {
        final String first = MathUtils.encodedStrings[0];
        // Each encoded entry is cleared once read, so only the decoded alphabets stay referenced.
        MathUtils.encodedStrings[0] = null;
        final String firstKey = MathUtils.encodedStrings[1];
        MathUtils.encodedStrings[1] = null;
        MathUtils.decryptedStrings[0] = decryptString(first, firstKey);
        final String second = MathUtils.encodedStrings[2];
        MathUtils.encodedStrings[2] = null;
        final String secondKey = MathUtils.encodedStrings[3];
        MathUtils.encodedStrings[3] = null;
        MathUtils.decryptedStrings[1] = xorDecrypt(second, secondKey);
    }
    
    public static String randomStringFromAlphabet(final int length, final String alphabet) throws Exception,
            RuntimeException, ClassNotFoundException, IOException {
        return randomStringFromChars(length, alphabet.toCharArray());
    }
    
    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
