package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import org.jglr.jchroma.JChroma;
import org.jglr.jchroma.effects.CustomKeyboardEffect;
import org.jglr.jchroma.utils.ColorRef;
import org.jglr.jchroma.utils.KeyboardKeys;
import org.lwjgl.input.Keyboard;

@ModuleInfo(name = "\ue3a0\ue3af\ue3c8\ue3b3\ue3c0\ue399\ue3b3\ue3c7\ue3b0\ue3bd\ue3af\ue3c0\ue3b2", description = "\u71ea\u7213\u7206\u7207\u7211\u720a\u7218\u71c5\u7208\u721a\u7218\u7219\u7214\u7212\u71c5\u7208\u7214\u7211\u7214\u7217\u720a\u7209\u71c5\u7210\u720a\u721e\u7218\u71c5\u7214\u7213\u71c5\u71f7\u7206\u721f\u720a\u7217\u71c5\u7210\u720a\u721e\u7207\u7214\u7206\u7217\u7209\u7218\u71d3", category = ModuleCategory.MISC)
public class KeyboardEffectModule extends Module {

    private static String[] strings;
    private static String[] encodedParts;

    static {
        // Runs before the strings are decoded. A mismatch is only printed.
        verifyChecksum();

        // Encoded string parts are stored in the class's source file name
        final String fileName = new Exception().getStackTrace()[0].getFileName();
        // Ten parts are read (with fewer, all of them are blank). Parts are paired in
        // order 0-1, 2-3, 4-5, 6-7 and 8-9.
        encodedParts = StringTable.split(fileName, "\u205f", 10);
        // Instance field initializers read these slots, which works only because the static block
        // finishes before any instance exists.
        strings = new String[5];
        initStrings();
    }

    private final BooleanValue enabledKeyColors = new BooleanValue(strings[0], true);
    private final BooleanValue healthColorEnabled = new BooleanValue(strings[1], false);
    private final IntRangeValue updateDelay = new IntRangeValue(strings[2], 50, 1, 1000);
    private final LoopThread updateThread;

    public KeyboardEffectModule() {
        JChroma.getInstance();
        updateThread = new LoopThread(this::loop, strings[3]);
    }

    /**
     * Decode strings from the encoded parts
     */
    private static void initStrings() {
        final String part0 = encodedParts[0];
        // Each part is cleared once read, so no encoded part stays in the array after decoding.
        encodedParts[0] = null;
        final String part1 = encodedParts[1];
        encodedParts[1] = null;
        strings[0] = xorStrings(part0, part1);

        final String part2 = encodedParts[2];
        encodedParts[2] = null;
        final String part3 = encodedParts[3];
        encodedParts[3] = null;
        strings[1] = xorStrings(part2, part3);

        final String part4 = encodedParts[4];
        encodedParts[4] = null;
        final String part5 = encodedParts[5];
        encodedParts[5] = null;
        // All three helpers give the same result: each input char XOR the key char at i modulo key
        // length.
        strings[2] = xorStringBuilder(part4, part5);

        final String part6 = encodedParts[6];
        encodedParts[6] = null;
        final String part7 = encodedParts[7];
        encodedParts[7] = null;
        strings[3] = xorCharSequences(part6, part7);

        final String part8 = encodedParts[8];
        encodedParts[8] = null;
        final String part9 = encodedParts[9];
        encodedParts[9] = null;
        strings[4] = xorCharSequences(part8, part9);
    }

    /**
     * Stop thread
     */
    @Override
    public void onDisable() {
        // Stop update thread
        updateThread.stop();

        // Release chroma SDK
        JChroma.getInstance().free();
    }

    /**
     * XOR-decode input with a repeating key
     */
    private static String xorStrings(final String input, final String key) {
        final char[] c1 = input.toCharArray();
        final char[] c2 = key.toCharArray();
        final char[] bytes = new char[c1.length];
        for (int i = 0; i < c1.length; i++) {
            // The key repeats, so input length 5 with key length 2 uses key indexes 0,1,0,1,0. The
            // output length equals the input length, and an empty key throws ArithmeticException.
            bytes[i] = (char) (c1[i] ^ c2[i % c2.length]);
        }
        return new String(bytes);
    }
    
    /**
     * XOR-decode input with a repeating key
     */
    private static String xorStringBuilder(final String input, final String key) {
        final char[] c1 = key.toCharArray();
        final StringBuilder decoded = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            final char value = input.toString().charAt(i);
            final char keyChar = c1[i % c1.length];
            decoded.append((char) (value ^ keyChar));
        }
        final String decodedString = decoded.toString();
        return decodedString;
    }
    
    /**
     * XOR-decode input with a repeating key
     */
    private static String xorCharSequences(final CharSequence input, final CharSequence key) {
        final char[] c1 = input.toString().toCharArray();
        final char[] c2 = key.toString().toCharArray();
        final char[] bytes = new char[c1.length];
        for (int i = 0; i < c1.length; i++) {
            bytes[i] = (char) (c1[i] ^ c2[i % c2.length]);
        }

        final String decodedString = new String(bytes);
        return decodedString;
    }
    
    /**
     * Loops keyboard colors and sends it to keyboard
     */
    private void loop() {
        // Check if player is ingame and update keyboard
        updateKeyboard();

        // Stop thread for delay time
        try {
            // Waits 1 to 1000 ms, 50 by default. An interrupt only cuts this sleep short and
            // clears the flag.
            Thread.sleep(updateDelay.getValue());
        } catch (final InterruptedException ignored) {}
    }

    /**
     * Finds the KeyboardKeys code of the key whose Keyboard field has the given key code, matched by field name
     */
    private int findKeyCode(final int key) {
        // Loop through all fields from Keyboard class
        for (final Field customKeyField : Keyboard.class.getDeclaredFields()) {
            // Check if field is accessible
            if (!customKeyField.isAccessible())
                customKeyField.setAccessible(true);

            // Matches Keyboard fields whose type name equals strings[4] and whose value equals
            // key. Integer.MIN_VALUE means no match.
            try {
                // Check field type
                if (!customKeyField.getGenericType().getTypeName().equals(strings[4])) continue;

                // Get generic code
                final int code = customKeyField.getInt(null);

                // Check if code equals key code
                if (code != key) continue;

                // Use field name for next filter
                final String name = customKeyField.getName();
                // A name shorter than 4 chars throws, and the catch below returns the sentinel
                // without checking later fields.
                final String nameWithoutKey = name.substring(4);

                // Loop through fields from KeyboardKeys class
                for (final Field keyboardField : KeyboardKeys.class.getDeclaredFields()) {
                    // Check if field is accessible
                    if (!keyboardField.isAccessible())
                        keyboardField.setAccessible(true);

                    try {
                        // Get field name and compare them
                        final String fieldName = keyboardField.getName().substring(6);
                        // Names are compared after dropping their first 6 chars, ignoring case. A
                        // shorter name throws and ends the whole search.
                        if (fieldName.equalsIgnoreCase(nameWithoutKey))
                            return keyboardField.getInt(null);
                    } catch (final Exception e) {
                        e.printStackTrace();
                        return Integer.MIN_VALUE;
                    }
                }

                // No matching key found: try the next Keyboard field with this code
                continue;
            } catch (final Exception e) {
                e.printStackTrace();
                return Integer.MIN_VALUE;
            }
        }

        // Return error code
        return Integer.MIN_VALUE;
    }

    /**
     * Start thread
     */
    @Override
    public void onEnable() {
        // Start update thread
        updateThread.start();
    }

    /**
     * Update keyboard colors
     */
    private void updateKeyboard() {
        // The SDK is initialized on every pass while a player and world exist, and freed on every
        // pass otherwise.
        if (mc.field_71439_g != null && mc.field_71441_e != null) {
            final JChroma chromaInstance = JChroma.getInstance();
            chromaInstance.init();

            // Create custom keyboard effect
            final CustomKeyboardEffect keyboardEffect = new CustomKeyboardEffect();

            // Health display
            if (healthColorEnabled.getValue()) {
                // Calculate health and setup color scheme
                final double health = mc.field_71439_g.func_110143_aJ() / mc.field_71439_g.func_110138_aP();
                // Health 10 of 20 gives 0.5, so the color is (127,127,0). Zero health is pure red
                // and full health is pure green.
                keyboardEffect.fill(new ColorRef(
                        (int) (255 - (health * 255)), (int) (health * 255), 0
                ));
            }

            // Runs after the fill, so bound keys override the health color.
            if (enabledKeyColors.getValue()) {
                // Color bound module keys
                for (final Module module : ModuleManager.getModules()) {
                    // Ignore not bound modules
                    if (module.getKeyBind() == Keyboard.KEY_NONE) continue;

                    // Get generic code
                    final int code = findKeyCode(module.getKeyBind());

                    // Ignore undefined key codes
                    if (code == Integer.MIN_VALUE) continue;

                    // Set color
                    final ColorRef colorRef = module.isHighlighted() ? new ColorRef(66, 244, 98) : new ColorRef(255, 66, 66);
                    keyboardEffect.setKeyColor(code, colorRef);
                }
            }

            // Create custom keyboard effect
            JChroma.getInstance().createKeyboardEffect(keyboardEffect);
        } else {
            // Release chroma SDK
            JChroma.getInstance().free();
        }
    }

    /**
     * Compare the SHA-1 hash of the class file with the expected value
     */
    private static void verifyChecksum() {
        try {
            final InputStream stream = VerifiedClass.class.getResourceAsStream(
                    "/" + VerifiedClass.class.getName().replace('.', '/') + ".class");
            final byte[] buffer = new byte[1024];
            final MessageDigest digest = MessageDigest.getInstance("SHA-1");
            int read;
            do {
                // A read of 0 bytes does not end the loop; only -1 does.
                read = stream.read(buffer);
                if (read > 0) {
                    digest.update(buffer, 0, read);
                }
            } while (read != -1);
            stream.close();

            // printHexBinary gives uppercase hex, so the expected value must be uppercase too.
            if (!DatatypeConverter.printHexBinary(digest.digest())
                    .equals("FBF5A844B51ACEDCD2FF83C704137FFF9AC598B6")) {
                // Caught and printed below
                throw sneakyThrow(new Throwable("rdpEffe"));
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Throw any throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is erased, so any Throwable passes through unchecked. The declared return type
        // lets callers write "throw".
        throw (T) thrown;
    }
}
