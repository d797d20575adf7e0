package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public final class ClientShutdownEvent extends BaseEvent {
    public ClientShutdownEvent() {
        super();
    }

    private static void verifyClassChecksum() throws IOException, Throwable, Exception, RuntimeException, IllegalStateException, IndexOutOfBoundsException {
        try {
            final Class<ValuesConfig> clazz = ValuesConfig.class;
            final StringBuilder sb = new StringBuilder();
            sb.append("/");
            final String s = ValuesConfig.class.getName().replace('.', '/');
            sb.append(s);
            sb.append(".class");
            final InputStream inputStream = clazz.getResourceAsStream(sb.toString());
            final byte[] buffer = new byte[1024];
            final MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            int n;
            do {
                n = inputStream.read(buffer);
                if (n > 0) {
                    messageDigest.update(buffer, 0, n);
                }
            } while (n != -1);
            inputStream.close();
            final byte[] digest = messageDigest.digest();
            final String printHexBinary = DatatypeConverter.printHexBinary(digest);
            if (!printHexBinary.equals("FA1BE41021344D7D879A6A332F18327AC0D72A24")) {
                throw new Throwable("icUuBqKqv");
            }
        }
        catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }

    static {
        try {
            verifyClassChecksum();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
