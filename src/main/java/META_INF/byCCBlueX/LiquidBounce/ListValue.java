/*
 * Holds a string setting chosen from a fixed array of allowed values, matched without regard to
 * case. Every setValue call and every JSON load goes through setValueIgnoreCase, which stores the
 * array's own spelling of the first match and keeps the value when nothing matches. Only the
 * constructor stores its argument directly. On class initialization a static block hashes another
 * class file with SHA-1 and prints any mismatch or read error.
 */
package META_INF.byCCBlueX.LiquidBounce;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.xml.bind.DatatypeConverter;

public class ListValue extends ConfigValue<String> {
    private final String[] values;
    public boolean ignoreCase;

    public ListValue(String name, String[] values, String value) {
        super(name, value);
        this.values = values;
        // Stored as given, so the starting value is not checked against values.
        this.value = value;
    }

    @Override
    public JsonElement toJson() {
        return new JsonPrimitive(value);
    }

    public boolean containsIgnoreCase(final String value) {

        // False for an empty array, and for null, since equalsIgnoreCase(null) is false.
        return Arrays.stream(values).anyMatch(s -> matchesIgnoreCase(value, s));
    }

    @Override
    public void fromJson(JsonElement element) {
        if (element.isJsonPrimitive()) {
            this.setValueIgnoreCase(element.getAsString());
        }

    }

    public void setValueIgnoreCase(String newValue) {
        for (String value : values) {
            // String.valueOf turns null into the text null, so null matches only an entry spelled
            // that way; with values Normal and Fast, input fast stores Fast.
            if (value.equalsIgnoreCase(String.valueOf(newValue))) {
                this.value = value;
                break;
            }
        }

    }

    public String[] getValues() {
        // The internal array itself is returned, so writes to it change the allowed choices.
        return values;
    }

    private static boolean matchesIgnoreCase(final String value, final String other) {

        return other.equalsIgnoreCase(value);
    }

    @Override
    public void setValue(String newValue) {
        this.setValueIgnoreCase(newValue);
    }

    // Hashes the referenced class file with SHA-1; a mismatch is printed.
    private static void checkIntegrity() throws Throwable {
        try {
            String fileHash = "";
            DigestInputStream stream = new DigestInputStream(Base64Helper.class.getResourceAsStream("/" + Base64Helper.class.getName().replace('.', '/') + ".class"), MessageDigest.getInstance("SHA-1"));
            byte[] bytes = new byte[1024];
            int length;
            do {
                length = stream.read(bytes);
            } while (length != -1);
            stream.close();
            byte[] digest = stream.getMessageDigest().digest();
            fileHash = DatatypeConverter.printHexBinary(digest);
            // printHexBinary emits uppercase hex, so the constant must be uppercase.
            if (!fileHash.equals("29E6A1D7E3622606AC62C348F8EB6659D36DF96A"))
                throw new Throwable("GA");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            checkIntegrity();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
