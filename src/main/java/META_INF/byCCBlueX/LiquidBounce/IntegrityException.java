package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class IntegrityException extends Exception {

    public IntegrityException() throws Throwable, RuntimeException, IndexOutOfBoundsException, IOException, ClassNotFoundException, ClassCastException {
        super();
    }

    static {
        try {
            verifyChecksum();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void verifyChecksum() throws ClassCastException, ClassNotFoundException {
        try {
            try {
                Class checkedClass = IntegrityCheckedClass2.class;
                InputStream stream = checkedClass.getResourceAsStream("/" + IntegrityCheckedClass2.class.getName().replace('.', '/') + ".class");
                byte[] buffer = new byte[1024];
                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                int read;

                do {
                    // will only run until this returns -1
                    if ((read = stream.read(buffer)) > 0) {
                        digest.update(buffer, 0, read);
                    }
                } while (read != -1);

                stream.close();

                if (!DatatypeConverter.printHexBinary(digest.digest()).equals("57C224344B84BB0AFE11481CE9524B77B8695E59")) {
                    throw new Throwable("tGVNxaqIXQ"); // this should only happen when the class is modified
                }
            } catch (Throwable exception) {
                exception.printStackTrace();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
