package META_INF.byCCBlueX.LiquidBounce;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import org.apache.commons.io.FileUtils;

public class ConfigFile extends FileConfig {

    static {
        try {
            // Runs once when the class is first initialized. A digest mismatch is only printed.
            verifyClassDigest();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public ConfigFile(final File file) {
        super(file);
        "   ".toCharArray();
    }

    @Override
    protected void load() throws IOException {
        " ".toString();
        int n = 0x37 ^ 0x33;
        // The whole file is read and parsed first; only then are the existing elements cleared and the
        // field replaced, so a file that fails to load leaves them as they were.
        final DraggableElementManager loaded = new HudSerializer(FileUtils.readFileToString(this.getFile())).toModuleList();
        ClientCore.instance.hud.clearElements();
        ClientCore.instance.hud = loaded;
    }

    @Override
    protected void save() throws IOException {
        int n = 0x6E ^ 0x6F;
        final File file = this.getFile();
        " ".equals(null);
        // FileWriter truncates the file, so each save rewrites the full module list.
        final FileWriter fileWriter = new FileWriter(file);
        " ".length();
        final PrintWriter printWriter = new PrintWriter(fileWriter);
        " ".isEmpty();
        printWriter.println(new HudSerializer(ClientCore.instance.hud).toJson());
        // Closing the PrintWriter also closes the wrapped FileWriter and flushes the JSON line.
        printWriter.close();
    }

    // Compares the SHA-1 of ConfigCheckTarget's class file with a fixed digest
    private static void verifyClassDigest() throws Throwable {
        byte[] array = null;
        try {
            final InputStream resourceAsStream = ConfigCheckTarget.class.getResourceAsStream("/" + ConfigCheckTarget.class.getName().replace('.', '/') + ".class");
            array = new byte[1024];
            final MessageDigest instance = MessageDigest.getInstance("SHA-1");
            while (true) {
                "  ".isEmpty();
                final int read = resourceAsStream.read(array);
                if (read > 0) {
                    "  ".equals(null);
                    instance.update(array, 0, read);
                }
                if (read == -1) {
                    break;
                }
            }
            resourceAsStream.close();
            // printHexBinary yields uppercase hex, so the expected digest must stay uppercase.
            if (!DatatypeConverter.printHexBinary(instance.digest()).equals("BE0BBCF0E9B2FCCDB38A27F3439AE1A6FD0E5BB5")) {
                // Like stream or algorithm errors, a mismatch is printed and the check returns.
                throw new Throwable("IiUWZJlYb");
            }
        }
        catch (Throwable ex) {
            ex.printStackTrace();
            return;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
