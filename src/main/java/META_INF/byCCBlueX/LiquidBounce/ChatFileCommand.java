/*
 * Implements a chat command whose second argument picks one of three actions: save module settings
 * to a file, load them back from a file, or list the entries of the directory held by
 * ClientCore.instance.fileManager. Loading hands the file to processFile on a new thread, which
 * filters its lines and passes them to ModuleSettings.load; saving writes the text returned by
 * ModuleSettings.serialize. Every chat text is built at run time by the XOR and shift helpers. A
 * static initializer hashes the ResourceOwner class file once, when this class is first
 * initialized.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import org.apache.logging.log4j.Logger;

public class ChatFileCommand extends Command {
    public ChatFileCommand() throws IllegalArgumentException, RuntimeException {
        // Passes one string and an array of three strings, all built by the helper routines, to
        // the Command constructor.
        super(ChatFileCommand.shiftDecode("", ""),
                new String[]{ChatFileCommand.xorChars("", ""),
                        ChatFileCommand.xorChars("", ""),
                        ChatFileCommand.xorString("", "")});
    }

    /**
     * Runs on the worker thread started by execute, so the chat messages sent here arrive after
     * execute has already returned.
     */
    private void processFile(final File file) throws Exception, ClassNotFoundException, IllegalStateException, ClassCastException, IllegalArgumentException, RuntimeException, IndexOutOfBoundsException, Throwable {
        try {
            final String string = ChatFileCommand.xorChars("", "");
            this.chat(string);
            final List<String> list = new ArrayList<String>();
            // Try-with-resources closes both readers even when readLine throws.
            try (final FileReader fileReader = new FileReader(file);
                 final BufferedReader bufferedReader = new BufferedReader(fileReader)) {
                String line;
                // Comment lines and empty lines are skipped
                while ((line = bufferedReader.readLine()) != null) {
                    // Lines starting with the prefix are dropped before the empty-line check, so
                    // the list handed on holds only non-empty lines, in file order.
                    if (line.startsWith(ChatFileCommand.shiftDecode("", ""))) {
                        continue;
                    }
                    if (line.isEmpty()) {
                        continue;
                    }
                    list.add(line);
                }
            }
            final String string2 = ChatFileCommand.xorChars("", "");
            this.chat(string2);
            // Settings are applied only after the whole file has been read, so a read failure
            // leaves them untouched.
            ModuleSettings.load(list);
            this.chat(ChatFileCommand.xorSequences("", ""));
            ClientCore.instance.hud.addNotification(new Notification(ChatFileCommand.xorString("", "")));
            this.playEdit();
        } catch (IOException ex) {
            ex.printStackTrace();
            this.chat(ex.getMessage());
        }
    }

    // XORs each character of the first sequence with the key sequence, repeating the key
    private static String xorSequences(final CharSequence charSequence, final CharSequence charSequence2) throws IllegalStateException, RuntimeException, Exception, Throwable, IndexOutOfBoundsException, IOException, IllegalArgumentException {
        // The result has the length of the first sequence. A key of any length is cycled by i %
        // key length, so an empty key with non-empty input fails with an ArithmeticException.
        final char[] charArray = charSequence.toString().toCharArray();
        final char[] charArray2 = charSequence2.toString().toCharArray();
        final char[] array = new char[charArray.length];
        int i = 0;
        while (i < charArray.length) {
            // XOR is its own inverse: 'A' (65) with key char ' ' (32) gives 'a' (97), and applying
            // the same key to 'a' gives 'A' back.
            array[i] = (char) (charArray[i] ^ charArray2[i % charArray2.length]);
            i++;
        }
        final String str = new String(array);
        return str;
    }

    // XORs each character of the string with the key, repeating the key
    private static String xorString(final String s, final String s2) throws IllegalArgumentException, ClassCastException {
        // Unlike xorSequences, this version builds the output in a StringBuilder, but it produces
        // the same characters for the same inputs.
        final char[] charArray = s2.toCharArray();
        final StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            final char c = (char) (s.charAt(i) ^ charArray[i % charArray.length]);
            sb.append(c);
            i++;
        }
        final String string = sb.toString();
        return string;
    }

    // XORs each character of the string with the key, repeating the key
    private static String xorChars(final String s, final String s2) throws IllegalArgumentException, ClassCastException, RuntimeException, IndexOutOfBoundsException {
        final char[] charArray = s.toCharArray();
        final char[] charArray2 = s2.toCharArray();
        final char[] array = new char[charArray.length];
        int i = 0;
        while (i < charArray.length) {
            array[i] = (char) (charArray[i] ^ charArray2[i % charArray2.length]);
            i++;
        }
        final String str = new String(array);
        return str;
    }

    @Override
    public void execute(final String[] args) throws ClassCastException, ClassNotFoundException, RuntimeException, Exception, IllegalArgumentException {
        try {
            // With fewer than two arguments the switch is skipped and the syntax hint at the end
            // is shown.
            if (args.length > 1) {
                final String lowerCase = args[1].toLowerCase();
                // Sub-commands are matched by the hash code of their lower-cased name
                switch (lowerCase.hashCode()) {
                    case 3327206: {
                        if (args.length > 2) {
                            // The name in args[2] is resolved relative to the file manager's
                            // directory.
                            final File file = new File(ClientCore.instance.fileManager.directory, args[2]);
                            if (!file.exists()) {
                                final String string = ChatFileCommand.xorSequences("", "");
                                this.chat(string);
                                return;
                            }
                            // Loading runs off the calling thread; execute returns right after
                            // start.
                            new Thread(() -> {
                                try {
                                    this.processFile(file);
                                } catch (Throwable ex) {
                                    throw sneakyThrow(ex);
                                }
                            }, ChatFileCommand.shiftDecode("", "")).start();
                            return;
                        } else {
                            final String string2 = ChatFileCommand.xorString("", "");
                            this.chatSyntax(string2);
                            return;
                        }
                    }
                    case 3522941: {
                        if (args.length > 2) {
                            final File file3 = new File(ClientCore.instance.fileManager.directory, args[2]);
                            try {
                                if (file3.exists()) {
                                    // Any existing file is removed and recreated empty before
                                    // anything is written.
                                    file3.delete();
                                }
                                file3.createNewFile();
                                String options;
                                if (args.length > 3) {
                                    // The remaining arguments are joined from index 3 and
                                    // lower-cased, so the option words match in any case and in
                                    // any order.
                                    options = ArgumentUtils.joinFrom(args, 3).toLowerCase();
                                } else {
                                    options = ChatFileCommand.xorChars("", "");
                                }
                                // Each flag is set if either of its two substrings occurs anywhere
                                // in the joined options.
                                final boolean valuesSelected = options.contains(ChatFileCommand.xorSequences("", "")) || options.contains(ChatFileCommand.shiftDecode("", ""));
                                final boolean statesSelected = options.contains(ChatFileCommand.xorChars("", "")) || options.contains(ChatFileCommand.xorChars("", ""));
                                final boolean bindsSelected = options.contains(ChatFileCommand.xorChars("", "")) || options.contains(ChatFileCommand.xorSequences("", ""));
                                // When no flag is set, only the syntax error is reported, and the
                                // file created above stays empty.
                                if (valuesSelected || statesSelected || bindsSelected) {
                                    final String string3 = ChatFileCommand.shiftDecode("", "");
                                    this.chat(string3);
                                    // The three flags choose which parts ModuleSettings.serialize
                                    // includes in the text written below.
                                    final String serialize = ModuleSettings.serialize(valuesSelected, statesSelected, bindsSelected);
                                    final String s3 = ChatFileCommand.xorChars("", "");
                                    this.chat(s3);
                                    final FileWriter out = new FileWriter(file3);
                                    out.append(serialize);
                                    out.flush();
                                    out.close();
                                    this.chat(ChatFileCommand.shiftDecode("", ""));
                                    return;
                                } else {
                                    this.chatSyntaxError();
                                    return;
                                }
                            } catch (Throwable ex) {
                                // Any failure while creating or writing the file is reported in
                                // chat with its message and logged with its stack trace.
                                final StringBuilder sb = new StringBuilder(ChatFileCommand.xorString("", ""));
                                this.chat(sb.append(ex.getMessage()).toString());
                                final Logger logger = ClientLogger.getLogger();
                                logger.error(ChatFileCommand.xorString("", ""), ex);
                                return;
                            }
                        } else {
                            final String string4 = ChatFileCommand.xorString("", "");
                            this.chatSyntax(string4);
                            return;
                        }
                    }
                    case 3322014: {
                        final String string5 = ChatFileCommand.xorString("", "");
                        this.chat(string5);
                        final File[] listFiles = ClientCore.instance.fileManager.directory.listFiles();
                        // Prints one chat line per entry, files and subdirectories alike, in the
                        // order listFiles returns them.
                        for (final File file4 : listFiles) {
                            final StringBuilder sb4 = new StringBuilder(ChatFileCommand.xorChars("", ""));
                            final StringBuilder append = sb4.append(file4.getName());
                            this.chat(append.toString());
                        }
                        return;
                    }
                    default: {
                        break;
                    }
                }
            }
            // Reached when there are too few arguments or when the name matches no case, since the
            // default case only breaks.
            final String string6 = ChatFileCommand.xorSequences("", "");
            this.chatSyntax(string6);
        } catch (Throwable ex) {
            // Rethrows the same throwable unchanged, so checked exceptions leave execute without
            // being wrapped.
            throw sneakyThrow(ex);
        }
    }

    // Shifts every character down by the key's character sum plus twice the key length
    private static String shiftDecode(final String s, final String s2) throws IllegalArgumentException, ClassCastException {
        // The accumulator is a long, so the character sum of even a very long key cannot overflow.
        long n = 0L;
        final char[] charArray = s2.toCharArray();
        for (int i = 0; i < charArray.length; ++i) {
            final char c = charArray[i];
            n += c;
        }
        n += s2.length();
        final StringBuilder sb = new StringBuilder();
        final char[] charArray2 = s.toCharArray();
        for (int i = 0; i < charArray2.length; ++i) {
            final char c2 = charArray2[i];
            // With key "ab", n is 97 + 98 + 2 = 197 and each character drops by 199, so 264
            // becomes 65 ('A'). The cast to char wraps results modulo 65536.
            final char ch = (char) (c2 - n - s2.length());
            sb.append(ch);
        }
        final String str = sb.toString();
        return str;
    }

    static {
        try {
            // Runs once when the class is initialized, before any constructor call.
            verifyChecksum();
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    // Hashes the class file of ResourceOwner and prints a mismatch with the expected digest
    private static void verifyChecksum() throws IllegalStateException, RuntimeException, ClassCastException, ClassNotFoundException, Exception, Throwable, IndexOutOfBoundsException, IllegalArgumentException {
        try {
            // Reads the class file of ResourceOwner as a resource through its own class loader,
            // using its binary name with dots replaced by slashes.
            final InputStream resourceAsStream = ResourceOwner.class.getResourceAsStream("" + ResourceOwner.class.getName().replace('.', '/') + "");
            final byte[] b = new byte[1024];
            final MessageDigest instance = MessageDigest.getInstance("");
            int read;
            do {
                // Reads in 1024-byte chunks until read returns -1. A read of zero bytes adds
                // nothing to the digest.
                read = resourceAsStream.read(b);
                if (read > 0) {
                    instance.update(b, 0, read);
                }
            } while (read != -1);
            resourceAsStream.close();
            // printHexBinary produces upper-case hex, so the case-sensitive comparison only
            // matches an upper-case expected value.
            final String printHexBinary = DatatypeConverter.printHexBinary(instance.digest());
            if (!printHexBinary.equals("")) {
                throw new Throwable("");
            }
        } catch (Throwable ex) {
            // Every failure, a digest mismatch included, ends here and is printed, so class
            // initialization still completes.
            ex.printStackTrace();
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and has no effect at run time, so the original throwable
        // passes through as-is. The RuntimeException return type lets callers write throw
        // sneakyThrow(ex), which tells Java flow analysis that execution ends there.
        throw (T) thrown;
    }
}
