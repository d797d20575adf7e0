package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;

@ModuleInfo(name ="\ue397\ue3b1\ue3b3\ue3a1\ue3be\ue3b3\ue3b3\ue3b2", description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u721c\u7206\u7211\u7210\u71c5\u720b\u7206\u7218\u7219\u720a\u7217\u71c5\u7214\u7213\u71c5\u720e\u7208\u720a\u71d3",category = ModuleCategory.MOVEMENT)
public class IceSpeed extends Module {

    private final ListValue modeValue;

    private static String[] decodedParts;
    private static String[] encodedParts;

    static {
        try {
            verifyClassChecksum();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

        // The encoded strings are carried in the class's source file name attribute
        final Exception exception = new Exception();
        final StackTraceElement element = exception.getStackTrace()[0];
        final String fileName = element.getFileName();
        IceSpeed.encodedParts = StringTable.split(fileName, "\u205f", 10);
        IceSpeed.decodedParts = new String[5];
        decodeAllParts();
        reverseDecodedParts();
    }

    public IceSpeed() {
        super();

        final String name = IceSpeed.decodedParts[0];
        final String[] values = {IceSpeed.decodedParts[1], IceSpeed.decodedParts[2], IceSpeed.decodedParts[3]};
        final String defaultValue = IceSpeed.decodedParts[4];
        modeValue = new ListValue(name, values, defaultValue);
    }

    @Override
    public void onDisable() {
        Blocks.field_150432_aD.field_149765_K = 0.98F;
        Blocks.field_150403_cj.field_149765_K = 0.98F;
        super.onDisable();
    }

    @Override
    public void onEnable() {
        if (modeValue.get().toLowerCase().hashCode() == 108891) {
            Blocks.field_150432_aD.field_149765_K = 0.39F;
            Blocks.field_150403_cj.field_149765_K = 0.39F;
        }
        super.onEnable();
    }

    @EventTarget
    public void onUpdate(final UpdateEvent event) {
        final String mode = modeValue.get();

        if (mode.toLowerCase().hashCode() == 108891) {
            Blocks.field_150432_aD.field_149765_K = 0.39F;
            Blocks.field_150403_cj.field_149765_K = 0.39F;
        }
        else {
            Blocks.field_150432_aD.field_149765_K = 0.98F;
            Blocks.field_150403_cj.field_149765_K = 0.98F;
        }
        if (mc.field_71439_g.field_70122_E && !mc.field_71439_g.func_70617_f_() && !mc.field_71439_g.func_70093_af() && mc.field_71439_g.func_70051_ag() && mc.field_71439_g.field_71158_b.field_78900_b > 0.0) {

            if (mode.toLowerCase().hashCode() == 96323) {
                final Material material = BlockUtils.getMaterial(mc.field_71439_g.func_180425_c().func_177977_b());
                if (material == Material.field_151588_w || material == Material.field_151598_x) {
                    mc.field_71439_g.field_70159_w *= 1.342D;
                    mc.field_71439_g.field_70179_y *= 1.342D;
                    Blocks.field_150432_aD.field_149765_K = 0.6F;
                    Blocks.field_150403_cj.field_149765_K = 0.6F;
                }
            }

            if (mode.toLowerCase().hashCode() == -2011701869) {
                final Material material = BlockUtils.getMaterial(mc.field_71439_g.func_180425_c().func_177977_b());
                if (material == Material.field_151588_w || material == Material.field_151598_x) {
                    final Block block = BlockUtils.getBlock(new BlockPos(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u + 2, mc.field_71439_g.field_70161_v));
                    if (!(block instanceof BlockAir)) {
                        mc.field_71439_g.field_70159_w *= 1.342D;
                        mc.field_71439_g.field_70179_y *= 1.342D;
                    } else {
                        mc.field_71439_g.field_70159_w *= 1.18D;
                        mc.field_71439_g.field_70179_y *= 1.18D;
                    }
                    Blocks.field_150432_aD.field_149765_K = 0.6F;
                    Blocks.field_150403_cj.field_149765_K = 0.6F;
                }
            }
        }
    }

    private static String shiftDecode(final String p_XOR_encoded, final String keyBase) {
        long keySum = 0;

        for (final char c : keyBase.toCharArray()) {
            keySum += c;
        }
        keySum += keyBase.length();
        final StringBuilder builder = new StringBuilder();
        for (final char c : p_XOR_encoded.toCharArray()) {
            final char decoded = (char) ((int) ((c - keySum) - keyBase.length()));
            builder.append(decoded);
        }
        return builder.toString();
    }

    private static String xorDecodeKey(final String p_XOR_encoded, final String keyBase) {
        final char[] keyChars = keyBase.toCharArray();
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < p_XOR_encoded.length(); i++) {
            final char decoded = (char) (p_XOR_encoded.charAt(i) ^ keyChars[i % keyChars.length]);
            builder.append(decoded);
        }
        return builder.toString();
    }

    private static String xorDecode(final CharSequence p_XOR_encoded, final CharSequence key) {
        final char[] encodedChars = p_XOR_encoded.toString().toCharArray();
        final char[] keyChars = key.toString().toCharArray();
        final char[] chars = new char[encodedChars.length];
        for (int i = 0; i < encodedChars.length; i++) {
            chars[i] = (char) (encodedChars[i] ^ keyChars[i % keyChars.length]);
        }
        return new String(chars);
    }

    private static void decodeAllParts() {
        final String first = IceSpeed.encodedParts[0];
        IceSpeed.encodedParts[0] = null;
        final String second = IceSpeed.encodedParts[1];
        IceSpeed.encodedParts[1] = null;
        IceSpeed.decodedParts[4] = xorDecodeKey(first, second);

        final String third = IceSpeed.encodedParts[2];
        IceSpeed.encodedParts[2] = null;
        final String fourth = IceSpeed.encodedParts[3];
        IceSpeed.encodedParts[3] = null;
        IceSpeed.decodedParts[3] = shiftDecode(third, fourth);

        final String fifth = IceSpeed.encodedParts[4];
        IceSpeed.encodedParts[4] = null;
        final String sixth = IceSpeed.encodedParts[5];
        IceSpeed.encodedParts[5] = null;
        IceSpeed.decodedParts[2] = xorDecode(fifth, sixth);

        final String seventh = IceSpeed.encodedParts[6];
        IceSpeed.encodedParts[6] = null;
        final String eighth = IceSpeed.encodedParts[7];
        IceSpeed.encodedParts[7] = null;
        IceSpeed.decodedParts[1] = shiftDecode(seventh, eighth);

        final String ninth = IceSpeed.encodedParts[8];
        IceSpeed.encodedParts[8] = null;
        final String tenth = IceSpeed.encodedParts[9];
        IceSpeed.encodedParts[9] = null;
        IceSpeed.decodedParts[0] = xorDecodeKey(ninth, tenth);
    }

    public static void reverseDecodedParts() {
        final String[] reversed = new String[IceSpeed.decodedParts.length];
        int index = 0;
        for (int i = IceSpeed.decodedParts.length - 1; i >= 0; i--) {
            reversed[index] = IceSpeed.decodedParts[i];
            index++;
        }
        IceSpeed.decodedParts = reversed;
    }

    // Compares the SHA-1 of another class file with a fixed value; a mismatch is printed
    private static void verifyClassChecksum() throws Throwable {
        try {
            final InputStream stream = VerifiedClass.class.getResourceAsStream(new StringBuilder().append("/").append(VerifiedClass.class.getName().replace('.', '/')).append(".class").toString());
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
            final String hex = DatatypeConverter.printHexBinary(hash);
            if (!hex.equals("887FD41E4FCB1B3E50B1414214984C7927650FE4")) {
                throw new Throwable("VzubMRyThR");
            }
        }
        catch (Throwable exception) {
            exception.printStackTrace();
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}
