package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class SoundValue extends PanelButton
{
    final TargetsPanel owner;
    private static String[] strings;
    private static String[] scratchStrings;
    
    SoundValue(final TargetsPanel owner, final String label) {
        super(label);
        this.owner = owner;
    }
    
    @Override
    public String getDisplayName() {
        label = SoundValue.strings[0];
        color = (EntityUtils.toggled ? ThemeModule.getColor().getRGB() : Integer.MAX_VALUE);
        return super.getDisplayName();
    }
    
    @Override
    public void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) {
        if (mouseButton == 0 && isHovered(mouseX, mouseY) && isVisible()) {
            EntityUtils.toggled = !EntityUtils.toggled;
            label = SoundValue.strings[1];
            color = (EntityUtils.toggled ? ThemeModule.getColor().getRGB() : Integer.MAX_VALUE);
            this.owner.outer.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(SoundValue.strings[2]), 1.0f));
        }
    }
    
    @Override
    public void setLabel(final String text) {
        color = (EntityUtils.toggled ? ThemeModule.getColor().getRGB() : Integer.MAX_VALUE);
        super.setLabel(text);
    }
    
    // Shifts every char back by the key's char sum plus twice its length
    private static String decryptString(final String key, final String s) {
        long num = 0L;
        for (final char c : s.toCharArray()) {
            num += c;
        }
        num += s.length();
        final StringBuilder sb = new StringBuilder();
        for (final char c2 : key.toCharArray()) {
            sb.append((char) (c2 - num - s.length()));
        }
        return sb.toString();
    }
    
    private static String xorDecrypt(final String s, final String s2) {
        final char[] charArray = s2.toCharArray();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); ++i) {
            sb.append((char)(s.charAt(i) ^ charArray[i % charArray.length]));
        }
        return sb.toString();
    }
    
    private static String xorCipher(final String s, final String s2) {
        final char[] charArray = s.toCharArray();
        final char[] charArray2 = s2.toCharArray();
        final char[] array = new char[charArray.length];
        for (int i = 0; i < charArray.length; ++i) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
        }
        return new String(array);
    }
    
    // Compares the SHA-1 of the class file against the expected hash
    private static void verifyIntegrity() throws Throwable {
        try {
            final InputStream resourceAsStream = IntegrityCheck3.class.getResourceAsStream("/" + IntegrityCheck3.class.getName().replace('.', '/') + ".class");
            final byte[] array = new byte[1024];
            final MessageDigest instance = MessageDigest.getInstance("SHA-1");
            while (true) {
                final int read = resourceAsStream.read(array);
                if (read > 0) {
                    instance.update(array, 0, read);
                }
                if (read == -1) {
                    break;
                }
            }
            resourceAsStream.close();
            if (!DatatypeConverter.printHexBinary(instance.digest()).equals("91A37AABC4110D771683A565BEEFC53597B32062")) {
                throw new Throwable("JNQlHqRW");
            }
        }
        catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
    
    private static void reverseStrings() {
        final String[] array = new String[SoundValue.strings.length];
        int n = 0;
        for (int i = SoundValue.strings.length - 1; i >= 0; --i) {
            array[n] = SoundValue.strings[i];
            ++n;
        }
        SoundValue.strings = array;
    }
    
    private static void decryptStrings() {
        final String[] strings = SoundValue.strings;
        final int n = 0;
        final String xorCipher = xorCipher(SoundValue.scratchStrings[0], SoundValue.scratchStrings[1]);
        SoundValue.scratchStrings[0] = null;
        SoundValue.scratchStrings[1] = null;
        strings[n + 2] = xorCipher;
        final String[] strings2 = SoundValue.strings;
        final int n2 = 0;
        final String xorDecrypt = xorDecrypt(SoundValue.scratchStrings[2], SoundValue.scratchStrings[3]);
        SoundValue.scratchStrings[2] = null;
        SoundValue.scratchStrings[3] = null;
        strings2[n2 + 1] = xorDecrypt;
        final String[] strings3 = SoundValue.strings;
        final int n3 = 0;
        final String decryptString = decryptString(SoundValue.scratchStrings[4], SoundValue.scratchStrings[5]);
        SoundValue.scratchStrings[4] = null;
        SoundValue.scratchStrings[5] = null;
        strings3[n3 + 0] = decryptString;
    }
    
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        try {
            verifyIntegrity();
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
        // The encrypted string parts are carried in the source file name
        SoundValue.scratchStrings = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 6);
        SoundValue.strings = new String[3];
        decryptStrings();
        reverseStrings();
    }
}
