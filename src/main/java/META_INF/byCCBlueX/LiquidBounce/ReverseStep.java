package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.util.AxisAlignedBB;

@ModuleInfo(name = "\ue3a0\ue3b3\ue3c4\ue3b3\ue3c0\ue3c1\ue3b3\ue3a1\ue3c2\ue3b3\ue3be", description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u7218\u7219\u720a\u7215\u71c5\u7209\u7214\u721c\u7213\u71c5\u7207\u7211\u7214\u7208\u7210\u7218\u71c5\u720b\u7206\u7218\u7219\u720a\u7217\u71d3", category = ModuleCategory.MOVEMENT)
public class ReverseStep extends Module {
    private final FloatValue fallSpeed;
    private boolean jumped;
    private static String[] fileNameParts;
    private static String[] splitSegments;


    private static boolean isLiquid(Block block) {
        return block instanceof BlockLiquid;
    }

    private static boolean isLiquidBlock(Block block) {
        return block instanceof BlockLiquid;
    }

    private boolean shouldUpdate() {
        return getState();
    }

    @EventTarget(ignoreCondition = true)
    public void onUpdate(UpdateEvent updateEvent) throws IllegalArgumentException, Throwable, IOException, IndexOutOfBoundsException {
        if (mc.field_71439_g.field_70122_E) {
            this.jumped = false;
        }

        if (mc.field_71439_g.field_70181_x > 0.0D) {
            this.jumped = true;
        }

        if (!shouldUpdate()) {
            return;
        }

        // Only act when neither the player's box nor the area just below it touches a liquid
        if (!BlockUtils.anyBlockMatches(mc.field_71439_g.func_174813_aQ(), ReverseStep::isLiquidBlock)
                && !BlockUtils.anyBlockMatches(new AxisAlignedBB(mc.field_71439_g.func_174813_aQ().field_72336_d, mc.field_71439_g.func_174813_aQ().field_72337_e, mc.field_71439_g.func_174813_aQ().field_72334_f, mc.field_71439_g.func_174813_aQ().field_72340_a, mc.field_71439_g.func_174813_aQ().field_72338_b - 0.01D, mc.field_71439_g.func_174813_aQ().field_72339_c), ReverseStep::isLiquid)) {
            if (!mc.field_71474_y.field_74314_A.func_151470_d() && !mc.field_71439_g.field_70122_E && !mc.field_71439_g.field_71158_b.field_78901_c && mc.field_71439_g.field_70181_x <= 0.0D && mc.field_71439_g.field_70143_R <= 1.0F && !this.jumped) {
                mc.field_71439_g.field_70181_x = -this.fallSpeed.get();
            }
        }
    }

    private static void initSplitNames() {
        String[] decoded = fileNameParts;
        String encoded = splitSegments[0];
        splitSegments[0] = null;
        String key = splitSegments[0x6f ^ 0x6e];
        splitSegments[0xaa ^ 0xab] = null;
        decoded[0] = decodeName(encoded, key);
    }

    // XORs each character with the key, repeating the key as needed
    private static String decodeName(String encodedValue, String key) {
        char[] keyChars = key.toCharArray();
        StringBuilder result = new StringBuilder();

        int index = 0;
        while (index < encodedValue.length()) {
            int keyIndex = index % keyChars.length;
            char decodedChar = (char) (encodedValue.charAt(index) ^ keyChars[keyIndex]);
            result.append(decodedChar);
            index++;
        }
        return result.toString();
    }

    @EventTarget(ignoreCondition = true)
    public void onJump(JumpEvent event) throws ClassNotFoundException, IOException, Exception, IllegalArgumentException,
            RuntimeException, IllegalStateException {
        this.jumped = true;
    }

    // Compares the SHA-1 of NoSlowPacketHandler's class file with a fixed value
    private static void verifyChecksum() throws Throwable {
        try {
            Class<NoSlowPacketHandler> clazz = NoSlowPacketHandler.class;
            String classFile = "/" + NoSlowPacketHandler.class.getName().replace('.', '/') + ".class";
            InputStream stream = clazz.getResourceAsStream(classFile);
            byte[] buffer = new byte[1024];
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            int bytesRead;
            do {
                bytesRead = stream.read(buffer);
                if (bytesRead > 0) {
                    md.update(buffer, 0, bytesRead);
                }
            } while (bytesRead != -1);
            stream.close();

            String expectedChecksum = "1EA922CCB6841AE836FD4391595FA39CF9A62DD8";
            String actualChecksum = DatatypeConverter.printHexBinary(md.digest());

            if (!actualChecksum.equals(expectedChecksum)) {
                throw new Throwable("maqoKcFP");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    static {
        try {
            verifyChecksum();

            // The encoded setting name and its key are taken from the source file name attribute
            String fileName = new Exception().getStackTrace()[0].getFileName();
            splitSegments = StringTable.split(fileName, "\u205f", 2);
            fileNameParts = new String[0xb7 ^ 0xb6];
            initSplitNames();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ReverseStep() throws ClassCastException, IllegalArgumentException {
        super();
        this.fallSpeed = new FloatValue(fileNameParts[0], 1.0F, 0.21F, 1.0F);
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
