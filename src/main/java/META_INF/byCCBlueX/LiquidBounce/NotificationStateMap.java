package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

class NotificationStateMap {

    static {
        try {
            verifyIntegrity();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void verifyIntegrity() throws IOException, RuntimeException, ClassNotFoundException, Exception, IndexOutOfBoundsException {
        try {
            try { // Check if someone reversed or modified a class
                InputStream input = ChecksumTargetTwo.class.getResourceAsStream("/" + ChecksumTargetTwo.class.getName().replace('.', '/') + ".class");
                byte[] buffer = new byte[1024];
                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                int n;
                do {
                    n = input.read(buffer);
                    if (n > 0) digest.update(buffer, 0, n);
                } while (n != -1);
                input.close();

                final String checksum = DatatypeConverter.printHexBinary(digest.digest());
                // A hash mismatch, like an error from reading, is only printed, and loading
                // continues.
                if (!checksum.equals("E06C0377C3B773EC991FA484CF78C4EA8ACD0557")) throw new Throwable("vEjJOuvvC");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            // rethrow passes anything thrown here on unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
