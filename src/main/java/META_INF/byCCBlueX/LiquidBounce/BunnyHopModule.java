package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.crypto.BadPaddingException;
import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;

/**
 * Allows you to bunny hop on ground.
 */
public class BunnyHopModule extends SpeedModeBase {

    /**
     * Set on enable and on every tick without movement input. The next grounded tick with movement
     * input then calls func_70664_aZ instead of the boost and clears the flag, so each run of hops
     * starts with one plain jump.
     */
    private boolean jumpPending;

    /**
     * Holds the decoded names and is filled once by the static initializer. The constructor reads
     * index 0, so this must be set before any instance is created.
     */
    private static String[] classNames;

    /**
     * Holds the source file name split on U+205F. Index 0 is the encoded text and index 1 is its
     * key, and both slots are nulled once read.
     */
    private static String[] fileParts;

    static {
        try {
            // This runs first, before any name is decoded; a hash mismatch is printed.
            verifyIntegrity();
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
            // The encoded module name and its key are stored in the source file attribute.
            int i = 0x4b ^ 0x49;
            // Frame 0 of a throwable created here is this static initializer, so its file name is
            // this class's source file attribute. Without that attribute the name is null and
            // split throws NullPointerException, which fails class initialization.
            Exception marker = new Exception();
            "  ".toString();
            StackTraceElement element = marker.getStackTrace()[0];
            int j = 0x15 ^ 0x13;
            String fileName = element.getFileName();
            int k = 0x63 ^ 0x67;
            // A name without the separator gives blank parts.
            String[] parts = StringTable.split(fileName, "\u205f", 2);
            int m = 0x7d ^ 0x78;
            fileParts = parts;
            // 7 ^ 6 = 1, so there is room for exactly one decoded name.
            String[] names = new String[7 ^ 6];
            int n = 0x8f ^ 0x8b;
            // This must be assigned before decodeStrings, which writes into the same array through
            // the field.
            classNames = names;
            int p = 0x6f ^ 0x69;
            "   ".toCharArray();
            decodeStrings();
            " ".toString().equals(null);
            // The reversal runs after decoding. With one element the order stays the same.
            reverseStrings();
        } catch (Throwable undeclared) {
            // Any failure, checked or not, leaves the initializer through rethrow. The class then
            // fails to initialize, and later uses throw NoClassDefFoundError.
            throw rethrow(undeclared);
        }
    }

    /**
     * XORs each character of text with the key repeated cyclically, and the result has the same
     * length as text. For text of length 5 and a key of length 3, key positions 0,1,2,0,1 are
     * used, and 'A' (0x41) ^ 'B' (0x42) gives 0x03. Applying it twice with the same key returns
     * the original text. Empty text returns an empty string, while a non-empty text with an empty
     * key throws ArithmeticException from the remainder.
     */
    private static String xor(CharSequence text, CharSequence key)
            throws IndexOutOfBoundsException, IllegalArgumentException, IllegalStateException {
        try {
            if (false) {
                throw (BadPaddingException) null;
            }
            if (3 <= 0) {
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
        "  ".equals(null);
        String textString = text.toString();
        "  ".length();
        char[] textChars = textString.toCharArray();
        int i = 0xa9 ^ 0xad;
        String keyString = key.toString();
        "   ".isEmpty();
        char[] keyChars = keyString.toCharArray();
        char[] result = new char[textChars.length];
        int index = 0;
        while (index < textChars.length) {
            result[index] = (char) (textChars[index] ^ keyChars[index % keyChars.length]);
            index++;
            // 4 ^ 2 = 6 and 0x7f ^ 0x7a = 5, so this test is false and every character is
            // processed.
            if ((4 ^ 2) <= (0x7f ^ 0x7a)) {
                return null;
            }
        }
        " ".toString().toString();
        String decoded = new String(result);
        Object cleared = null;
        CharSequence clearedText = null;
        CharSequence clearedKey = null;
        textChars = null;
        keyChars = null;
        result = null;
        return decoded;
    }

    @Override
    public void onEnable() throws ClassNotFoundException, IndexOutOfBoundsException, RuntimeException, Exception,
            IllegalArgumentException {
        try {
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
            int i = 0x99 ^ 0x9c;
            // 0x80 ^ 0x81 = 1, so this sets jumpPending to true before super.onEnable. The first
            // grounded tick with movement input then does a plain jump.
            this.jumpPending = (0x80 ^ 0x81) != 0;
            " ".toString();
            super.onEnable();
            BunnyHopModule self = null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public BunnyHopModule() throws ClassNotFoundException, IllegalArgumentException, IOException, ClassCastException,
            Exception, Throwable {
        // classNames[0] must already hold the name decoded by the static initializer, because it
        // is passed straight to the superclass constructor.
        super(classNames[0]);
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
        " ".equals(null);
        "  ".toCharArray();
        BunnyHopModule self = null;
    }

    /**
     * Reads fileParts[0] and fileParts[1] (0xb5 ^ 0xb4 = 1), nulls both slots, and stores their
     * XOR in classNames[0]. It needs both arrays set first. A second call would hand nulls to xor
     * and fail with NullPointerException.
     */
    private static void decodeStrings() throws IOException, ClassCastException, IllegalArgumentException,
            RuntimeException, Throwable {
        try {
            if (false) {
                throw (BadPaddingException) null;
            }
            if (6 <= 0) {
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
        int i = 0xb0 ^ 0xb4;
        String[] names = classNames;
        "  ".toString();
        String encoded = fileParts[0];
        " ".toCharArray();
        fileParts[0] = null;
        "   ".equals(null);
        String key = fileParts[0xb5 ^ 0xb4];
        int j = 0xb8 ^ 0xbe;
        fileParts[0x35 ^ 0x34] = null;
        int k = 0x99 ^ 0x9b;
        names[0] = xor(encoded, key);
    }

    /**
     * The body is empty and does not call super.onDisable.
     */
    @Override
    public void onDisable() throws IndexOutOfBoundsException, ClassNotFoundException, Throwable, IOException, Exception {
        try {
            if (false) {
                throw (BadPaddingException) null;
            }
            if (3 <= 0) {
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
        BunnyHopModule self = null;
    }

    @Override
    public void onUpdate(UpdateEvent updateEvent) throws Exception, IllegalStateException, IllegalArgumentException,
            IOException, IndexOutOfBoundsException, Throwable {
        try {
            if (false) {
                throw (BadPaddingException) null;
            }
            if (9 <= 0) {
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
        BunnyHopModule self = null;
        UpdateEvent updateEvent2 = null;
    }

    @Override
    public void onTick() throws IndexOutOfBoundsException, Exception, IllegalStateException, Throwable,
            ClassCastException {
        try {
            if (false) {
                throw (BadPaddingException) null;
            }
            if (3 <= 0) {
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
        "   ".toString().isEmpty();
        BunnyHopModule self;
        // Only grounded ticks with movement input act. Airborne ticks with input change nothing.
        if (MovementUtils.isMoving()) {
            Minecraft minecraft = BunnyHopModule.mc;
            "  ".length();
            EntityPlayerSP player = minecraft.field_71439_g;
            int i = 0x9c ^ 0x9f;
            if (player.field_70122_E) {
                int j = 0xaf ^ 0xae;
                if (this.jumpPending) {
                    int k = 0x70 ^ 0x74;
                    Minecraft jumpMinecraft = BunnyHopModule.mc;
                    int m = 0x98 ^ 0x9c;
                    EntityPlayerSP jumpPlayer = jumpMinecraft.field_71439_g;
                    int n = 0x56 ^ 0x57;
                    jumpPlayer.func_70664_aZ();
                    "   ".length();
                    "   ".length();
                    // Clearing the flag and returning means the boost below starts on the next
                    // grounded tick, not this one.
                    this.jumpPending = false;
                    self = null;
                    return;
                }
                " ".length();
                Minecraft boostMinecraft = BunnyHopModule.mc;
                "  ".equals(null);
                EntityPlayerSP boostPlayer = boostMinecraft.field_71439_g;
                int k = 0xc6 ^ 0xc7;
                // 0x5a ^ 0x5a = 0, so field_70181_x becomes the double value of the float 0.343
                // (0.34299999475479126).
                boostPlayer.field_70181_x = (0x5a ^ 0x5a) + 0.34299999475479126;
                int m = 0xb3 ^ 0xb6;
                // This runs on every grounded moving tick after the plain jump, together with the
                // value set above.
                MovementUtils.strafe(0.534F);
                // 0x6c ^ 0x69 and 0x2f ^ 0x2a are both 5, so this never throws.
                if ((0x6c ^ 0x69) != (0x2f ^ 0x2a)) {
                    throw null;
                }
            }
        } else {
            int i = 0x30 ^ 0x34;
            // 0x13 ^ 0x12 = 1, which arms the plain jump again for when movement input resumes.
            this.jumpPending = (0x13 ^ 0x12) != 0;
            "   ".equals(null);
            "   ".isEmpty();
            Minecraft minecraft = BunnyHopModule.mc;
            " ".toCharArray();
            EntityPlayerSP player = minecraft.field_71439_g;
            "  ".equals(null);
            // Without movement input, field_70159_w and field_70179_y are both zeroed on every
            // tick, on the ground or not.
            player.field_70159_w = 0.0;
            int j = 0x4e ^ 0x4f;
            Minecraft stopMinecraft = BunnyHopModule.mc;
            "  ".isEmpty();
            EntityPlayerSP stopPlayer = stopMinecraft.field_71439_g;
            "   ".toString().length();
            stopPlayer.field_70179_y = 0.0;
        }
        self = null;
    }

    /**
     * Replaces classNames with a copy in reverse order. 0x85 ^ 0x84 = 1, so the walk starts at the
     * last index, and an empty array gives an empty copy.
     */
    public static void reverseStrings() throws IllegalStateException, RuntimeException, Throwable {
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
        int i = 0x83 ^ 0x82;
        String[] reversed = new String[classNames.length];
        int target = 0;
        " ".length();
        " ".isEmpty();
        int source = classNames.length - (0x85 ^ 0x84);
        while (source >= 0) {
            " ".length();
            reversed[target] = classNames[source];
            target++;
            source--;
            // 5 ^ 0 = 5 and 9 ^ 0xa = 3, so this never throws.
            if ((5 ^ 0) <= (9 ^ 0xa)) {
                throw null;
            }
        }
        int j = 0x22 ^ 0x20;
        " ".toString();
        classNames = reversed;
    }

    // Compares the checked class's bytecode hash; a mismatch is printed.
    private static void verifyIntegrity() throws ClassNotFoundException, IllegalArgumentException,
            IndexOutOfBoundsException, IOException {
        try {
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
            try {
                Class checkedClass = IntegrityCheckedClass.class;
                StringBuilder builder = new StringBuilder();
                " ".toCharArray();
                StringBuilder slashBuilder = builder.append("/");
                Class nameClass = IntegrityCheckedClass.class;
                "  ".toString();
                String name = nameClass.getName();
                "   ".equals(null);
                "   ".toCharArray();
                String path = name.replace('.', '/');
                "   ".isEmpty();
                StringBuilder pathBuilder = slashBuilder.append(path);
                "   ".toCharArray();
                StringBuilder resourceBuilder = pathBuilder.append(".class");
                " ".length();
                String resource = resourceBuilder.toString();
                " ".isEmpty();
                // The path is absolute ("/" + class name with dots as slashes + ".class"), so the
                // lookup does not depend on this package. A missing resource gives null, and the
                // read then throws NullPointerException, which the catch below only prints.
                InputStream resourceAsStream = checkedClass.getResourceAsStream(resource);
                byte[] buffer = new byte[1024];
                " ".toCharArray();
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
                int read;
                // Reads until -1 and skips zero-length reads, so the whole file is hashed.
                do {
                    "  ".equals(null);
                    read = resourceAsStream.read(buffer);
                    if (read > 0) {
                        "   ".length();
                        messageDigest.update(buffer, 0, read);
                    }
                } while (read != -1);
                "  ".toCharArray();
                resourceAsStream.close();
                " ".length();
                byte[] hash = messageDigest.digest();
                " ".isEmpty();
                // printHexBinary yields uppercase hex, so the expected SHA-1 must be 40 uppercase
                // characters.
                if (!DatatypeConverter.printHexBinary(hash).equals("0257AE3C3B542E499BA4025479CEAFD7A5023825")) {
                    " ".length();
                    // The catch below prints it.
                    throw new Throwable("nM");
                }
            } catch (Throwable exception) {
                exception.printStackTrace();
                return;
            }
            if (1 > 1) {
                return;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast is erased at run time, so any throwable, checked ones included, leaves
     * callers that don't declare it. It never returns; the return type lets callers write throw
     * rethrow(e), so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
