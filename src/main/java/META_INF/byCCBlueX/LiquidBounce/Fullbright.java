/*
 * Brightens the view in one of two modes: by stepping up the float field_74333_Y in the game
 * settings on each update, or by reapplying a potion effect to the player. onEnable saves the
 * current setting in savedGamma, where -1 means nothing is saved. Updates still arrive while the
 * module is off, and the saved value is written back once neither this module nor BlockModule is
 * enabled. The mode option's strings come from the static initializer, so it must finish before
 * the constructor runs.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

@ModuleInfo(name = "\ue394\ue3c3\ue3ba\ue3ba\ue3b0\ue3c0\ue3b7\ue3b5\ue3b6\ue3c2", description = "\u71e7\u7217\u720e\u720c\u720d\u7219\u720a\u7213\u7218\u71c5\u721a\u7215\u71c5\u7219\u720d\u720a\u71c5\u721c\u7214\u7217\u7211\u7209\u71c5\u7206\u7217\u7214\u721a\u7213\u7209\u71c5\u721e\u7214\u721a\u71d3", category = ModuleCategory.RENDER)
public class Fullbright extends Module {

    /**
     * Mode option; the mode matching in onUpdate works on its value lowercased.
     */
    private final ListValue modeValue;
    /**
     * The sentinel -1 means no value is waiting to be restored, so every restore path checks for
     * it before writing back.
     */
    private float savedGamma;

    public Fullbright() {
        super();
        // All four arguments come from decodedParts, in index order 0 to 3, which the static
        // initializer has already filled.
        this.modeValue = new ListValue(Fullbright.decodedParts[0], new String[] { Fullbright.decodedParts[1], Fullbright.decodedParts[2] }, Fullbright.decodedParts[3]);
        this.savedGamma = -1.0f;
    }

    @Override
    public void onEnable() {
        // Overwrites any value saved earlier, so the restore always returns to the setting as it
        // was at the most recent enable.
        this.savedGamma = Fullbright.mc.field_71474_y.field_74333_Y;
    }

    @Override
    public void onDisable() {
        // With nothing saved, disabling does nothing at all, and that includes not removing the
        // potion effect.
        if (this.savedGamma == -1.0f) {
            return;
        }
        Fullbright.mc.field_71474_y.field_74333_Y = this.savedGamma;
        this.savedGamma = -1.0f;
        // The player can be null, so the effect is removed only when one exists.
        if (Fullbright.mc.field_71439_g != null) {
            Fullbright.mc.field_71439_g.func_70618_n(Potion.field_76439_r.field_76415_H);
        }
    }

    /**
     * A checksum mismatch, like a read or lookup error, is only printed and lets loading
     * continue.
     */
    private static void verifyClassChecksum() throws Throwable {
        try {
            // Turns the class name into a class-file resource path, for example a.b.Packet2
            // becomes /a/b/Packet2.class.
            final String var0 = "/" + Packet2.class.getName().replace('.', '/') + ".class";
            final InputStream var1 = Packet2.class.getResourceAsStream(var0);
            final byte[] var2 = new byte[1024];
            final MessageDigest var3 = MessageDigest.getInstance("SHA-1");
            int var4;
            do {
                // Reads in chunks of up to 1024 bytes until read returns -1, and a read of zero
                // bytes adds nothing to the digest.
                var4 = var1.read(var2);
                if (var4 > 0) {
                    var3.update(var2, 0, var4);
                }
            } while (var4 != -1);
            var1.close();
            final byte[] var5 = var3.digest();
            // printHexBinary gives uppercase hex, so the stored digest is in uppercase as well.
            if (!DatatypeConverter.printHexBinary(var5).equals("D4905955238030187060656B293325AC6D43E15A")) {
                throw new Throwable("JhKonXGZLu");
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @EventTarget(ignoreCondition = true)
    public void onUpdate(final UpdateEvent event) {
        // Because of ignoreCondition this handler also runs while the module is disabled, and an
        // enabled BlockModule keeps the brightening going.
        if (!this.isEnabled() && !ModuleManager.getModule(BlockModule.class).isEnabled()) {
            if (this.savedGamma != -1.0f) {
                Fullbright.mc.field_71474_y.field_74333_Y = this.savedGamma;
                this.savedGamma = -1.0f;
            }
            return;
        }
        // The mode is lowercased before hashing, so the match does not depend on case.
        final String mode = this.modeValue.get().toLowerCase();
        int modeIndex = -1;
        // mode names are matched by their hash codes only
        switch (mode.hashCode()) {
            case -820818432:
                modeIndex = 1;
                break;
            case 98120615:
                modeIndex = 0;
                break;
        }
        // A mode that matches neither hash leaves the index at -1, and nothing happens.
        switch (modeIndex) {
            case 0:
                // Starting from 1.0 the value climbs by 1 per update, and after 100 updates it
                // stops at 101.
                if (Fullbright.mc.field_71474_y.field_74333_Y <= 100.0f) {
                    Fullbright.mc.field_71474_y.field_74333_Y += 1.0f;
                }
                break;
            case 1:
                // The effect lasts 1337 ticks at amplifier 1 and is applied again on every update,
                // so it never runs out while active.
                Fullbright.mc.field_71439_g.func_70690_d(new PotionEffect(Potion.field_76439_r.field_76415_H, 1337, 1));
                break;
        }
    }

    @EventTarget(ignoreCondition = true)
    public void onClientShutdown(final ClientShutdownEvent event) {
        // Shutdown reuses onDisable so the saved setting is written back before the client exits.
        this.onDisable();
    }

    static {
        try {
            // This check runs before any strings are decoded.
            verifyClassChecksum();
            // the encrypted strings are taken from this class's source file name, split at U+205F
            final Exception var0 = new Exception();
            // The top frame of a new exception is this initializer, so the file name is this
            // class's source file.
            final StackTraceElement var = var0.getStackTrace()[0];
            final String var2 = var.getFileName();
            // Eight parts are read; with fewer, all of them are blank.
            final String[] var3 = StringTable.split(var2, "\u205f", 8);
            Fullbright.encodedParts = var3;
            Fullbright.decodedParts = new String[4];
            decodeStrings();
        }
        catch (Throwable t) {
            // The original throwable leaves the initializer unwrapped by sneakyThrow, which makes
            // the class fail to initialize.
            throw sneakyThrow(t);
        }
    }

    /**
     * Each character is XORed with the key character at the same index modulo the key length, so a
     * five-character value with a two-character key uses key positions 0,1,0,1,0. An empty key
     * causes division by zero.
     */
    private static String xorDecrypt(final String data, final String key) {
        final char[] encryptionStringArray = data.toCharArray();
        final char[] keyArray = key.toCharArray();
        final char[] decryptedArray = new char[encryptionStringArray.length];
        int index = 0;
        while (index < encryptionStringArray.length) {
            decryptedArray[index] = (char)(encryptionStringArray[index] ^ keyArray[index % keyArray.length]);
            ++index;
        }
        return new String(decryptedArray);
    }

    /**
     * Does the same as the String overload after converting both arguments with toString.
     */
    private static String xorDecrypt(final CharSequence data, final CharSequence key) {
        final char[] encryptionStringArray = data.toString().toCharArray();
        final char[] keyArray = key.toString().toCharArray();
        final char[] decryptedArray = new char[encryptionStringArray.length];
        int index = 0;
        while (index < encryptionStringArray.length) {
            decryptedArray[index] = (char)(encryptionStringArray[index] ^ keyArray[index % keyArray.length]);
            ++index;
        }
        return new String(decryptedArray);
    }

    /**
     * The offset is the sum of the key's characters plus its length, and each character is then
     * lowered by that offset plus the length again. For key "ab" that is 97+98+2 = 197, so each
     * character drops by 199.
     */
    private static String xorOffsetDecrypt(final String value, final String key) {
        long keyValue = 0L;
        final char[] array;
        final int length = (array = key.toCharArray()).length;
        int i = 0;
        while (i < length) {
            keyValue += array[i];
            ++i;
        }
        keyValue += key.length();
        final StringBuilder instruction = new StringBuilder();
        final char[] array2;
        final int length2 = (array2 = value.toCharArray()).length;
        int j = 0;
        while (j < length2) {
            final char character = array2[j];
            instruction.append((char)(int)(character - keyValue - key.length()));
            ++j;
        }
        return instruction.toString();
    }

    /**
     * Consumes the parts in pairs, value then key: (0,1), (2,3), (4,5) and (6,7). Each slot is
     * cleared as soon as it has been read.
     */
    private static void decodeStrings() {
        final String first = Fullbright.encodedParts[0];
        Fullbright.encodedParts[0] = null;
        final String firstKey = Fullbright.encodedParts[1];
        Fullbright.encodedParts[1] = null;
        Fullbright.decodedParts[0] = xorOffsetDecrypt(first, firstKey);
        final String second = Fullbright.encodedParts[2];
        Fullbright.encodedParts[2] = null;
        final String secondKey = Fullbright.encodedParts[3];
        Fullbright.encodedParts[3] = null;
        Fullbright.decodedParts[1] = xorDecrypt((CharSequence) second, secondKey);
        final String third = Fullbright.encodedParts[4];
        Fullbright.encodedParts[4] = null;
        final String thirdKey = Fullbright.encodedParts[5];
        Fullbright.encodedParts[5] = null;
        Fullbright.decodedParts[2] = xorDecrypt(third, thirdKey);
        final String fourth = Fullbright.encodedParts[6];
        Fullbright.encodedParts[6] = null;
        final String fourthKey = Fullbright.encodedParts[7];
        Fullbright.encodedParts[7] = null;
        Fullbright.decodedParts[3] = xorDecrypt((CharSequence) fourth, fourthKey);
    }

    private static String[] decodedParts;
    private static String[] encodedParts;

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged. The
        // return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
