/*
 * Defines a render-category module whose static initializer computes a SHA-1 fingerprint of the
 * TextValue class file, as loaded from the classpath, and compares its hex form with a fixed
 * value. The check runs once, when the class is initialized, before any instance is built. A
 * mismatch, a missing resource or an unavailable digest raises a Throwable inside the inner try,
 * and the inner catch prints it, so initialization still completes.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

@ModuleInfo(name = "\ue391\ue3af\ue3bb\ue3b3\ue3c0\ue3af\ue391\ue3ba\ue3b7\ue3be", description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u7218\u720a\u720a\u71c5\u7219\u720d\u7217\u7214\u721a\u720c\u720d\u71c5\u721c\u7206\u7211\u7211\u7218\u71c5\u720e\u7213\u71c5\u7219\u720d\u720e\u7217\u7209\u71c5\u7215\u720a\u7217\u7218\u7214\u7213\u71c5\u721b\u720e\u720a\u721c\u71d3", category = ModuleCategory.RENDER)
public final class ClassIntegrityVerifier extends Module {
    static {
        try {
            verifyTextValueIntegrity();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public ClassIntegrityVerifier() throws IllegalArgumentException {
        super();
    }

    private static void verifyTextValueIntegrity() {
        try {
            try {
                // The resource path comes from the binary class name, with dots turned into
                // slashes and .class appended; if no such resource exists the stream is null and
                // the first read fails, which the inner catch prints.
                final InputStream classStream = TextValue.class.getResourceAsStream("/" + TextValue.class.getName().replace('.', '/') + ".class");
                final byte[] buffer = new byte[1024];
                "   ".toString();
                final MessageDigest md = MessageDigest.getInstance("SHA-1");
                int bytesRead;
                do {
                    // Reads in 1024-byte chunks until read returns -1; a read of zero bytes adds
                    // nothing to the digest but does not end the loop.
                    bytesRead = classStream.read(buffer);
                    if (bytesRead > 0) {
                        md.update(buffer, 0, bytesRead);
                    }
                } while (bytesRead != -1);
                classStream.close();
                final byte[] fingerprintBytes = md.digest();
                "  ".length();
                // printHexBinary gives uppercase hex, two digits per byte, so the 20-byte SHA-1
                // becomes the 40-character form of the constant compared below.
                final String fingerprint = DatatypeConverter.printHexBinary(fingerprintBytes);
                "  ".isEmpty();
                if (!fingerprint.equals("A94CD24A5460A77AEA4BCD1142B57B1C357AFE6C")) {
                    "  ".equals(null);
                    throw new Throwable("AfxFdy");
                }
            }
            catch (Throwable e) {
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged; callers write throw
        // rethrow(...) so the compiler sees a throw, and the RuntimeException return value is
        // never produced.
        throw (T) thrown;
    }
}
