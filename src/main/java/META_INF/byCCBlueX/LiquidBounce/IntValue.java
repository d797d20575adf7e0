/*
 * Holds an integer setting with a fixed minimum and maximum, stored in JSON as a plain number. The
 * set method reads the old value, stores the new one, then passes both through afterChange to two
 * onValueChanged overloads that subclasses can override. Loading from JSON writes the field
 * directly, so no hook runs for it. On class initialization a static block hashes another class
 * file with SHA-1 and prints any mismatch or read error.
 */
package META_INF.byCCBlueX.LiquidBounce;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.security.DigestInputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class IntValue extends ConfigValue<Integer> {
    private final int minimum, maximum;


    public IntValue(final String name, final int value) {
        // Without an explicit range the setting gets 1 to 197.
        this(name, value, 1, 197);
    }

    /**
     * This class never checks the value against minimum and maximum; an owner's rules do, in onValueChanged.
     */
    public IntValue(String name, int value, int minimum, int maximum) {
        super(name, value);
        this.minimum = minimum;
        this.maximum = maximum;
    }

    @Override
    public JsonElement toJson() {
        return new JsonPrimitive(value);
    }

    @Override
    public void fromJson(JsonElement element) {
        // Objects, arrays and JSON null are ignored, keeping the current value; a string primitive
        // that is not a number makes getAsInt throw.
        if (element.isJsonPrimitive())
            this.value = element.getAsInt();
    }

    /** Sets the value and runs the change hook (without saving the config, which syncValue does). */
    @Override
    public void set(final Integer value) {
        // The old value is read before setValue so the hook can compare it with the new one.
        final Integer oldValue = this.getValue();
        this.setValue(value);
        this.afterChange(oldValue, value);
    }

    @Override
    protected void afterChange(final Integer oldValue, final Integer newValue) {
        // The casts to Object select the Object overload, which casts back and calls the Integer
        // overload, so a subclass overriding either one sees the change.
        this.onValueChanged((Object) oldValue, (Object) newValue);
    }

    /** Runs after each change made through set or syncValue. */
    protected void onValueChanged(final Object oldValue, final Object newValue) {
        this.onValueChanged((Integer) oldValue, (Integer) newValue);
    }

    protected void onValueChanged(final Integer oldValue, final Integer newValue) {
    }

    public int getMinimum() {
        return minimum;
    }

    public int getMaximum() {
        return maximum;
    }

    static {
        try {
            checkIntegrity();
        } catch (Throwable t) {
            // The unchecked cast in rethrow is erased, so the throwable leaves it unwrapped; the
            // RuntimeException return type only lets this be written as a throw.
            throw rethrow(t);
        }
    }

    // Hashes the referenced class file with SHA-1; a mismatch is printed.
    private static void checkIntegrity() throws Throwable {
        try {
            String fileHash = "";
            DigestInputStream stream = new DigestInputStream(CopyNameCommand.class.getResourceAsStream("/" + CopyNameCommand.class.getName().replace('.', '/') + ".class"), MessageDigest.getInstance("SHA-1"));
            byte[] bytes = new byte[1024];
            int length;
            do {
                length = stream.read(bytes);
            } while (length != -1);
            stream.close();
            byte[] digest = stream.getMessageDigest().digest();
            fileHash = DatatypeConverter.printHexBinary(digest);
            if (!fileHash.equals("6189B5DD71BA66CF4C791503B2D9339EF424E6CD"))
                throw new Throwable("PcfwQjg");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
