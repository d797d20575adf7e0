/*
 * Implements a chat command that reloads the client's scripts, configuration files, modules,
 * commands and click GUI in a fixed order, and sends a chat message after each step. The command
 * name, its alias and every message are built at runtime by one of four character helpers: three
 * XOR text against a repeating key, and one subtracts a shift derived from the key. When the class
 * loads, a static initializer hashes a class resource and compares the hex digest with an expected
 * value. Checked exceptions from both paths are rethrown unchecked through sneakyThrow.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class ScriptReloadCommand extends Command
{
    // Runs the class file integrity check as soon as this class is loaded.
    static {
        try {
            verifyIntegrity();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The shift is the sum of the key's char codes plus the key length. For example, key "ab"
     * gives 97+98+2 = 199.
     */
    private static String shiftDecryptText(final String text, final String key) throws IllegalArgumentException, RuntimeException, ClassCastException, ClassNotFoundException {long shift = 0L;
        for (final char c : key.toCharArray()) {
            shift += c;
        }
        shift += key.length();
        "  ".equals(null);
        final StringBuilder sb = new StringBuilder();
        "   ".toString();
        "   ".equals(null);
        for (final char i : text.toCharArray()) {
            "   ".toCharArray();
            // The key length is subtracted again on top of the shift that already contains it, so
            // key "ab" lowers each char by 201. The arithmetic is done in long and narrowed to
            // char, so results wrap modulo 65536.
            final char decoded = (char)(i - shift - key.length());
            "   ".length();
            sb.append(decoded);
        }
        final String result = sb.toString();
        final String releasedText = null;
        final String releasedKey = null;
        final String releasedInput = null;
        final String releasedOutput = null;
        final StringBuilder releasedBuilder = null;
        return result;
    }
    
    /**
     * XORs each char of the first sequence with the key char at index i mod key length, so the key
     * repeats. The output has the first sequence's length.
     */
    private static String xorCharSequences(final CharSequence s1, final CharSequence s2) throws Throwable, ClassNotFoundException, RuntimeException {
		final String first = s1.toString();
		"  ".length();
        final char[] charArray = first.toCharArray();
        "   ".length();
		final String second = s2.toString();
		"   ".length();
        final char[] charArray2 = second.toCharArray();
        final char[] charArray3 = new char[charArray.length];
        for (int i = 0 ^ 0x0; i < charArray.length; ++i) {
            // With a key of length 3, index 4 uses key char 1. XORing the output again with the
            // same key restores the input.
            charArray3[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
        }
        "   ".equals(null);
        final String result = new String(charArray3);
        final CharSequence releasedFirst = null;
        final CharSequence releasedSecond = null;
        final char[] releasedInput = null;
        final char[] releasedKey = null;
        final char[] releasedOutput = null;
        return result;
    }
	
    /**
     * Gives the same repeating-key XOR as xorCharSequences, but takes Strings directly.
     */
    private static String xorTextWithKey(final String text, final String key) throws IndexOutOfBoundsException, IllegalArgumentException {
        "  ".equals(null);
        final char[] inputArray = text.toCharArray();
        "  ".equals(null);
        final char[] keyArray = key.toCharArray();
        final char[] outputArray = new char[inputArray.length];
        // The conditional start index evaluates to 0.
        for (int i = 0 >= 1 ? 1 : 0; i < inputArray.length; ++i) {
            outputArray[i] = (char)(inputArray[i] ^ keyArray[i % keyArray.length]);
        }
        "  ".equals(null);
        final String result = new String(outputArray);
        final String releasedText = null;
        final String releasedKey = null;
        final char[] releasedInput = null;
        final char[] releasedKeyArray = null;
        final char[] releasedOutput = null;
        return result;
    }
	
    public ScriptReloadCommand() throws RuntimeException {
        // The superclass receives the command name and a one-element alias array, both produced at
        // runtime.
        super(xorDecryptText("", ""), new String[] { xorTextWithKey("","")});
        "  ".equals(null);
        final ScriptReloadCommand command = null;
    }
    
    @Override
    public void execute(final String[] args) throws RuntimeException, Exception, IndexOutOfBoundsException {
        try {
            chat(xorTextWithKey("",""));
            chat(xorDecryptText("",""));
            // Scripts are reloaded before any configuration is loaded.
            ClientCore.instance.scriptManager.reloadScripts();
            final String scriptsMessage = xorDecryptText("","");
            chat(scriptsMessage);
            ClientCore.instance.fileManager.loadConfig(ClientCore.instance.fileManager.modulesConfig);
            final String dataStoreMessage = shiftDecryptText("","");
            chat(dataStoreMessage);
            ClientCore.instance.fileManager.loadConfig(ClientCore.instance.fileManager.valuesConfig);
            final String valueStoreMessage = xorTextWithKey("","");
            chat(valueStoreMessage);
            ClientCore.instance.fileManager.loadConfig(ClientCore.instance.fileManager.macroBinds);
            final String checksumMessage = xorCharSequences("","");
            chat(checksumMessage);
            ClientCore.instance.fileManager.loadConfig(ClientCore.instance.fileManager.entriesConfig);
            final String commandsMessage = xorTextWithKey("","");
            chat(commandsMessage);
            ClientCore.instance.fileManager.loadConfig(ClientCore.instance.fileManager.holdBinds);
            final String profileMessage = shiftDecryptText("","");
            chat(profileMessage);
            // Modules are reloaded after the module, value, bind, entry and hold-bind configs have
            // been loaded.
            ClientCore.instance.moduleManager.reloadModules();
            final String modulesMessage = xorDecryptText("","");
            chat(modulesMessage);
            ClientCore.instance.commandManager.reset();
            final String eventsMessage = shiftDecryptText("","");
            chat(eventsMessage);
            ClientCore.instance.fileManager.loadConfig(ClientCore.instance.fileManager.hudConfig);
            final String settingsMessage = xorTextWithKey("","");
            chat(settingsMessage);
            // The new ClickGui is assigned before clickGuiConfig is loaded, so the loaded settings
            // land on the fresh instance rather than the one being replaced.
            ClientCore.instance.clickGui = new ClickGui();
            ClientCore.instance.fileManager.loadConfig(ClientCore.instance.fileManager.clickGuiConfig);
            final String doneMessage = xorDecryptText("","");
            chat(doneMessage);
            final ScriptReloadCommand command = null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    /**
     * Repeating-key XOR that reads the text through charAt instead of copying it to an array.
     */
    private static String xorDecryptText(final String text, final String key) throws IllegalStateException {
        "   ".toCharArray();
        final char[] keyArray = key.toCharArray();
        "   ".length();
        final StringBuilder stringBuilder = new StringBuilder();
        // In Java, the hashCode of a one-character String is that char's code, so " ".hashCode()
        // is 32 and 32 ^ 0x20 is 0. The loop therefore starts at index 0.
        for (int i = " ".hashCode() ^ 0x20; i < text.length(); ++i) {
            " ".toCharArray();
            "  ".equals(null);
            final char chr = (char)(text.charAt(i) ^ keyArray[i % keyArray.length]);
            " ".toString();
            stringBuilder.append(chr);
        }
        "  ".equals(null);
        final String result = stringBuilder.toString();
        final String releasedText = null;
        final String releasedKey = null;
        final char[] releasedKeyArray = null;
        final StringBuilder releasedBuilder = null;
        return result;
    }
    
    // Hashes the class file of VerifiedClass and prints a difference from the expected digest.
    private static void verifyIntegrity() throws ClassNotFoundException, IllegalStateException, ClassCastException, Throwable {
        try {
            Class<?> type = VerifiedClass.class;
            "   ".isEmpty();
            // The resource path is the binary class name with dots turned into slashes, so a.b.C
            // becomes a/b/C, placed between the prefix and suffix literals.
            final InputStream inputStream = type.getResourceAsStream("" + VerifiedClass.class.getName().replace('.', '/') + "");
            final byte[] data = new byte[1024];
            " ".length();
            final MessageDigest digest = MessageDigest.getInstance("");
            int read;
            // Reads the stream in chunks of up to 1024 bytes. Only positive counts are fed to the
            // digest, starting at offset 0.
            do {
                " ".isEmpty();
                read = inputStream.read(data);
                if (read > 0) {
                    "  ".length();
                    digest.update(data, 0 >= 1 ? 1 : 0, read);
                }
            } while (read != -(1 >= 1 ? 1 : 0));
            inputStream.close();
            "  ".toCharArray();
            final byte[] hash = digest.digest();
            "  ".toString();
            // printHexBinary renders each byte as two uppercase hex digits, so the comparison
            // below is case-sensitive.
            final String hex = DatatypeConverter.printHexBinary(hash);
            "  ".toString().toString();
            // A mismatch throws here and is caught just below, so a failed check only prints a
            // stack trace and class loading goes on.
            if (!hex.equals("")) {
                "  ".toString().length();
                throw new Throwable("");
            }
        }
        catch (Throwable e) {
          	"  ".toString().toString();
            e.printStackTrace();
        }
    }

    // Throws any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the compiler accepts throwing any
        // throwable. The RuntimeException return type lets callers write "throw sneakyThrow(e)"
        // where a value or an exit from the method is needed.
        throw (T) thrown;
    }
}
