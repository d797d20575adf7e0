package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.DatatypeConverter;

public final class ClassPresenceCache {
    private static final Map<String, Boolean> classCache;

    public static boolean isClassAvailable(String name) {
        if (classCache.containsKey(name)) {
            return classCache.get(name);
        }
        try {
            Class.forName(name);
            classCache.put(name, true);
            return true;
        }
        catch (ClassNotFoundException e) {
            classCache.put(name, false);
            return false;
        }
    }

    private static void verifyOwnClassDigest() throws Throwable {
        try {
            InputStream in = ScrollLayout.class.getResourceAsStream("/" + ScrollLayout.class.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            int read;
            do {
                read = in.read(buffer);
                if (read > 0) {
                    digest.update(buffer, 0, read);
                }
            } while (read != -1);
            in.close();
            byte[] shaBytes = digest.digest();
            if (!DatatypeConverter.printHexBinary(shaBytes).equals("79A3EE7289AE86B224DEAF26012A52469B2FD6E1")) {
                throw new Throwable("WYSwq");
            }
        }
        catch (Throwable exception) {
            exception.printStackTrace();
            return;
        }
    }

    public ClassPresenceCache() throws Throwable {
    }

    static {
        try {
            verifyOwnClassDigest();
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
        classCache = new HashMap<String, Boolean>();
    }

    // Rethrows a checked throwable from the static initializer without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
