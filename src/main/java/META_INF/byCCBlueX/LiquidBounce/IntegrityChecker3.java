/*
 * Checks, when the class is first initialized, that the compiled bytes of PacketListener hash to a
 * fixed SHA-1 value, and registers the class as a misc-category module. The static initializer
 * calls verifyIntegrity once. That method streams the class file from the classpath in 1 KB
 * chunks, hex-encodes the digest and compares it with the stored string. A mismatch or any read
 * failure is printed as a stack trace.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

@ModuleInfo(
        name = "\ue391\ue3bd\ue3bb\ue3be\ue3bd\ue3bc\ue3b3\ue3bc\ue3c2\ue39d\ue3bc\ue396\ue3bd\ue3c4\ue3b3\ue3c0",
        description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u7218\u720a\u720a\u71c5\u7214\u7213\u7208\u7211\u720e\u7208\u7210\u71c5\u7206\u7208\u7219\u720e\u7214\u7213\u71c5\u7206\u7213\u7209\u71c5\u721b\u7206\u7211\u721a\u720a\u71c5\u7214\u720b\u71c5\u7208\u720d\u7206\u7219\u71c5\u7212\u720a\u7218\u7218\u7206\u720c\u720a\u71c5\u7208\u7214\u7212\u7215\u7214\u7213\u720a\u7213\u7219\u7218\u71c5\u721c\u720d\u720a\u7213\u71c5\u720d\u7214\u721b\u720a\u7217\u720a\u7209\u71d3",
        category = ModuleCategory.MISC
)
public final class IntegrityChecker3 extends Module {

    static {
        try {
            // A digest of PacketListener other than the constant below is printed.
            verifyIntegrity();
        } catch (Throwable e) {
            // rethrow lets a checked Throwable leave the static initializer without declaring it;
            // the JVM wraps any non-Error in ExceptionInInitializerError.
            throw rethrow(e);
        }
    }

    // Compares the SHA-1 of the class file with the expected value
    private static void verifyIntegrity() throws Throwable {
        try {
            // The binary name becomes a resource path, e.g. a.b.C gives /a/b/C.class. If the
            // resource is absent the stream is null, and the first read fails into the catch.
            InputStream stream = PacketListener.class.getResourceAsStream(
                    "/" + PacketListener.class.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("SHA-1");

            int read;
            do {
                read = stream.read(buffer);
                if (read > 0) {
                    digest.update(buffer, 0, read);
                }
            } while (read != -1);

            stream.close();
            byte[] hashBytes = digest.digest();
            // printHexBinary yields uppercase hex, so the exact comparison below needs an
            // uppercase constant.
            String t = DatatypeConverter.printHexBinary(hashBytes);
            if (!t.equals("3661DAE59049DB6AED87FC655ED5B1B1163B20A4")) {
                // The catch below prints it.
                throw new Throwable("lg");
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public IntegrityChecker3() {
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
