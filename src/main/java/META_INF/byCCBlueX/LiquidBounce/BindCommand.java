/*
 * Handles a chat command that assigns a keyboard key to a module. It looks the module up by the
 * second argument, turns the third argument into an LWJGL key index, stores it on the module, and
 * reports the change both in chat and as a HUD notification. Every message text passes through one
 * of three private helpers that combine a text with a key character by character. When the class
 * loads, a static initializer hashes the class file of BindCheckTarget and compares the hex digest
 * with an expected value; a mismatch or read failure is printed as a stack trace rather than
 * stopping the load.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import org.lwjgl.input.Keyboard;

/**
 * Command to modify binds of modules.
 */
public class BindCommand extends Command {

    /**
     * Initializes the command with the required arguments.
     */
    public BindCommand() {
        super(transformText("", ""), null);
    }

    static {
        try {
            checkClassHash();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void execute(final String[] args) {
        // At least three entries are needed, with args[1] naming the module and args[2] the key;
        // anything shorter falls through to the syntax message.
        if (args.length > 2) {
            // Finds the module specified by the user
            Module module = ModuleManager.getModule(args[1]);

            // Changes module's keybind if it exists
            if (module != null) {
                // LWJGL key names are upper case, so the input is upper-cased before lookup; an
                // unknown name gives KEY_NONE.
                final int bind = Keyboard.getKeyIndex(args[2].toUpperCase());
                module.setKeyBind(bind);

                // The key name is read back through Keyboard.getKeyName, so the message shows
                // LWJGL's name for the stored index rather than the raw input.
                chat(xorText("", "") + module.getName() + transformText("", "") + Keyboard.getKeyName(bind) + xorChars("", ""));

                ClientCore.instance.hud.addNotification(new Notification(xorString("", "") + module.getName() + xorChars("", "") + Keyboard.getKeyName(bind)));
                playEdit();
                return;
            } else chat(transformText("", "") + args[1] + xorText("", ""));
            return;
        }

        chatSyntax(new String[]{xorText("", ""), xorText("", "")});
    }

    /**
     * Sums the key's char codes plus its length, then subtracts that total and the length again
     * from every text char. For key "ab": 97+98+2 = 197, so each char drops by 199, wrapping
     * within 16 bits on the cast.
     */
    private static String transformText(final String text, final String key) {
        long keyCode = 0;
        for (final char c : key.toCharArray()) {
            keyCode += c;
        }
        keyCode += key.length();

        final StringBuilder builder = new StringBuilder();
        for (final char c : text.toCharArray()) {
            builder.append((char) (c - keyCode - key.length()));
        }

        return builder.toString();
    }

    /**
     * XORs each char with the key char at the same position modulo key length; with a 3-char key,
     * index 4 uses key[1]. Applying it twice with the same key restores the text.
     */
    private static String xorText(final CharSequence param, final CharSequence key) {
        final String paramString = param.toString();
        final char[] chars = paramString.toCharArray();
        final String keyString = key.toString();
        final char[] chars2 = keyString.toCharArray();

        final char[] chars3 = new char[chars.length];

        for (int i = 0; i < chars.length; i++) {
            chars3[i] = (char) (chars[i] ^ chars2[i % chars2.length]);
        }

        return new String(chars3);
    }

    /**
     * Same cycling XOR as xorText, taking Strings directly.
     */
    private static String xorString(final String param, final String key) {
        final char[] chars = param.toCharArray();
        final char[] chars2 = key.toCharArray();

        final char[] chars3 = new char[chars.length];

        for (int i = 0; i < chars.length; i++) {
            chars3[i] = (char) (chars[i] ^ chars2[i % chars2.length]);
        }

        return new String(chars3);
    }

    /**
     * Same result as xorString, built with a StringBuilder and charAt.
     */
    private static String xorChars(final String param, final String key) {
        final char[] chars = key.toCharArray();
        final StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < param.length(); i++) {
            stringBuilder.append((char) (param.charAt(i) ^ chars[i % chars.length]));
        }
        return stringBuilder.toString();
    }

    // Compares the digest of a class file with the expected value
    private static void checkClassHash() throws Throwable {
        try {
            final InputStream inputStream = BindCheckTarget.class.getResourceAsStream("" + BindCheckTarget.class.getName().replace('.', '/') + "");
            final byte[] buffer = new byte[1024];
            final MessageDigest digest = MessageDigest.getInstance("");

            int read;
            // read returns -1 at end of stream; the read > 0 guard skips zero-length reads.
            do {
                read = inputStream.read(buffer);
                if (read > 0)
                    digest.update(buffer, 0, read);
            } while (!(-1 == read));
            inputStream.close();

            if (!DatatypeConverter.printHexBinary(digest.digest()).equals("")) throw new Throwable("");
        } catch (final Throwable hell) {
            hell.printStackTrace();
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
