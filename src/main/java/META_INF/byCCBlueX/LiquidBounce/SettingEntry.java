/*
 * Holds one labelled setting. The label is fixed at construction, the value is set only through
 * the constructors, and the title can be changed later with setTitle. Any field a constructor is
 * not given stays null, so an entry built from a label alone reports true from hasValue. Loading
 * the class first runs a SHA-1 check of BlockUtils' bytecode.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public final class SettingEntry
{
    private final String label;
    private String value;
    private String title;
    
    public SettingEntry(final String label) {
        this.label = label;
    }
    
    public SettingEntry(final String label, final String value, final String title) {
        this.label = label;
        this.value = value;
        this.title = title;
    }
    
    public SettingEntry(final String label, final String value) {
        this.label = label;
        this.value = value;
    }
    
    public String getLabel() {
        return this.label;
    }
    
    public String getValue() {
        return this.value;
    }
    
    public String getTitle() {
        return this.title;
    }
    
    // True when no value is set.
    public boolean hasValue() {
        return this.value == null;
    }
    
    public void setTitle(final String title) {
        this.title = title;
    }
    
    static {
        try {
            // A hash mismatch or any other error inside the check is only printed and class
            // loading continues.
            verifyIntegrity();
        }
        catch (Throwable t) {
            // sneakyThrow lets a checked Throwable leave a static initializer, where Java permits
            // no throws clause.
            throw sneakyThrow(t);
        }
    }
    
    // Prints a mismatch when the SHA-1 of BlockUtils' bytecode does not match the expected hash.
    private static void verifyIntegrity() throws Throwable {
        try {
            // getResourceAsStream returns null when the .class resource cannot be found. The
            // NullPointerException from the first read is then caught below and printed, the same
            // as a mismatch.
            final InputStream openStream = BlockUtils.class.getResourceAsStream("/" + BlockUtils.class.getName().replace('.', '/') + ".class");
            final byte[] array = new byte[1024];
            final MessageDigest instance = MessageDigest.getInstance("SHA-1");
            while (true) {
                final int read = openStream.read(array);
                if (read > 0) {
                    instance.update(array, 0, read);
                }
                if (read == -1) {
                    break;
                }
            }
            openStream.close();
            if (DatatypeConverter.printHexBinary(instance.digest()).equals("E9783A742992B953707EDA4A9933AB6682015222")) {
                return;
            }
            throw new Throwable("SwhAV");
        }
        catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * T is inferred as RuntimeException at the call site, so the unchecked cast lets any
     * Throwable, checked or not, be rethrown without being declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
