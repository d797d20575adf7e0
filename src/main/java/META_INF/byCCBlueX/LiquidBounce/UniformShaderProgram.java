/*
 * Holds one shared instance of a post-processing shader whose uniform names are rebuilt from
 * packed text when the class loads. The static block runs a class-file digest check, splits the
 * source file name into 26 pieces, decodes them in pairs into a 13-slot table, reverses that
 * table, and only then builds the instance. The constructor, init and updateUniforms all read the
 * finished table by index. updateUniforms sends the current size, colour and radius values to the
 * program as GL uniforms.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL20;

public final class UniformShaderProgram extends PostProcessShader {
    
    /**
     * Assigned last in the static block, because the constructor reads stringTable3 and needs it
     * decoded and reversed first.
     */
    public static final UniformShaderProgram instance;
    
    static {
        try {
            verifyClassHash();
            // The encoded string table is carried in the source file name, one character per array slot
            fileNameChars = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "", 26);
            stringTable3 = new String[13];
            decodeStrings();
            reverseStringArray();
            // After reversal, slot i holds what was decoded into slot 12 - i, so the constructor
            // gets the string built from pieces 0 and 1.
            instance = new UniformShaderProgram();
        } catch (Throwable thrown) {
            // The return type lets this be written as a throw; any failure aborts class
            // initialization, so instance stays unset.
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * These field declarations have no initializers, so they don't overwrite the values the
     * earlier static block stored in them.
     */
    private static String[] stringTable3;
    
    public UniformShaderProgram() {
        super(stringTable3[0]);
    }
    
    // Each entry is decoded from a pair of file name characters, which are cleared afterwards
    private static void decodeStrings() {
        // Slots are filled from 12 down to 0, so the later reversal puts the pair at pieces 2k and
        // 2k+1 into slot k.
        stringTable3[12] = xorDecodeKeyed(fileNameChars[0], fileNameChars[1]);
        fileNameChars[0] = null;
        fileNameChars[1] = null;
        stringTable3[11] = xorDecode(fileNameChars[2], fileNameChars[3]);
        fileNameChars[2] = null;
        fileNameChars[3] = null;
        stringTable3[10] = decodeWithOffset(fileNameChars[4], fileNameChars[5]);
        fileNameChars[4] = null;
        fileNameChars[5] = null;
        stringTable3[9] = xorDecode(fileNameChars[6], fileNameChars[7]);
        fileNameChars[6] = null;
        fileNameChars[7] = null;
        stringTable3[8] = xorDecode(fileNameChars[8], fileNameChars[9]);
        fileNameChars[8] = null;
        fileNameChars[9] = null;
        stringTable3[7] = decodeWithOffset(fileNameChars[10], fileNameChars[11]);
        fileNameChars[10] = null;
        fileNameChars[11] = null;
        stringTable3[6] = xorDecodeChars(fileNameChars[12], fileNameChars[13]);
        fileNameChars[12] = null;
        fileNameChars[13] = null;
        stringTable3[5] = xorDecode(fileNameChars[14], fileNameChars[15]);
        fileNameChars[14] = null;
        fileNameChars[15] = null;
        stringTable3[4] = xorDecodeKeyed(fileNameChars[16], fileNameChars[17]);
        fileNameChars[16] = null;
        fileNameChars[17] = null;
        stringTable3[3] = xorDecodeKeyed(fileNameChars[18], fileNameChars[19]);
        fileNameChars[18] = null;
        fileNameChars[19] = null;
        stringTable3[2] = xorDecode(fileNameChars[20], fileNameChars[21]);
        fileNameChars[20] = null;
        fileNameChars[21] = null;
        stringTable3[1] = xorDecodeChars(fileNameChars[22], fileNameChars[23]);
        fileNameChars[22] = null;
        fileNameChars[23] = null;
        stringTable3[0] = xorDecode(fileNameChars[24], fileNameChars[25]);
        fileNameChars[24] = null;
        fileNameChars[25] = null;
    }
    
    private static String xorDecodeChars(CharSequence p0, CharSequence p1) {
        char[] obfuscatedText = p0.toString().toCharArray();
        char[] key = p1.toString().toCharArray();
        char[] decodedText = new char[obfuscatedText.length];
        for (int index = 0; index < obfuscatedText.length; index++) {
            // The key repeats over the text by index modulo its length, so an empty key fails with
            // an ArithmeticException.
            decodedText[index] = ((char) (obfuscatedText[index] ^ key[index % key.length]));
        }
        return new String(decodedText);
    }
    
    private static String xorDecodeKeyed(String first, String second) {
        char[] firstResultLabel = first.toCharArray();
        char[] nestedArrayRef = second.toCharArray();
        char[] combinedArray = new char[firstResultLabel.length];
        for (int counter = 0; counter < firstResultLabel.length; counter++) {
            // Same repeating-key XOR as xorDecodeChars; because XOR is its own inverse, the same
            // key encodes and decodes.
            combinedArray[counter] = ((char) (firstResultLabel[counter] ^ nestedArrayRef[counter % nestedArrayRef.length]));
        }
        return new String(combinedArray);
    }
    
    private static String decodeWithOffset(String text, String key) {
        // The key's character codes are summed and its length added; each text character then has
        // that sum and the length again subtracted.
        long keyCodeSum = 0L;
        char[] keyChars = key.toCharArray();
        for (char keyChar : keyChars) {
            keyCodeSum += (long) keyChar;
        }
        keyCodeSum += (long) key.length();
        StringBuilder decodedText = new StringBuilder();
        for (char obfChar : text.toCharArray()) {
            // With key "ab" the sum is 97 + 98 + 2 = 197, so each code drops by 199; code 300
            // becomes 101. Results below zero wrap when cast to char.
            decodedText.append((char) (int) (obfChar - keyCodeSum - key.length()));
        }
        return decodedText.toString();
    }
    
    private static String xorDecode(String text, String key) {
        char[] keyChars = key.toCharArray();
        StringBuilder decodedText = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            decodedText.append((char) (text.charAt(i) ^ keyChars[i % keyChars.length]));
        }
        return decodedText.toString();
    }
    
    private static String[] fileNameChars;
    
    @Override
    public void init() {
        // Registers table entries 1 to 6, which were decoded into slots 11 down to 6 before
        // reversal.
        this.setupUniform(stringTable3[1]);
        this.setupUniform(stringTable3[2]);
        this.setupUniform(stringTable3[3]);
        this.setupUniform(stringTable3[4]);
        this.setupUniform(stringTable3[5]);
        this.setupUniform(stringTable3[6]);
    }
    
    @Override
    public void updateUniforms() {
        GL20.glUniform1i(this.getUniform(stringTable3[7]), 0);
        int texelSizeLocation = this.getUniform(stringTable3[8]);
        Minecraft minecraft = this.mc;
        // The value is the reciprocal of the Minecraft field scaled by radius times strength; with
        // 1920, radius 2 and strength 1.5 that is 3 / 1920 = 0.0015625.
        float texelWidth = 1.0f / minecraft.field_71443_c * (this.radius * strength);
        float texelHeight = 1.0f / minecraft.field_71440_d * (this.radius * strength);
        GL20.glUniform2f(texelSizeLocation, texelWidth, texelHeight);
        int colorLocation = this.getUniform(stringTable3[9]);
        GL20.glUniform3f(colorLocation, this.red, this.green, this.blue);
        // Entries 7 to 12 used here come from pieces 10 to 25 of the file name.
        GL20.glUniform1f(this.getUniform(stringTable3[10]), 140.0f);
        GL20.glUniform1f(this.getUniform(stringTable3[11]), this.radius);
        GL20.glUniform1f(this.getUniform(stringTable3[12]), 10.0f);
    }
    
    public static void reverseStringArray() {
        // Copies from the last index down into a new array and then swaps the field over, so slot
        // i of the result is slot length - 1 - i of the input.
        String[] reversedStringTable = new String[stringTable3.length];
        int newIndex = 0;
        for (int originalIndex = stringTable3.length - 1; originalIndex >= 0; originalIndex--) {
            reversedStringTable[newIndex] = stringTable3[originalIndex];
            newIndex++;
        }
        stringTable3 = reversedStringTable;
    }
    
    // Compares the SHA-1 digest of the renderer class bytes with the stored value
    private static void verifyClassHash() throws Throwable {
        try {
            // Builds the class-file resource path from the fully qualified name, with dots turned
            // into slashes.
            InputStream inputStream = TrailRenderer.class.getResourceAsStream("/" + TrailRenderer.class.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            int bytesRead;
            do {
                // Reads in 1024-byte chunks until read returns -1, hashing only the bytes actually
                // read.
                bytesRead = inputStream.read(buffer);
                if (bytesRead > 0) {
                    digest.update(buffer, 0, bytesRead);
                }
            } while (bytesRead != -1);
            inputStream.close();
            byte[] hash = digest.digest();
            if (!DatatypeConverter.printHexBinary(hash).equals("")) {
                throw new Throwable("");
            }
        } catch (Throwable e) {
            // Anything thrown here is printed, not rethrown, so it never stops the static block.
            e.printStackTrace();
        }
    }
    
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
