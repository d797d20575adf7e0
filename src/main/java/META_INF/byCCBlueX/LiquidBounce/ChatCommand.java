/*
 * A chat command that edits a saved list of named entries kept in the file manager's
 * entriesConfig. execute picks a sub-command by the hash of the lower-cased second argument: one
 * adds an entry with an optional value, one removes an entry, one resets the list and reports the
 * old count, and one lists every entry with a total. Each change that succeeds is saved through
 * fileManager.save before a confirmation goes to chat. Message text is built by three XOR helpers
 * and one shift helper. When the class is loaded, a static block hashes the class file of
 * ClientBootstrap.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class ChatCommand extends Command
{
    public ChatCommand() {
        // The command name and its single alias both come from the decoding helpers.
        super(decodeShift("", ""), new String[] { decodeXorString("", "") });
    }
    
    @Override
    public void execute(final String[] args) {
        // 0x55 ^ 0x54 is 1, so a sub-command needs at least two arguments. args[0] is never read
        // here, and args[1] selects the branch. With fewer arguments, control drops to the syntax
        // message below.
        if (args.length > (0x55 ^ 0x54)) {
            final String s = args[0x17 ^ 0x16];
            final String lowerCase = s.toLowerCase();
            // sub-commands are told apart by the hash of their lower-case name only
            switch (lowerCase.hashCode()) {
                case 96417: {
                    // 0x75 ^ 0x77 is 2, so args[2] must exist to serve as the entry name.
                    // Otherwise only the syntax hint is shown.
                    if (args.length > (0x75 ^ 0x77)) {
                        final String name = args[0xBD ^ 0xBF];
                        if (name.isEmpty()) {
                            final String s3 = decodeXorSequence("", "");
                            this.chat(s3);
                            break;
                        }
                        final boolean added;
                        // 0xC0 ^ 0xC3 is 3, so a fourth argument, if present, is passed as the
                        // value to the two-argument addEntry.
                        if (args.length > (0xC0 ^ 0xC3)) {
                            added = ClientCore.instance.fileManager.entriesConfig.addEntry(name, args[0x1D ^ 0x1E]);
                        }
                        else {
                            added = ClientCore.instance.fileManager.entriesConfig.addEntry(name);
                        }
                        // Saving, the confirmation and playEdit happen only when addEntry returns
                        // true. Otherwise a failure message is shown and nothing is written.
                        if (added) {
                            ClientCore.instance.fileManager.save(ClientCore.instance.fileManager.entriesConfig);
                            final StringBuilder sb = new StringBuilder();
                            final StringBuilder sb2 = sb.append(decodeShift("", "")).append(name);
                            final String string = sb2.append(decodeShift("", "")).toString();
                            this.chat(string);
                            this.playEdit();
                            break;
                        }
                        final String s6 = decodeXorString("", "");
                        this.chat(s6);
                        break;
                    }
                    final String s7 = decodeXorBuilder("", "");
                    this.chatSyntax(s7);
                    break;
                }
                case -934610812: {
                    if (args.length > (0x90 ^ 0x92)) {
                        final String name = args[0x99 ^ 0x9B];
                        // Same contract as adding: the file is saved and the sound played only
                        // when removeEntry returns true.
                        if (ClientCore.instance.fileManager.entriesConfig.removeEntry(name)) {
                            ClientCore.instance.fileManager.save(ClientCore.instance.fileManager.entriesConfig);
                            final String string2 = new StringBuilder().append(decodeShift("", "")).append(name).append(decodeXorString("", "")).toString();
                            this.chat(string2);
                            this.playEdit();
                        }
                        else {
                            final String s9 = decodeXorString("", "");
                            this.chat(s9);
                        }
                        break;
                    }
                    final String s10 = decodeXorBuilder("", "");
                    this.chatSyntax(s10);
                    break;
                }
                case 94746189: {
                    // The count is taken before reset, so the message reports how many entries
                    // were held before the list was reset.
                    final int size = ClientCore.instance.fileManager.entriesConfig.getEntries().size();
                    ClientCore.instance.fileManager.entriesConfig.reset();
                    ClientCore.instance.fileManager.save(ClientCore.instance.fileManager.entriesConfig);
                    final StringBuilder sb3 = new StringBuilder();
                    final StringBuilder sb4 = sb3.append(decodeXorBuilder("", "")).append(size);
                    final String string3 = sb4.append(decodeXorBuilder("", "")).toString();
                    this.chat(string3);
                    break;
                }
                case 3322014: {
                    final String s11 = decodeXorSequence("", "");
                    this.chat(s11);
                    // Each entry prints on its own line as name and value between decoded
                    // separators, followed by a closing line with the entry count.
                    for (final Entry entry : ClientCore.instance.fileManager.entriesConfig.getEntries()) {
                        this.chat(new StringBuilder().append(decodeXorBuilder("", "")).append(entry.getName()).append(decodeXorSequence("", "")).append(entry.getValue()).append(decodeXorBuilder("", "")).toString());
                    }
                    this.chat(new StringBuilder().append(decodeXorSequence("", "")).append(ClientCore.instance.fileManager.entriesConfig.getEntries().size()).append(decodeXorSequence("", "")).toString());
                    break;
                }
                // Any other second argument gets the general syntax hint.
                default: {
                    final String s12 = decodeShift("", "");
                    this.chatSyntax(s12);
                    break;
                }
            }
            return;
        }
        final String s16 = decodeShift("", "");
        this.chatSyntax(s16);
    }
    
    // XORs every character of the data with the key, repeating the key
    private static String decodeXorSequence(final CharSequence charSequence, final CharSequence charSequence2) {
        final char[] charArray = charSequence.toString().toCharArray();
        final String string = charSequence2.toString();
        final char[] charArray2 = string.toCharArray();
        final char[] array = new char[charArray.length];
        // Each character is XORed with the key character at i modulo the key length, so the key
        // repeats. With key char 3, 'A' (65) becomes 66 ('B'), and applying the same key again
        // returns 65.
        for (int i = 0; i < charArray.length; i++) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
        }
        return new String(array);
    }
    
    static {
        // Runs once, on class initialisation. verifyIntegrity catches every Throwable itself, so a
        // digest mismatch only prints a stack trace and loading continues.
        try {
            verifyIntegrity();
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    // hashes the class file of ClientBootstrap and prints a mismatch
    private static void verifyIntegrity() throws Throwable {
        try {
            // The resource path is the class name with dots replaced by slashes, so a.b.C becomes
            // a/b/C, placed between a decoded prefix and suffix.
            final InputStream resourceAsStream = ClientBootstrap.class.getResourceAsStream(new StringBuilder().append("").append(ClientBootstrap.class.getName().replace('.', '/')).append("").toString());
            final byte[] array = new byte[1024];
            final MessageDigest instance = MessageDigest.getInstance("");
            int read;
            // Reads 1024-byte chunks until read returns -1. The read > 0 guard keeps empty reads
            // out of the digest.
            do {
                read = resourceAsStream.read(array);
                if (read > 0) {
                    instance.update(array, 0, read);
                }
            } while (read != -1);
            resourceAsStream.close();
            // printHexBinary yields upper-case hex, so the comparison is case-sensitive against
            // the expected digest text.
            final boolean equals = DatatypeConverter.printHexBinary(instance.digest()).equals("");
            if (!equals) {
                throw new Throwable("");
            }
        }
        catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
    
    // XORs every character of the data with the key, collecting into a builder
    private static String decodeXorBuilder(final String s, final String s2) {
        final char[] charArray = s2.toCharArray();
        final StringBuilder sb = new StringBuilder();
        // The output has exactly one character per data character, and the key index wraps with
        // the modulo.
        for (int i = 0; i < s.length(); i++) {
            sb.append((char)(s.charAt(i) ^ charArray[i % charArray.length]));
        }
        return sb.toString();
    }
    
    // XORs every character of the data with the key, repeating the key
    private static String decodeXorString(final String s, final String s2) {
        final char[] charArray = s.toCharArray();
        final char[] charArray2 = s2.toCharArray();
        final char[] array = new char[charArray.length];
        for (int i = 0; i < charArray.length; i++) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
        }
        return new String(array);
    }
    
    // shifts every character back by the key's character sum plus twice its length
    private static String decodeShift(final String s, final String s2) {
        // The total shift is the key's character sum plus twice its length. For key "ab": 97 + 98
        // + 2 gives 197, and the loop subtracts 2 more, so each character drops by 199 and 300
        // becomes 101.
        long sum = 0L;
        for (final char c : s2.toCharArray()) {
            sum += (long) c;
        }
        sum += (long) s2.length();
        final StringBuilder sb = new StringBuilder();
        for (final char c : s.toCharArray()) {
            // The subtraction is done in long and then cast to char, so a result below zero wraps
            // modulo 65536.
            sb.append((char) (int) (c - sum - s2.length()));
        }
        return sb.toString();
    }
    
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
