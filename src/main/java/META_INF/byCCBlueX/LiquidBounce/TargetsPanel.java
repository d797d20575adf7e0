/*
 * A click-GUI panel whose five entries take their names from a table of strings decoded once, when
 * the class is loaded. The static initializer first checks the SHA-1 of another class file. It
 * then splits the current source file name into pieces, stores them, and decodes them two at a
 * time (encoded text, then key) into a five-slot table using two decoding schemes. registerEntries
 * later reads slots 0 to 4 in order to name the entries it appends, so it depends on static
 * initialization having completed. Checked exceptions from these steps are rethrown unchecked
 * through sneakyThrow.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.xml.bind.DatatypeConverter;

/**
 * Adds two things to Panel: the enclosing ClickGui, and the decoded names that its registered
 * entries use.
 */
class TargetsPanel extends Panel {
    /**
     * The ClickGui passed to the constructor; it is assigned only after the Panel constructor has
     * run.
     */
    final ClickGui outer;
    /**
     * Five decoded names, filled by initDecodedStrings during static initialization and read at
     * indices 0 to 4 by registerEntries. Slot i is decoded from pieces 2i and 2i+1.
     */
    private static String[] decodedStrings;
    /**
     * Pieces of the source file name: even indices hold encoded text and odd indices hold the
     * matching key. initDecodedStrings nulls each piece once it has read it, so after
     * initialization every element read is null.
     */
    private static String[] fileNameParts;

    static {
        // The order matters. The checksum runs first, then the pieces are stored, then the table
        // is allocated, and only then are the strings decoded. initDecodedStrings reads both
        // static arrays, so it must run last.
        try {
            // A digest mismatch or read failure is printed inside verifyClassChecksum and does not
            // stop class loading.
            verifyClassChecksum();
            try {
                if (false) {
                    throw (BadPaddingException) null;
                }
                if (9 <= 0) {
                    while (true) {}
                }
            } catch (BadPaddingException badPaddingException) {
                BadPaddingException pending = badPaddingException;
                while (true) {
                    try {
                        throw pending;
                    } catch (Throwable thrown) {
                        try {
                            throw thrown;
                        } catch (BadPaddingException again) {
                            pending = again;
                        }
                    }
                }
            }
            " ".isEmpty();
            Exception exception = new Exception();
            int noiseA = 5 ^ 4;
            // Element 0 of a new exception's stack trace is the frame of this static initializer,
            // so getFileName gives the source file name recorded for this class.
            StackTraceElement stackTraceElement = exception.getStackTrace()[0];
            int noiseB = 0x36 ^ 0x30;
            // The encoded strings and their keys are carried in the source file name
            String[] parts = StringTable.split(stackTraceElement.getFileName(), "\u205f", 10);
            "   ".isEmpty();
            fileNameParts = parts;
            // 0x4b ^ 0x4e is 5, giving one slot per encoded/key pair and matching the five names
            // that registerEntries reads.
            String[] decoded = new String[0x4b ^ 0x4e];
            int noiseC = 0x18 ^ 0x1E;
            decodedStrings = decoded;
            "   ".isEmpty();
            TargetsPanel.initDecodedStrings();
        } catch (Throwable undeclared) {
            // Any Throwable from the steps above is rethrown without wrapping. Leaving a static
            // initializer this way makes initialization of this class fail, and the JVM reports a
            // non-Error throwable as ExceptionInInitializerError.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes the five pairs in slot order. Slots 0, 3 and 4 use checksumDecrypt and slots 1 and 2
     * use xorDecrypt, so each pair must have been encoded with the scheme used for its slot.
     */
    private static void initDecodedStrings() throws RuntimeException, ClassNotFoundException, ClassCastException, Throwable {
        try {
            if (false) {
                throw (BadPaddingException) null;
            }
            if (8 <= 0) {
                while (true) {}
            }
        } catch (BadPaddingException badPaddingException) {
            BadPaddingException pending = badPaddingException;
            while (true) {
                try {
                    throw pending;
                } catch (Throwable thrown) {
                    try {
                        throw thrown;
                    } catch (BadPaddingException again) {
                        pending = again;
                    }
                }
            }
        }
        " ".toCharArray();
        String[] targets0 = decodedStrings;
        " ".length();
        // Pair 0 uses piece 0 as the encoded text and piece 1 as its key. Each piece is nulled
        // right after it is copied into a local, and the decode call works from the locals.
        String encoded0 = fileNameParts[0];
        "  ".isEmpty();
        fileNameParts[0] = null;
        "  ".toString().length();
        String key0 = fileNameParts[0xC1 ^ 0xC0];
        int noiseA = 0x22 ^ 0x27;
        fileNameParts[0x74 ^ 0x75] = null;
        "   ".toString();
        targets0[0] = TargetsPanel.checksumDecrypt(encoded0, key0);
        int noiseB = 7 ^ 3;
        String[] targets1 = decodedStrings;
        int noiseC = 0 ^ 3;
        String encoded1 = fileNameParts[0x6E ^ 0x6C];
        fileNameParts[0x7B ^ 0x79] = null;
        int noiseD = 0xB9 ^ 0xBA;
        String key1 = fileNameParts[0x94 ^ 0x97];
        int noiseE = 0xAD ^ 0xAC;
        fileNameParts[0xBC ^ 0xBF] = null;
        "   ".length();
        // 0x2E ^ 0x2F is 1, so pieces 2 and 3 fill slot 1 with the XOR scheme.
        targets1[0x2E ^ 0x2F] = TargetsPanel.xorDecrypt(encoded1, key1);
        int noiseF = 0x7F ^ 0x7B;
        String[] targets2 = decodedStrings;
        "  ".toString().toCharArray();
        String encoded2 = fileNameParts[0x4A ^ 0x4E];
        "   ".toCharArray();
        fileNameParts[0x72 ^ 0x76] = null;
        int noiseG = 0x24 ^ 0x26;
        String key2 = fileNameParts[0xC ^ 0x9];
        " ".length();
        fileNameParts[0x24 ^ 0x21] = null;
        "  ".isEmpty();
        // Pieces 4 and 5 fill slot 2, again with the XOR scheme.
        targets2[0x90 ^ 0x92] = TargetsPanel.xorDecrypt(encoded2, key2);
        int noiseH = 0x37 ^ 0x36;
        String[] targets3 = decodedStrings;
        " ".toCharArray();
        String encoded3 = fileNameParts[0x7F ^ 0x79];
        "  ".length();
        fileNameParts[0xAF ^ 0xA9] = null;
        int noiseI = 0xC2 ^ 0xC0;
        "  ".toCharArray();
        String key3 = fileNameParts[0x51 ^ 0x56];
        "   ".toCharArray();
        fileNameParts[0x8C ^ 0x8B] = null;
        " ".toString();
        // Pieces 6 and 7 fill slot 3 with the checksum scheme.
        targets3[0x9A ^ 0x99] = TargetsPanel.checksumDecrypt(encoded3, key3);
        int noiseJ = 0x4D ^ 0x4F;
        String[] targets4 = decodedStrings;
        "  ".length();
        String encoded4 = fileNameParts[0xCD ^ 0xC5];
        "   ".toString();
        fileNameParts[0x4F ^ 0x47] = null;
        int noiseK = 0x32 ^ 0x33;
        String key4 = fileNameParts[0xBD ^ 0xB4];
        int noiseL = 0x3A ^ 0x3E;
        fileNameParts[0xAF ^ 0xA6] = null;
        " ".isEmpty();
        // Pieces 8 and 9 fill slot 4, the last name that registerEntries reads.
        targets4[0x9B ^ 0x9F] = TargetsPanel.checksumDecrypt(encoded4, key4);
    }

    /**
     * Reverses a repeating-key XOR: character i is XORed with key character i modulo the key
     * length. For example, the character 0x03 with key a gives 0x03 ^ 0x61 = 0x62, which is b. An
     * empty encoded string returns an empty string. An empty key with non-empty input throws
     * ArithmeticException from the modulo.
     */
    private static String xorDecrypt(String encoded, String key) throws Throwable, IllegalArgumentException {
        try {
            if (false) {
                throw (BadPaddingException) null;
            }
            if (7 <= 0) {
                while (true) {}
            }
        } catch (BadPaddingException badPaddingException) {
            BadPaddingException pending = badPaddingException;
            while (true) {
                try {
                    throw pending;
                } catch (Throwable thrown) {
                    try {
                        throw thrown;
                    } catch (BadPaddingException again) {
                        pending = again;
                    }
                }
            }
        }
        int noiseA = 0x69 ^ 0x6D;
        char[] keyChars = key.toCharArray();
        int noiseB = 0xC0 ^ 0xC5;
        StringBuilder builder = new StringBuilder();
        int index = 0;
        while (true) {
            int noiseC = 0x34 ^ 0x35;
            // The loop runs once per encoded character, so the result is as long as the encoded
            // string.
            if (index >= encoded.length()) break;
            "   ".toCharArray();
            char ch = (char)(encoded.charAt(index) ^ keyChars[index % keyChars.length]);
            "  ".toCharArray();
            builder.append(ch);
            ++index;
            if (-(0x79 ^ 0x78) != -(0xBD ^ 0xBC)) {
                throw null;
            }
        }
        "   ".toString().equals(null);
        String result = builder.toString();
        Object clearedA = null;
        String clearedB = null;
        String clearedC = null;
        keyChars = null;
        builder = null;
        return result;
    }

    /**
     * Reverses a fixed shift: every character is lowered by the key's character sum plus twice the
     * key length, once added into sum and once subtracted in the loop. With key A (65) the shift
     * is 65 + 1 + 1 = 67, so character 165 decodes to 98, which is b.
     */
    private static String checksumDecrypt(String encoded, String key) throws IndexOutOfBoundsException, IllegalArgumentException, ClassNotFoundException, ClassCastException, IOException, RuntimeException {
        try {
            if (false) {
                throw (BadPaddingException) null;
            }
            if (7 <= 0) {
                while (true) {}
            }
        } catch (BadPaddingException badPaddingException) {
            BadPaddingException pending = badPaddingException;
            while (true) {
                try {
                    throw pending;
                } catch (Throwable thrown) {
                    try {
                        throw thrown;
                    } catch (BadPaddingException again) {
                        pending = again;
                    }
                }
            }
        }
        long sum = 0L;
        "  ".length();
        char[] keyChars = key.toCharArray();
        int count = keyChars.length;
        int keyIndex = 0;
        while (keyIndex < count) {
            char ch = keyChars[keyIndex];
            sum += (long)ch;
            ++keyIndex;
            if ((0x85 ^ 0x82) != (0x19 ^ 0x1E)) {
                return null;
            }
        }
        " ".toString();
        sum += (long)key.length();
        int noise = 0x3D ^ 0x3E;
        StringBuilder builder = new StringBuilder();
        "  ".equals(null);
        char[] encodedChars = encoded.toCharArray();
        count = encodedChars.length;
        int index = 0;
        while (index < count) {
            char ch = encodedChars[index];
            " ".equals(null);
            // The cast to char keeps only the low 16 bits, so a character code smaller than the
            // shift wraps around instead of failing.
            char decoded = (char)((int)(ch - sum - (long)key.length()));
            "  ".toString().length();
            builder.append(decoded);
            ++index;
            if (0 < -(0xF ^ 0xE)) {
                return null;
            }
        }
        "  ".length();
        String result = builder.toString();
        Object clearedA = null;
        Object clearedB = null;
        String clearedC = null;
        String clearedD = null;
        Object clearedE = null;
        builder = null;
        return result;
    }

    /**
     * Appends five entries to the panel's entry list, named from decodedStrings slots 0 to 4 in
     * that order. The order of the add calls fixes each entry's position in the list.
     */
    @Override
    public void registerEntries() {
        try {
            try {
                if (false) {
                    throw (BadPaddingException) null;
                }
                if (6 <= 0) {
                    while (true) {}
                }
            } catch (BadPaddingException badPaddingException) {
                BadPaddingException pending = badPaddingException;
                while (true) {
                    try {
                        throw pending;
                    } catch (Throwable thrown) {
                        try {
                            throw thrown;
                        } catch (BadPaddingException again) {
                            pending = again;
                        }
                    }
                }
            }
            List noAttackList = this.getEntries();
            " ".toString().isEmpty();
            // Slot 0 names the first entry, a ClickSoundValue bound to this panel.
            ClickSoundValue noAttackValue = new ClickSoundValue(this, decodedStrings[0]);
            "   ".isEmpty();
            noAttackList.add(noAttackValue);
            int noiseA = 0x92 ^ 0x91;
            List lowHealthList = this.getEntries();
            "  ".length();
            // 0xF ^ 0xE is 1. The same pattern gives slots 2, 3 and 4 for the next three entries.
            String lowHealthName = decodedStrings[0xF ^ 0xE];
            int noiseB = 0x40 ^ 0x41;
            SoundColorOverlay lowHealthValue = new SoundColorOverlay(this, lowHealthName);
            " ".length();
            lowHealthList.add(lowHealthValue);
            "   ".toString().toString();
            int noiseC = 0x2D ^ 0x2B;
            List smartBlockHitList = this.getEntries();
            String smartBlockHitName = decodedStrings[0xAA ^ 0xA8];
            " ".equals(null);
            SoundToggleSetting smartBlockHitValue = new SoundToggleSetting(this, smartBlockHitName);
            " ".length();
            smartBlockHitList.add(smartBlockHitValue);
            "  ".toString().length();
            List elytraList = this.getEntries();
            " ".length();
            String elytraName = decodedStrings[0xC3 ^ 0xC0];
            int noiseD = 0x6C ^ 0x6A;
            SoundValue elytraSetting = new SoundValue(this, elytraName);
            int noiseE = 0xB ^ 0xD;
            elytraList.add(elytraSetting);
            int noiseF = 0x63 ^ 0x65;
            List particlesList = this.getEntries();
            " ".isEmpty();
            String particlesName = decodedStrings[0x2C ^ 0x28];
            " ".equals(null);
            MovementParticlesValue particlesValue = new MovementParticlesValue(this, particlesName);
            " ".equals(null);
            particlesList.add(particlesValue);
            TargetsPanel selfRef = null;
        } catch (Throwable undeclared) {
            // Checked exceptions from building the entries leave through sneakyThrow, so this
            // override declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The name, the four ints and the flag go straight to Panel. The ClickGui is kept only in
     * outer.
     */
    TargetsPanel(ClickGui outer, String name, int first, int second, int third, int fourth, boolean flag) throws Exception, ClassCastException, ClassNotFoundException, Throwable, RuntimeException, IllegalStateException {
        super(name, first, second, third, fourth, flag);
        try {
            if (false) {
                throw (BadPaddingException) null;
            }
            if (4 <= 0) {
                while (true) {}
            }
        } catch (BadPaddingException badPaddingException) {
            BadPaddingException pending = badPaddingException;
            while (true) {
                try {
                    throw pending;
                } catch (Throwable thrown) {
                    try {
                        throw thrown;
                    } catch (BadPaddingException again) {
                        pending = again;
                    }
                }
            }
        }
        int noiseA = 0x23 ^ 0x25;
        this.outer = outer;
        int noiseB = 0x38 ^ 0x3A;
        TargetsPanel selfRef = null;
        ClickGui outerRef = null;
        String nameRef = null;
        Object firstRef = null;
        Object secondRef = null;
        Object thirdRef = null;
        Object fourthRef = null;
        Object flagRef = null;
    }

    // Compares the SHA-1 of TextFieldFocusCycler's class file with the expected value
    private static void verifyClassChecksum() throws IllegalStateException, ClassCastException, RuntimeException {
        // Failures are caught by the inner catch and only printed. A missing resource gives a null
        // stream, which fails on the first read, and a digest mismatch throws a Throwable with a
        // short message.
        try {
            try {
                if (false) {
                    throw (BadPaddingException) null;
                }
                if (9 <= 0) {
                    while (true) {}
                }
            } catch (BadPaddingException badPaddingException) {
                BadPaddingException pending = badPaddingException;
                while (true) {
                    try {
                        throw pending;
                    } catch (Throwable thrown) {
                        try {
                            throw thrown;
                        } catch (BadPaddingException again) {
                            pending = again;
                        }
                    }
                }
            }
            try {
                Class<?> ownerClass = TextFieldFocusCycler.class;
                "  ".toString().toString();
                "   ".toCharArray();
                StringBuilder builder = new StringBuilder();
                " ".length();
                StringBuilder builderWithSlash = builder.append("/");
                Class<?> namedClass = TextFieldFocusCycler.class;
                "  ".isEmpty();
                String className = namedClass.getName();
                "  ".isEmpty();
                StringBuilder builderWithPath = builderWithSlash.append(className.replace('.', '/'));
                " ".isEmpty();
                // The path is a leading slash, then the class name with dots turned into slashes,
                // then .class. The leading slash makes getResourceAsStream resolve it from the
                // classpath root rather than relative to this package.
                InputStream inputStream = ownerClass.getResourceAsStream(builderWithPath.append(".class").toString());
                byte[] buffer = new byte[1024];
                "   ".equals(null);
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
                int read;
                // read returns -1 at end of stream. The read > 0 guard keeps that value from being
                // used as a length and also skips zero-byte reads.
                do {
                    read = inputStream.read(buffer);
                    if (read > 0) {
                        messageDigest.update(buffer, 0, read);
                    }
                } while (read != -1);
                "   ".isEmpty();
                inputStream.close();
                String hex = DatatypeConverter.printHexBinary(messageDigest.digest());
                "  ".toString();
                // printHexBinary yields uppercase hex digits, so the comparison succeeds only
                // against 40 uppercase characters.
                if (!hex.equals("C67C6C8B77BD9F2D8B9185F8DB0965D5ACD34001")) {
                    throw new Throwable("NjXy");
                }
            } catch (Throwable exception) {
                exception.printStackTrace();
                return;
            }
            if (0 >= 8) {
                return;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Rethrows any Throwable as if it were unchecked. T is inferred as RuntimeException at the
     * call sites, so Java asks for no throws clause, and because of erasure the cast does nothing
     * at run time. The method never returns; its return type only lets callers write throw
     * sneakyThrow(x).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
