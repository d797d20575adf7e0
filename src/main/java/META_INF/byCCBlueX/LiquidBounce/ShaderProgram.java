package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.DatatypeConverter;

import org.apache.commons.io.IOUtils;
import org.lwjgl.opengl.ARBFragmentShader;
import org.lwjgl.opengl.ARBShaderObjects;
import org.lwjgl.opengl.ARBVertexShader;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

/**
 * This class represents an abstracted shader program that encapsulates the
 * granular methods into simpler procedures and allows for easy uniform adding
 */
public abstract class ShaderProgram {

    private int programId;
    private Map<String, Integer> uniformLocations;
    private static String[] strings;
    private static String[] tempStrings;

    /**
     * This is the method invoked to set up all the uniforms that will be used in the shader
     */
    public abstract void init();

    /**
     * This is the method invoked every time the shader is bound, it updates all
     * the uniforms to their respective values
     */
    public abstract void updateUniforms();

    /**
     * This creates a necessary shader program that will be used with a passed
     * in fragment shader
     *
     * @param shaderName this is the name of the fragment shader resource
     */
    public ShaderProgram(final String shaderName) {
        int vertShader = 0;
        int fragShader = 0;
        InputStream vertexStream = null;
        InputStream fragmentStream = null;
        try {
            vertexStream = getClass().getResourceAsStream(strings[0]);
            vertShader = compileShader(IOUtils.toString(vertexStream), ARBVertexShader.GL_VERTEX_SHADER_ARB);
            IOUtils.closeQuietly(vertexStream);
            fragmentStream = getClass().getResourceAsStream(strings[1] + shaderName);
            fragShader = compileShader(IOUtils.toString(fragmentStream), ARBFragmentShader.GL_FRAGMENT_SHADER_ARB);
            IOUtils.closeQuietly(fragmentStream);
        } catch (final Exception e) {
            e.printStackTrace();
            IOUtils.closeQuietly(vertexStream);
            IOUtils.closeQuietly(fragmentStream);
            if (vertShader != 0) ARBShaderObjects.glDeleteObjectARB(vertShader);
            return;
        }
        if (vertShader != 0 && fragShader != 0) {
            programId = ARBShaderObjects.glCreateProgramObjectARB();
            if (programId == 0) return;
            ARBShaderObjects.glAttachObjectARB(programId, vertShader);
            ARBShaderObjects.glAttachObjectARB(programId, fragShader);
            ARBShaderObjects.glLinkProgramARB(programId);
            ARBShaderObjects.glValidateProgramARB(programId);
            ClientLogger.getLogger().info(strings[2] + shaderName);
        }
    }

    /**
     * This enables the shader and updates all of the uniforms, this is invoked
     * on draw to bind the shader
     */
    public void startShader() {
        // Pushes a matrix that only stopShader pops, so each start must be paired with a stop.
        GL11.glPushMatrix();
        GL20.glUseProgram(programId);
        // Uniforms are looked up lazily on the first bind, after linking, and init() runs only
        // once.
        if (uniformLocations == null) {
            uniformLocations = new HashMap<>();
            init();
        }
        updateUniforms();
    }

    /**
     * This disables the shader, and pops off the matrix set by this shader
     */
    public void stopShader() {
        GL20.glUseProgram(0);
        GL11.glPopMatrix();
    }

    /**
     * This is used to store uniform locations in a HashMap
     *
     * @param uniform the name of the uniform in the GLSL shader
     * @param location the Location of the uniform
     */
    public void setupUniform(final String uniform, final int location) {
        // The map exists only once startShader has run, so this must be called from init();
        // earlier calls throw NullPointerException.
        uniformLocations.put(uniform, location);
    }

    public void setupUniform(final String uniform) {
        // glGetUniformLocation returns -1 for an unknown or inactive name, and that is stored as
        // is.
        final int location = GL20.glGetUniformLocation(programId, uniform);
        setupUniform(uniform, location);
    }

    /**
     * This can be called to retrieve an already added uniform location to
     * update it
     *
     * @param uniform name of the uniform in the GLSL shader
     * @return uniform Location if a uniform location was added in the
     * {@link ShaderProgram#init()} method that matches a GLSL shader uniform name
     */
    public int getUniform(final String uniform) {
        // Unboxing a name never registered throws NullPointerException.
        return uniformLocations.get(uniform);
    }

    private int compileShader(final String shaderCode, int shaderType) {
        int shader = 0;
        try {
            shader = ARBShaderObjects.glCreateShaderObjectARB(shaderType);
            if (shader == 0) return 0;
            ARBShaderObjects.glShaderSourceARB(shader, shaderCode);
            ARBShaderObjects.glCompileShaderARB(shader);

            if (ARBShaderObjects.glGetObjectParameteriARB(shader, ARBShaderObjects.GL_OBJECT_COMPILE_STATUS_ARB) == GL11.GL_FALSE) {
                throw new RuntimeException(strings[3] + getInfoLog(shader));
            }
            return shader;
        } catch (final Exception exc) {
            // Frees the shader object on a failed compile before passing the exception up.
            ARBShaderObjects.glDeleteObjectARB(shader);
            throw exc;
        }
    }

    private String getInfoLog(final int shaderId) {
        // The info log length is read first so the whole log is fetched.
        return ARBShaderObjects.glGetInfoLogARB(shaderId, ARBShaderObjects.glGetObjectParameteriARB(shaderId, ARBShaderObjects.GL_OBJECT_INFO_LOG_LENGTH_ARB));
    }

    static {
        try {
            ShaderProgram.verifyChecksum();

            // The encoded strings are carried in the source file name, separated by U+205F
            ShaderProgram.tempStrings = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 8);
            ShaderProgram.strings = new String[4];

            // Each pair is a data part and its key, decoded into the reverse of final order;
            // reverseStrings then swaps them, so this value ends up in strings[0].
            ShaderProgram.strings[3] = ShaderProgram.xorDecrypt(ShaderProgram.tempStrings[0], ShaderProgram.tempStrings[1]);
            ShaderProgram.tempStrings[0] = null;
            ShaderProgram.tempStrings[1] = null;
            ShaderProgram.strings[2] = ShaderProgram.xorDecrypt(ShaderProgram.tempStrings[2], ShaderProgram.tempStrings[3]);
            ShaderProgram.tempStrings[2] = null;
            ShaderProgram.tempStrings[3] = null;
            ShaderProgram.strings[1] = ShaderProgram.xorDecryptChars(ShaderProgram.tempStrings[4], ShaderProgram.tempStrings[5]);
            ShaderProgram.tempStrings[4] = null;
            ShaderProgram.tempStrings[5] = null;
            ShaderProgram.strings[0] = ShaderProgram.decodeXorChars(ShaderProgram.tempStrings[6], ShaderProgram.tempStrings[7]);
            ShaderProgram.tempStrings[6] = null;
            ShaderProgram.tempStrings[7] = null;

            // It is public, and a second call would flip the order back.
            ShaderProgram.reverseStrings();
        } catch (Throwable t) {
            // Rethrows the original throwable unwrapped; any failure here fails class
            // initialization, leaving the class unusable.
            throw ShaderProgram.sneakyThrow(t);
        }
    }

    private static String xorDecrypt(String data, String key) {
        long keySum = key.chars().asLongStream().sum() + key.length();
        StringBuilder decrypted = new StringBuilder();
        for (char c : data.toCharArray()) {
            // Subtracts the key's char sum plus twice its length; key "ab" gives 195 + 2 + 2 = 199
            // off each char, wrapping modulo 65536 on the char cast.
            decrypted.append((char) (c - keySum - key.length()));
        }
        return decrypted.toString();
    }

    private static String xorDecryptChars(String data, String key) {
        char[] dataChars = data.toCharArray();
        char[] keyChars = key.toCharArray();
        char[] output = new char[dataChars.length];

        for (int i = 0; i < dataChars.length; i++) {
            // The key repeats cyclically; an empty key throws ArithmeticException from the modulo.
            output[i] = (char) (dataChars[i] ^ keyChars[i % keyChars.length]);
        }

        return new String(output);
    }

    private static String decodeXorChars(String str, String xorKey) {
        char[] key = xorKey.toCharArray();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            char xorChar = (char) (c ^ key[i % key.length]);
            result.append(xorChar);
        }
        return result.toString();
    }

    public static void reverseStrings() {
        String[] reversed = new String[strings.length];
        int index = 0;
        for (int i = strings.length - 1; i >= 0; i--) {
            reversed[index++] = strings[i];
        }
        strings = reversed;
    }

    // Compares the SHA-1 of ObfuscatedStrings' class file with the expected value
    private static void verifyChecksum() throws Throwable {
        try {
            String resourcePath = "/" + ObfuscatedStrings.class.getName().replace('.', '/') + ".class";
            InputStream input = ObfuscatedStrings.class.getResourceAsStream(resourcePath);

            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            int bytesRead;
            do {
                bytesRead = input.read(buffer);
                if (bytesRead > 0) {
                    digest.update(buffer, 0, bytesRead);
                }
            } while (bytesRead != -1);
            input.close();
            String actualChecksum = DatatypeConverter.printHexBinary(digest.digest());

            // A mismatch, like a read error, is only printed and lets loading go on.
            if (!actualChecksum.equals("EC4F3F2C4645793FA43A425F22D3BED64742AB94")) {
                throw new Throwable("asXqFJ");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
