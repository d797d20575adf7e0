package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class IntegrityCheckException extends Exception
{
    static {
        try {
            verifyRegistryClass();
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public IntegrityCheckException(final String message) throws IOException, ClassNotFoundException, Throwable,
            IndexOutOfBoundsException, ClassCastException, IllegalArgumentException, Exception, IllegalStateException {
        super(message);
    }
    
    private static void verifyRegistryClass() throws IllegalStateException, Exception, ClassCastException,
            IllegalArgumentException {
        try {
            try {
                final String resourceName = "/" + Registry.class.getName().replace('.', '/') + ".class";
                final InputStream stream = Registry.class.getResourceAsStream(resourceName);
                final byte[] buffer = new byte[1024];
                final MessageDigest digest = MessageDigest.getInstance("SHA-1");
                int read;
                do {
                    read = stream.read(buffer);
                    if (read > 0) {
                        digest.update(buffer, 0, read);
                    }
                } while (read != -1);
                stream.close();
                // The class file must match the expected SHA-1 hash.
                final String hash = DatatypeConverter.printHexBinary(digest.digest());
                if (!hash.equals("2E37520BF28C0B7B0F95FD67DE2E5B5AE7FC2640")) {
                    throw new Throwable("rlfKbp");
                }
            }
            catch (Throwable e) {
                e.printStackTrace();
                return;
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
