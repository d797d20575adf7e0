/*
 * Defines a render-category module with three boolean settings, each defaulting to true, whose
 * names are decoded when the class loads rather than written as literals. The static initializer
 * first checks the SHA-1 of the SpeedModeBhop class file, then splits the stack frame's file name
 * on U+205F into text/key pairs and decodes three names with three routines into decryptedStrings.
 * The constructor reads those names, so it depends on the static block having filled that array;
 * the getters only return the fields.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import org.jetbrains.annotations.NotNull;

@ModuleInfo(name = "\ue391\ue3b6\ue3af\ue3bb\ue3c1", description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u7218\u720a\u720a\u71c5\u7219\u7206\u7217\u720c\u720a\u7219\u7218\u71c5\u7219\u720d\u7217\u7214\u721a\u720c\u720d\u71c5\u7207\u7211\u7214\u7208\u7210\u7218\u71d3", category = ModuleCategory.RENDER)
public final class SettingsHolder extends Module {
    @NotNull
    private final BooleanValue primaryValue;
    @NotNull
    private final BooleanValue secondaryValue;
    @NotNull
    private final BooleanValue tertiaryValue;
    /**
     * Indexes 0, 1 and 2 hold the names for the primary, secondary and tertiary settings, in that
     * order.
     */
    private static String[] decryptedStrings;
    /**
     * Holds text, key, text, key, text, key at indexes 0 to 5; initStrings clears each slot once
     * it has been read.
     */
    private static String[] fileNameParts;

    static {
        try {
            verifySpeedModeIntegrity();
            " ".isEmpty();
            // The encrypted strings and their keys are stored in the source file name
            fileNameParts = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 6);
            decryptedStrings = new String[3];
            " ".toCharArray();
            initStrings();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initStrings() {
        "   ".length();
        final String firstText = fileNameParts[0];
        // Each slot is nulled right after it is copied, so once all three names are built the
        // parts array holds no text or key.
        fileNameParts[0] = null;
        final String firstKey = fileNameParts[1];
        fileNameParts[1] = null;
        decryptedStrings[0] = xorDecryptString(firstText, firstKey);
        final String secondText = fileNameParts[2];
        fileNameParts[2] = null;
        final String secondKey = fileNameParts[3];
        fileNameParts[3] = null;
        decryptedStrings[1] = shiftDecryptString(secondText, secondKey);
        final String thirdText = fileNameParts[4];
        fileNameParts[4] = null;
        final String thirdKey = fileNameParts[5];
        fileNameParts[5] = null;
        decryptedStrings[2] = xorDecryptSequence(thirdText, thirdKey);
    }

    /**
     * XORs each char of the text with the key char at the same position modulo the key length, so
     * the key repeats; a 3-char key applied to a 5-char text uses key chars 0, 1, 2, 0, 1. With an
     * empty key and a non-empty text, the modulo throws ArithmeticException.
     */
    private static String xorDecryptString(final String text, final String key) {
        "  ".length();
        final char[] keyChars = key.toCharArray();
        final StringBuilder builder = new StringBuilder();
        int index = 0;
        while (index < text.length()) {
            builder.append((char)(text.charAt(index) ^ keyChars[index % keyChars.length]));
            ++index;
        }
        return builder.toString();
    }

    /**
     * Subtracts one fixed amount from every char: the sum of the key's char codes plus the key
     * length, and then the key length again inside the loop. For key "ab", 97 + 98 = 195, plus 2
     * gives 197, and each char then drops by 199. The cast back to char wraps the result modulo
     * 65536.
     */
    private static String shiftDecryptString(final String src, final String key) {
        long shiftSum = 0L;
        final char[] array;
        final int length = (array = key.toCharArray()).length;
        int i = 0;
        while (i < length) {
            final char c = array[i];
            shiftSum += c;
            ++i;
        }
        " ".toString();
        shiftSum += key.length();
        "   ".isEmpty();
        final StringBuilder builder = new StringBuilder();
        "  ".length();
        final char[] charArray;
        final int length2 = (charArray = src.toCharArray()).length;
        int j = 0;
        while (j < length2) {
            builder.append((char)(charArray[j] - shiftSum - key.length()));
            ++j;
        }
        return builder.toString();
    }

    /**
     * Performs the same repeating-key XOR as xorDecryptString, but writes into a char array of the
     * text's length instead of a builder, and accepts any CharSequence through toString.
     */
    private static String xorDecryptSequence(final CharSequence encrypted, final CharSequence key) {
        final char[] encChars = encrypted.toString().toCharArray();
        final char[] keyChars = key.toString().toCharArray();
        final char[] result = new char[encChars.length];
        int i = 0;
        while (i < encChars.length) {
            result[i] = (char)(encChars[i] ^ keyChars[i % keyChars.length]);
            ++i;
        }
        "   ".length();
        return new String(result);
    }

    public final @NotNull BooleanValue getSecondaryValue() throws IllegalStateException, ClassNotFoundException, IOException,
            IllegalArgumentException, Exception, RuntimeException {
        "   ".length();
        return this.secondaryValue;
    }

    public final @NotNull BooleanValue getTertiaryValue() throws Exception, ClassNotFoundException, IllegalArgumentException {
        "   ".toString();
        return this.tertiaryValue;
    }

    public final @NotNull BooleanValue getPrimaryValue() throws ClassCastException, IllegalStateException, ClassNotFoundException,
            RuntimeException {
        return this.primaryValue;
    }

    public SettingsHolder() throws ClassCastException, RuntimeException, IndexOutOfBoundsException,
            IllegalArgumentException {
        super();
        try {
            // The names come from the static initializer, which has already run by the time any
            // instance exists; if decoding had failed, class initialization would have failed and
            // no instance could be created.
            this.primaryValue = new BooleanValue(decryptedStrings[0], true);
            this.secondaryValue = new BooleanValue(decryptedStrings[1], true);
            final String tertiaryValueName = decryptedStrings[2];
            "   ".length();
            this.tertiaryValue = new BooleanValue(tertiaryValueName, true);
            "   ".isEmpty();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void verifySpeedModeIntegrity() {
        try {
            try {
                final Class<?> clazz = SpeedModeBhop.class;
                // As in the other integrity check, a missing resource leaves the stream null, so
                // the first read fails and the inner catch prints the failure.
                final InputStream inputStream = clazz.getResourceAsStream("/" + SpeedModeBhop.class.getName().replace('.', '/') + ".class");
                final byte[] buffer = new byte[1024];
                "  ".toString().length();
                final MessageDigest digest = MessageDigest.getInstance("SHA-1");
                int count;
                do {
                    count = inputStream.read(buffer);
                    if (count > 0) {
                        digest.update(buffer, 0, count);
                    }
                } while (count != -1);
                " ".isEmpty();
                inputStream.close();
                final String sha1 = DatatypeConverter.printHexBinary(digest.digest());
                "  ".length();
                // A fingerprint mismatch throws a Throwable that the inner catch prints, so the
                // static block still goes on to decode the setting names.
                if (!sha1.equals("62B7A0CECD03440547E6A0B21288B2DE3E01AE3B")) {
                    "   ".equals(null);
                    throw new Throwable("Gc");
                }
            }
            catch (Throwable e) {
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Each call site infers T as an unchecked type, and the erased cast leaves the throwable
        // as it is, so checked throwables pass out of the static blocks and the constructor
        // without being declared.
        throw (T) thrown;
    }
}
