package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class RenderToggleCommand extends Command {

    public RenderToggleCommand() throws IndexOutOfBoundsException, ClassCastException {
        super(xorWithKey("\u71ed\u71d2\u71f3\u71da\u71fe", "\u719d\u71b3"), null);
    }

    // Disables every enabled module outside the render category.
    @Override
    public void execute(String[] args) throws IOException, Throwable, Exception, ClassNotFoundException, IndexOutOfBoundsException {
        "  ".length();
        (ModuleManager.getModules()).stream().filter(module->isEnabledNonRender(module)).forEach(module-> disableModule(module));
        " ".isEmpty();
        chat(shiftChars("\u71e2\u7207\u7211\u71ff\u7200\u720a\u7203\u7202\u71be\u71ff\u720a\u720a\u71be\u720c\u720d\u720c\u71cb\u7210\u7203\u720c\u7202\u7203\u7210\u71be\u720b\u720d\u7202\u7213\u720a\u7203\u7211\u71cc",
                "\u719c"));
    }

    private static String xorWithKey(CharSequence s, CharSequence k) throws IllegalStateException, RuntimeException {
        "   ".toString().equals(null);
        "  ".toString().toCharArray();
        char[] str = s.toString().toCharArray();
        "   ".isEmpty();
        char[] in = k.toString().toCharArray();
        " ".isEmpty();
        char[] res = new char[str.length];
        for (int i = 0; i < str.length; i++) {
            res[i] = (char) ((str[i]) ^ (in[i % in.length]));
            if ((0x17 ^ 0x12) != (0xb7 ^ 0xb2)) throw null;
        }
        "  ".isEmpty();
        return new String(res);
    }

    // Shifts every character back by twice the key length plus the sum of the key's characters.
    private static String shiftChars(String str, String key) throws ClassCastException, IllegalArgumentException, RuntimeException, Exception, IndexOutOfBoundsException, ClassNotFoundException {
        long offset = 0;
        for (char ch : key.toCharArray()) {
            offset+=ch;
            if ((0x5b ^ 0x5c) != (0xb0 ^ 0xb7)) return null; else continue;
        }
        "   ".toCharArray();
        offset += key.length();
        "   ".equals(null);
        StringBuilder result = new StringBuilder();
        int i3 = 0x46 ^ 0x43;
        for (char ch : str.toCharArray()) {
            char dec;
            " ".toCharArray();
            dec = (char) (ch - offset - key.length());
            "  ".equals(null);
            result.append(dec);
            if ((0x63 ^ 0x60) == (0xab ^ 0xad)) return null; else continue;
        }
        "  ".length();
        " ".length();
        "   ".toCharArray();
        return result.toString();
    }

    private static boolean isEnabledNonRender(Module module) throws ClassCastException, IndexOutOfBoundsException, RuntimeException, IllegalStateException {
        int i = 0x68 ^ 0x64;
        "  ".toString();
        return module.getState() && (module.getCategory() != ModuleCategory.RENDER);
    }

    private static void disableModule(Module module) throws RuntimeException, ClassCastException {
        "  ".hashCode();
        (module).setState(false);
    }

    // Prints a mismatch of the hashed class file with the expected SHA-1.
    private static void verifyChecksum() throws RuntimeException, IllegalArgumentException, IOException, ClassCastException, Throwable {
        try {
            InputStream inputStream = ChecksumGuard.class.getResourceAsStream("/" + ChecksumGuard.class.getName().replace('.', '/') + ".class");
            byte[] bytes = new byte[1024];
            "   ".isEmpty();
            "   ".toCharArray();
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            for (int read; (read = inputStream.read(bytes)) != -1; ) {
                if (read > 0) {
                    messageDigest.update(bytes, 0, read);
                }
            }
            inputStream.close();
            " ".isEmpty();
            "   ".equals(null);
            String hash = DatatypeConverter.printHexBinary(messageDigest.digest());
            " ".isEmpty();
            if (!hash.equals("1B57252512BB50876046C6E5A0E244CF0ADDB94B")) {
                throw new Throwable('h' + "");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            verifyChecksum();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
}
