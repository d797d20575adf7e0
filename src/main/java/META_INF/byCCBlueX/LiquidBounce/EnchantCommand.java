/*
 * Implements a chat command that puts an enchantment, given by numeric id or by name, at a given
 * level onto the item the player is holding, and reports each outcome in chat. execute checks the
 * argument count, a controller flag and the held stack, then resolves the enchantment before it
 * parses the level. Private helpers build the label and message strings from input/key pairs. A
 * static initializer hashes BlockModule's class bytes once, when the class loads.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.ItemStack;

public class EnchantCommand extends Command
{
    public EnchantCommand() {
        super(xorDecrypt("", ""), null);
    }
    
    @Override
    public void execute(final String[] args) {
        // args[1] names the enchantment and args[2] gives the level; with fewer than three
        // elements, only the syntax message at the bottom is sent.
        if (args.length > 2) {
            if (EnchantCommand.mc.field_71442_b.func_78762_g()) {
                chat(xorDecrypt("", ""));
                return;
            }
            final ItemStack itemStack = EnchantCommand.mc.field_71439_g.func_70694_bm();
            // Both the stack and its item must be non-null; otherwise the message in the else
            // branch is sent.
            if (itemStack != null && itemStack.func_77973_b() != null) {
                try {
                    int id;
                    try {
                        // A numeric id is tried first: "16" parses directly, while a name falls
                        // into the catch and is resolved to an id.
                        id = Integer.parseInt(args[1]);
                    }
                    catch (NumberFormatException e2) {
                        // Not a number: look the enchantment up by name and use its id
                        final Enchantment byName = Enchantment.func_180305_b(args[1]);
                        if (byName == null) {
                            chat(xorDecryptBuilder("", "") + args[1]);
                            return;
                        }
                        id = byName.field_77352_x;
                    }
                    // Both paths meet here, so an id found by name is looked up again; an unknown
                    // numeric id produces the message with that id appended.
                    final Enchantment enchantment = Enchantment.func_180306_c(id);
                    if (enchantment == null) {
                        chat(xorDecryptSequence("", "") + id);
                        return;
                    }
                    int level;
                    try {
                        // The level is parsed only after the enchantment resolves, so a bad
                        // enchantment is reported before a bad level; any int, including a
                        // negative one, is passed on unchecked.
                        level = Integer.parseInt(args[2]);
                    }
                    catch (NumberFormatException e3) {
                        chatSyntaxError();
                        return;
                    }
                    itemStack.func_77966_a(enchantment, level);
                    chat(enchantment.func_77316_c(level) + xorDecryptSequence("", "") + itemStack.func_82833_r() + xorDecryptBuilder("", ""));
                }
                catch (NullPointerException e4) {
                    e4.printStackTrace();
                }
            }
            else {
                chat(decodeWithChecksum("", ""));
            }
        }
        else {
            chatSyntax(xorDecryptSequence("", ""));
        }
    }
    
    private static String xorDecrypt(final String input, final String key) {
        final char[] inputChars = input.toCharArray();
        final char[] keyChars = key.toCharArray();
        final char[] encrypted = new char[inputChars.length];
        for (int i = 0; i < inputChars.length; ++i) {
            // The key repeats by modulo: with a 3-char key, index 4 uses key char 1. XOR undoes
            // itself, so the same call both encodes and decodes.
            encrypted[i] = (char)(inputChars[i] ^ keyChars[i % keyChars.length]);
        }
        return new String(encrypted);
    }
    
    private static String xorDecryptBuilder(final String input, final String key) {
        int i = 0;
        final char[] keyChars = key.toCharArray();
        final StringBuilder builder = new StringBuilder();
        while (i < input.length()) {
            builder.append((char) (input.charAt(i) ^ keyChars[i % keyChars.length]));
            i++;
        }
        return builder.toString();
    }
    
    private static String xorDecryptSequence(final CharSequence input, final CharSequence key) {
        final char[] inputChars = input.toString().toCharArray();
        final char[] keyChars = key.toString().toCharArray();
        final char[] encrypted = new char[inputChars.length];
        for (int i = 0; i < inputChars.length; ++i) {
            encrypted[i] = (char)(inputChars[i] ^ keyChars[i % keyChars.length]);
        }
        return new String(encrypted);
    }
    
    private static String decodeWithChecksum(final String input, final String key) {
        long checksum = 0L;
        final char[] keyChars = key.toCharArray();
        for (int i = 0, length = keyChars.length; i < length; ++i) {
            checksum += keyChars[i];
        }
        checksum += key.length();
        final StringBuilder builder = new StringBuilder();
        for (final char c : input.toCharArray()) {
            builder.append((char)(c - checksum - key.length()));
        }
        return builder.toString();
    }
    
    // Hashes the bundled class bytes; a digest mismatch is printed
    private static void verifyClassHash() throws Throwable {
        try {
            final Class<?> clazz = BlockModule.class;
            // The class name with dots turned into slashes forms the resource path that is read
            // below.
            final String className = new StringBuilder().append("").append(clazz.getName().replace('.', '/')).append("").toString();
            final InputStream inputStream = clazz.getResourceAsStream(className);
            final byte[] buffer = new byte[1024];
            final MessageDigest md = MessageDigest.getInstance("");
            int bytesRead;
            // Reads until read returns -1, feeding the digest only positive counts.
            do {
                bytesRead = inputStream.read(buffer);
                if (bytesRead > 0) {
                    md.update(buffer, 0, bytesRead);
                }
            } while (bytesRead != -1);
            inputStream.close();
            // The digest is hex-encoded in uppercase before the comparison; a mismatch throws, is
            // caught below and printed, so it never leaves this method.
            final String hash = DatatypeConverter.printHexBinary(md.digest());
            if (!hash.equals("")) {
                throw new Throwable("");
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without a throws clause; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
    
    static {
        try {
            verifyClassHash();
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
}
