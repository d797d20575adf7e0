/*
 * Implements a panel button that flips the shared EntityUtils.enabled flag and shows that state in
 * its label color. Its label text and click sound come from three strings that the static
 * initializer decodes from six parts of the class's source file name: two parts go through
 * xorString and one pair through shiftString. reverseDecodedStrings then reverses the order of
 * that array. Before decoding, a SHA-1 of ChecksumTarget's class file is compared with a fixed hex
 * value.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class SoundColorOverlay extends PanelButton {

    SoundColorOverlay(final TargetsPanel outer, final String label) {
        super(label);
        this.outer = outer;
    }

    @Override
    public void setLabel(final String label) {
        // Uses the theme color while enabled and Integer.MAX_VALUE otherwise. getDisplayName and
        // mouseClicked repeat this, so the color follows the flag on every read.
        color = EntityUtils.enabled ? ThemeModule.getColor().getRGB() : Integer.MAX_VALUE;
        super.setLabel(label);
    }

    @Override
    public String getDisplayName() {
        // The label is reset on every read, overriding setValue.
        label = decodedStrings[0];
        color = EntityUtils.enabled ? ThemeModule.getColor().getRGB() : Integer.MAX_VALUE;
        return super.getDisplayName();
    }
    @Override
    public void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) {
        // Only a left click (button 0) counts, and only when the cursor is over the button and the
        // button is visible.
        if (mouseButton == 0 && isHovered(mouseX, mouseY) && isVisible()) {
            EntityUtils.enabled = !EntityUtils.enabled;
            label = decodedStrings[1];
            color = EntityUtils.enabled ? ThemeModule.getColor().getRGB() : Integer.MAX_VALUE;
            outer.outer.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(decodedStrings[2]), 1.0F));
        }
    }

    private final TargetsPanel outer;
    private static String[] decodedStrings;
    private static String[] encodedStrings;
    private static String shiftString(String encodedString, String key) {
        long keySum = key.length();
        for (char c : key.toCharArray()) {
            keySum += c;
        }

        StringBuilder decodedString = new StringBuilder();
        for (char c : encodedString.toCharArray()) {
            // keySum already includes key.length(), so the length is taken off twice. For key
            // "ab", the sum is 2+97+98=197 and each char drops by 199, wrapping modulo 65536
            // through the char cast.
            char decodedChar = (char) (c - keySum - key.length());
            decodedString.append(decodedChar);
        }

        return decodedString.toString();
    }
    /**
     * This has to run after decodeStrings. After the swap, slot 0 holds the first XOR pair's
     * result, slot 1 the second's, and slot 2 the shifted string.
     */
    public static void reverseDecodedStrings() {
        final String[] temp = new String[decodedStrings.length];
        int index = 0;
        for (int i = decodedStrings.length - 1; i >= 0; --i) {
            temp[index++] = decodedStrings[i];
        }
        decodedStrings = temp;
    }
    private static void decodeStrings() {
        decodedStrings[2] = xorString(encodedStrings[0], encodedStrings[1]);
        encodedStrings[0] = null;
        encodedStrings[1] = null;
        decodedStrings[1] = xorString(encodedStrings[2], encodedStrings[3]);
        encodedStrings[2] = null;
        encodedStrings[3] = null;
        decodedStrings[0] = shiftString(encodedStrings[4], encodedStrings[5]);
        encodedStrings[4] = null;
        encodedStrings[5] = null;
    }

    private static String xorString(String encodedString, String key) {
        char[] encryptedArray = encodedString.toCharArray();
        char[] keyArray = key.toCharArray();
        char[] decryptedArray = new char[encryptedArray.length];

        for (int i = 0; i < encryptedArray.length; ++i) {
            // The key repeats cyclically. An empty key with non-empty input throws
            // ArithmeticException from i % 0.
            decryptedArray[i] = (char) (encryptedArray[i] ^ keyArray[i % keyArray.length]);
        }

        return new String(decryptedArray);
    }
    // A hash mismatch throws a plain Throwable, which the catch below prints
    private static void verifyClassChecksum() throws Throwable {
        try {
            InputStream classStream = ChecksumTarget.class.getResourceAsStream("/" + ChecksumTarget.class.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            int bytesRead;
            do {
                if ((bytesRead = classStream.read(buffer)) > 0) {
                    digest.update(buffer, 0, bytesRead);
                }
            } while (bytesRead != -1);
            classStream.close();
            byte[] hash = digest.digest();
            if (!DatatypeConverter.printHexBinary(hash).equals("2BA8C1CCEE2016F84EE0838044752FFC9EB76A4E")) {
                throw new Throwable("cVZyuCVifi");
            }
        } catch (Throwable e) {
            // Every failure, including a missing resource stream, is only printed, so the static
            // initializer always goes on to decoding.
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            verifyClassChecksum();
            // The encoded string pairs are carried in the source file name attribute
            encodedStrings = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 6);
            decodedStrings = new String[3];
            decodeStrings();
            reverseDecodedStrings();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

}
