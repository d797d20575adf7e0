package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.crypto.BadPaddingException;
import javax.xml.bind.DatatypeConverter;

import net.minecraft.entity.Entity;

import org.jetbrains.annotations.Nullable;

/**
 * An event carrying one entity, which may be null. The field is final, so the reference never
 * changes after construction.
 */
public final class AttackEvent
extends BaseEvent {
    /**
     * Null is allowed and stored exactly as passed.
     */
    @Nullable
    private final Entity targetEntity;

    static {
        try {
            // Loading this event checks SkinLayers' class file. A hash mismatch is only printed.
            AttackEvent.verifyIntegrity();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public AttackEvent(@Nullable Entity entity) {
        super();
        try {
            if (false) {
                throw (BadPaddingException) null;
            }
            if (1 <= 0) {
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
        int n = 0x70 ^ 0x75;
        int n2 = 0xa3 ^ 0xa2;
        // Stores the same reference that was passed in, with no copy.
        this.targetEntity = entity;
        AttackEvent targetEntityEvent = null;
        Entity entity2 = null;
    }

    /**
     * May return null, so callers must check before use.
     */
    @Nullable
    public final Entity getTargetEntity() throws RuntimeException, ClassNotFoundException, IllegalArgumentException, ClassCastException, IndexOutOfBoundsException {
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
        "   ".equals(null);
        Entity entity = this.targetEntity;
        AttackEvent targetEntityEvent = null;
        return entity;
    }

    // Prints a mismatch of the checked class's bytecode hash.
    private static void verifyIntegrity() throws ClassCastException, IOException, Exception, RuntimeException, IllegalArgumentException, IndexOutOfBoundsException, ClassNotFoundException, Throwable {
        try {
            if (false) {
                throw (BadPaddingException) null;
            }
            if (7 <= 0) {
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
            Class clazz = SkinLayers.class;
            "  ".length();
            StringBuilder builder = new StringBuilder();
            "   ".equals(null);
            StringBuilder slashBuilder = builder.append("/");
            Class clazz2 = SkinLayers.class;
            " ".toString().toString();
            String name = clazz2.getName();
            " ".toString().equals(null);
            "  ".toString().toString();
            String path = name.replace('.', '/');
            "  ".toCharArray();
            StringBuilder pathBuilder = slashBuilder.append(path);
            " ".length();
            StringBuilder resourceBuilder = pathBuilder.append(".class");
            " ".toString().isEmpty();
            " ".toCharArray();
            // The absolute path is built from the class name. A missing resource gives null, and
            // the following NullPointerException is only printed.
            InputStream inputStream = clazz.getResourceAsStream(resourceBuilder.toString());
            byte[] byArray = new byte[1024];
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            int read;
            do {
                "  ".equals(null);
                read = inputStream.read(byArray);
                if (read > 0) {
                    "   ".toString();
                    "  ".toCharArray();
                    messageDigest.update(byArray, 0, read);
                }
            } while (read != -1);
            " ".isEmpty();
            inputStream.close();
            " ".toCharArray();
            byte[] byArray2 = messageDigest.digest();
            " ".toString();
            String string4 = DatatypeConverter.printHexBinary(byArray2);
            " ".toString().equals(null);
            // The comparison is case-sensitive, and printHexBinary yields uppercase, so the
            // expected value is uppercase.
            if (!string4.equals("AD4BC340912E2D914F504411EBD2DC8EBF3E68F7")) {
                " ".toString();
                throw new Throwable("XWphllA");
            }
        } catch (Throwable exception) {
            " ".length();
            // A mismatch or any failure while hashing is only printed, and class loading continues.
            exception.printStackTrace();
            return;
        }
        if (4 <= 0) {
            throw null;
        }
    }

    /**
     * Lets any throwable, checked ones included, leave without a declaration. It never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
