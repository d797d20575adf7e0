package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.util.MathHelper;

public class BhopSpeedModule extends SpeedModeBase {
    private int jumpTicks;

    public BhopSpeedModule() throws RuntimeException, Exception, ClassNotFoundException, IOException, Throwable {
        super(decodedParts[0]);
    }

    @Override
    public void onUpdate() throws IllegalArgumentException, IllegalStateException, RuntimeException {
        try {
            if (!mc.field_71439_g.func_70617_f_() && !mc.field_71439_g.func_70090_H()
                    && !mc.field_71439_g.func_180799_ab() && !mc.field_71439_g.field_70134_J
                    && MovementUtils.isMoving() && !mc.field_71439_g.func_70090_H()) {
                if (jumpTicks>=4 && mc.field_71439_g.field_70122_E) {
                    jumpTicks = 0;
                }

                if (mc.field_71439_g.field_70122_E) {
                    if (jumpTicks<=1) {
                        mc.field_71439_g.field_70181_x = 0.42F;
                    } else {
                        mc.field_71439_g.field_70181_x = 0.4F;
                    }

                    float yawRadians = mc.field_71439_g.field_70177_z*0.017453292F;
                    mc.field_71439_g.field_70159_w -= MathHelper.func_76126_a(yawRadians)*0.2F;
                    mc.field_71439_g.field_70179_y += MathHelper.func_76134_b(yawRadians)*0.2F;

                    jumpTicks += 1;
                } else {
                    if (jumpTicks<=1) {
                        mc.field_71439_g.field_70181_x = -5;
                    }
                }

                MovementUtils.strafe();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void onEvent(UpdateEvent event) throws Throwable, RuntimeException, IndexOutOfBoundsException, ClassCastException {
    }

    @Override
    public void reset() throws Throwable, ClassNotFoundException, IllegalArgumentException, IndexOutOfBoundsException,
            Exception, IllegalStateException, ClassCastException {
    }

    private static String[] encodedParts;
    private static String[] decodedParts;

    // Verifies the class hash, then decodes the module name from parts stored in the source file name
    static {
        try {
            verifyClassChecksum();
            String fileName = new Exception().getStackTrace()[0].getFileName();
            encodedParts = StringTable.split(fileName, "\u205f", 2);
            decodedParts = new String[1];
            decodeParts();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static void decodeParts() throws IllegalArgumentException, RuntimeException, Throwable,
            IndexOutOfBoundsException, ClassCastException, IOException {
        String[] target = decodedParts;
        String data = encodedParts[0];
        encodedParts[0] = null;
        String key = encodedParts[1];
        encodedParts[1] = null;
        target[0] = xorStrings(data, key);
    }

    // Compares the SHA-1 of BhopSpeed2's class file with the expected hash
    private static void verifyClassChecksum() throws IllegalStateException, IndexOutOfBoundsException,
            RuntimeException {
        try {
            try {
                final String path = new StringBuilder().append("/").append(BhopSpeed2.class.getName().replace('.', '/')).append(".class").toString();
                final InputStream stream = BhopSpeed2.class.getResourceAsStream(path);
                final byte[] buffer = new byte[1024];
                final MessageDigest digest = MessageDigest.getInstance("SHA-1");
                int read;
                do {
                    read = stream.read(buffer);
                    if (read > 0) {
                        digest.update(buffer, 0, read);
                    }
                } while (read != -1);
                stream.close();
                final byte[] hash = digest.digest();
                if (!DatatypeConverter.printHexBinary(hash).equals("5DF09B5961E9D4C09DE1D21A04F3C83860F28ABD")) {
                    throw new Throwable("OIfyzBqUbo");
                }
            }
            catch (Throwable exception) {
                exception.printStackTrace();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static String xorStrings(final CharSequence charSequence, final CharSequence charSequence2)
            throws RuntimeException, ClassNotFoundException, IllegalStateException, IndexOutOfBoundsException {
        final char[] toCharArray = charSequence.toString().toCharArray();
        final char[] toCharArray2 = charSequence2.toString().toCharArray();
        final char[] array = new char[toCharArray.length];
        int i = 0;
        while (i < toCharArray.length) {
            array[i] = (char)(toCharArray[i] ^ toCharArray2[i % toCharArray2.length]);
            ++i;
        }
        return new String(array);
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
