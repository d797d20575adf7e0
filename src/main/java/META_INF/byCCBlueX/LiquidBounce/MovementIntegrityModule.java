/*
 * Declares a movement-category module whose shown behaviour is a load-time check. The static
 * initializer reads IntegrityTarget's class file from the classpath and feeds it to SHA-1 in 1 KB
 * chunks. It then compares the upper-case hex result with an expected string, printing a stack
 * trace on mismatch or read error instead of failing the load.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

@ModuleInfo(name = "", description = "", category = ModuleCategory.MOVEMENT)
public final class MovementIntegrityModule extends Module {

    static {
        try {
            checkModuleHash();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Compares the SHA-1 digest of a class file with the expected value
    private static void checkModuleHash() throws Throwable {
        try {
            // The leading slash resolves the path from the classpath root, and ".class" selects
            // the compiled file.
            final InputStream inputStream = IntegrityTarget.class.getResourceAsStream("/" + IntegrityTarget.class.getName().replace('.', '/') + ".class");
            final byte[] buffer = new byte[1024];
            final MessageDigest digest = MessageDigest.getInstance("SHA-1");

            int read;
            do {
                read = inputStream.read(buffer);
                if (read > 0)
                    digest.update(buffer, 0, read);
            } while (!(-1 == read));
            inputStream.close();

            // printHexBinary yields upper-case hex, so the expected string must match that case.
            if (!DatatypeConverter.printHexBinary(digest.digest()).equals("")) throw new Throwable("");
        } catch (final Throwable hell) {
            hell.printStackTrace();
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}
