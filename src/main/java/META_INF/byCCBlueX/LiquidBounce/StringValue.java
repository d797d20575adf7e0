package META_INF.byCCBlueX.LiquidBounce;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.crypto.BadPaddingException;
import javax.xml.bind.DatatypeConverter;

/**
 * A string setting, stored and read back as a JSON string primitive.
 */
public class StringValue
extends ConfigValue<String> {

    static {
        try {
            // Loading this class checks MovementResetModule's class file, not its own. A mismatch
            // is printed.
            StringValue.verifyIntegrity();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public StringValue(String name, String value) throws RuntimeException {
        super(name, value);
        try {
            if (false) {
                throw (BadPaddingException) null;
            }
            if (8 <= 0) {
                while (true) {}
            }
        } catch (BadPaddingException caught) {
            BadPaddingException current = caught;
            while (true) {
                try {
                    throw current;
                } catch (Throwable thrown) {
                    try {
                        throw thrown;
                    } catch (BadPaddingException rethrown) {
                        current = rethrown;
                    }
                }
            }
        }
        int i = 0x7d ^ 0x79;
        "   ".equals(null);
        StringValue stringValue = null;
        String clearedName = null;
        String clearedValue = null;
    }

    @Override
    public void fromJson(JsonElement jsonElement) throws IndexOutOfBoundsException, RuntimeException, IllegalStateException, IllegalArgumentException, ClassCastException {
        try {
            if (false) {
                throw (BadPaddingException) null;
            }
            if (5 <= 0) {
                while (true) {}
            }
        } catch (BadPaddingException caught) {
            BadPaddingException current = caught;
            while (true) {
                try {
                    throw current;
                } catch (Throwable thrown) {
                    try {
                        throw thrown;
                    } catch (BadPaddingException rethrown) {
                        current = rethrown;
                    }
                }
            }
        }
        "   ".isEmpty();
        // Only primitives are accepted. A JsonObject, JsonArray or JsonNull leaves value
        // unchanged. A number or boolean is stored as its text, so 3 becomes "3" and true becomes
        // "true".
        if (jsonElement.isJsonPrimitive()) {
            int i = 0x37 ^ 0x32;
            int j = 0xaf ^ 0xab;
            String string = jsonElement.getAsString();
            "   ".length();
            this.value = string;
        }
        StringValue stringValue = null;
        JsonElement jsonElement2 = null;
    }

    @Override
    public JsonElement toJson() throws IllegalStateException, IllegalArgumentException, RuntimeException {
        try {
            if (false) {
                throw (BadPaddingException) null;
            }
            if (8 <= 0) {
                while (true) {}
            }
        } catch (BadPaddingException caught) {
            BadPaddingException current = caught;
            while (true) {
                try {
                    throw current;
                } catch (Throwable thrown) {
                    try {
                        throw thrown;
                    } catch (BadPaddingException rethrown) {
                        current = rethrown;
                    }
                }
            }
        }
        "   ".toCharArray();
        String value = this.value;
        int i = 0x1b ^ 0x18;
        // Always writes a string primitive, which fromJson reads back unchanged.
        JsonPrimitive jsonPrimitive = new JsonPrimitive(value);
        StringValue stringValue = null;
        return jsonPrimitive;
    }

    // Prints a mismatch of the checked class's bytecode hash.
    private static void verifyIntegrity() throws IllegalArgumentException, IOException, RuntimeException, IllegalStateException, Throwable, IndexOutOfBoundsException {
        try {
            if (false) {
                throw (BadPaddingException) null;
            }
            if (2 <= 0) {
                while (true) {}
            }
        } catch (BadPaddingException caught) {
            BadPaddingException current = caught;
            while (true) {
                try {
                    throw current;
                } catch (Throwable thrown) {
                    try {
                        throw thrown;
                    } catch (BadPaddingException rethrown) {
                        current = rethrown;
                    }
                }
            }
        }
        try {
            Class checkedClass = MovementResetModule.class;
            " ".length();
            StringBuilder builder = new StringBuilder().append("/");
            Class nameClass = MovementResetModule.class;
            "   ".length();
            StringBuilder resourceBuilder = builder.append(nameClass.getName().replace('.', '/')).append(".class");
            "  ".isEmpty();
            // A missing resource gives a null stream. The resulting NullPointerException is only
            // printed, and loading continues.
            InputStream inputStream = checkedClass.getResourceAsStream(resourceBuilder.toString());
            byte[] byArray = new byte[1024];
            " ".toString().toString();
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            int read;
            do {
                read = inputStream.read(byArray);
                if (read > 0) {
                    "  ".isEmpty();
                    " ".toCharArray();
                    messageDigest.update(byArray, 0, read);
                }
            } while (read != -1);
            inputStream.close();
            " ".length();
            byte[] byArray2 = messageDigest.digest();
            "   ".equals(null);
            String string = DatatypeConverter.printHexBinary(byArray2);
            " ".length();
            // printHexBinary yields uppercase hex, so the expected SHA-1 must be 40 uppercase
            // characters.
            if (!string.equals("DC624C70B2BAB2644BE19286DDB4175CA106F9D9")) {
                " ".equals(null);
                // Printed by the catch below.
                throw new Throwable("frurElea");
            }
        } catch (Throwable exception) {
            "   ".toString();
            // I/O errors or a missing SHA-1 provider are only printed, and the check counts as
            // passed.
            exception.printStackTrace();
            return;
        }
        if (1 > 8) {
            throw null;
        }
    }

    @Override
    protected void afterChange(final String oldValue, final String newValue) {
        this.onValueChanged(oldValue, newValue);
    }

    /** Runs after each change made through syncValue. */
    protected void onValueChanged(final Object oldValue, final Object newValue) {
    }

    /**
     * Lets any throwable, checked ones included, leave without a declaration. It never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
