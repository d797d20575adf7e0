package META_INF.byCCBlueX.LiquidBounce;

import java.awt.Color;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;

@ModuleInfo(name = "\ue390\ue3ba\ue3bd\ue3b1\ue3b9\ue393\ue3a1\ue39e", description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u7218\u720a\u720a\u71c5\u7206\u71c5\u7218\u720a\u7211\u720a\u7208\u7219\u720a\u7209\u71c5\u7207\u7211\u7214\u7208\u7210\u71c5\u7219\u720d\u7217\u7214\u721a\u720c\u720d\u71c5\u721c\u7206\u7211\u7211\u7218\u71d3", category = ModuleCategory.RENDER)
public class BlockESP extends Module {

    private final ListValue modeValue = new ListValue(strings[0], new String[]{strings[1], strings[2]}, strings[3]);
    private final IntValue blockIdValue = new IntValue(strings[4], 179 ^ 0x1b);
    private final IntValue rangeValue = new IntValue(strings[5], 140 ^ 0xa4, 102 ^ 0x67, 3 ^ 0x7b);
    private final IntValue redValue = new IntValue(strings[6], 91 ^ 0xa4, 0, 99 ^ 0x9c);
    private final IntValue greenValue = new IntValue(strings[7], 47 ^ 0x9c, 0, 226 ^ 0x1d);
    private final IntValue blueValue = new IntValue(strings[8], 142 ^ 0xc6, 0, 99 ^ 0x9c);
    private final BooleanValue rainbowValue = new BooleanValue(strings[9], false);

    private final Timer timer = new Timer();

    private final List<BlockPos> blockPositions = new ArrayList<>();

    private Thread thread;

    @Override
    public String getTag() {
        return BlockUtils.getBlockName(blockIdValue.getValue());
    }

    @EventTarget
    public void onUpdate(UpdateEvent event) {
        if (timer.hasTimePassed(1000L) && (thread == null || !thread.isAlive())) {
            int blockRange = rangeValue.getValue();
            Block block = Block.func_149729_e(blockIdValue.getValue());

            if (block == null || block == Blocks.field_150350_a)
                return;

            thread = new Thread(() -> findBlocks(blockRange, block), strings[10]);

            thread.start();
        }
    }

    @EventTarget
    public void onRender(RenderTickEvent event) {
        synchronized (blockPositions) {
            final Color blockColor = rainbowValue.getValue() ? RainbowColors.rainbow() : new Color(redValue.getValue(), greenValue.getValue(), blueValue.getValue());

            for (final BlockPos blockPos : blockPositions) {
                // modes are matched by the hash code of their lower-cased name only
                switch (modeValue.getValue().toLowerCase().hashCode()) {
                    case 97739:
                        RenderUtils.drawBlockBox(blockPos, blockColor, true);
                        break;
                    case 1650:
                        RenderUtils.draw2D(blockPos, blockColor.getRGB(), -16777216);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void findBlocks(int blockRange, Block block) {
        final List<BlockPos> blockPositions = new ArrayList<>();

        for (int x = -blockRange; x < blockRange; x++) {
            for (int y = blockRange; y > -blockRange; y--) {
                for (int z = -blockRange; z < blockRange; z++) {
                    final int xPos = (int) mc.field_71439_g.field_70165_t + x;
                    final int yPos = (int) mc.field_71439_g.field_70163_u + y;
                    final int zPos = (int) mc.field_71439_g.field_70161_v + z;

                    final BlockPos blockPos = new BlockPos(xPos, yPos, zPos);
                    final Block currentBlock = BlockUtils.getBlock(blockPos);
                    if (currentBlock == block)
                        blockPositions.add(blockPos);
                }
            }
        }

        timer.reset();
        synchronized (this.blockPositions) {
            this.blockPositions.clear();
            this.blockPositions.addAll(blockPositions);
        }
    }

    private static String decodeChars(String input, String key) {
        char[] keyArray = key.toCharArray();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = keyArray[i % keyArray.length];
            result.append((char) (input.charAt(i) ^ c));
        }
        return result.toString();
    }

    private static String shiftDecode(String text, String key) {

        long encValue = 0;
        for (char c : key.toCharArray()) {
            encValue += c;
        }
        encValue = encValue + key.length();

        StringBuilder decoded = new StringBuilder();
        for (char c : text.toCharArray()) {
            decoded.append((char) (c - encValue - key.length()));
        }
        return decoded.toString();
    }

    private static String xorDecode(String input, String key) {
        char[] inputArray = input.toCharArray();
        char[] keyArray = key.toCharArray();
        char[] outputArray = new char[inputArray.length];
        for (int i = 0; i < inputArray.length; i++) {
            char encryptedChar = inputArray[i];
            char keyChar = keyArray[i % keyArray.length];
            char decryptedChar = (char) (encryptedChar ^ keyChar);
            outputArray[i] = decryptedChar;
        }
        return new String(outputArray);
    }

    private static String xorCharSequences(CharSequence str1, CharSequence str2) {
        char[] charArray1 = str1.toString().toCharArray();
        char[] charArray2 = str2.toString().toCharArray();
        char[] result = new char[charArray1.length];

        for (int i = 0; i < charArray1.length; i++) {
            result[i] = (char) (charArray1[i] ^ charArray2[i % charArray2.length]);
        }

        return new String(result);
    }

    private static String[] fileParts;
    private static String[] strings;

    // Compares the SHA-1 of the Checksum class file; a mismatch is only printed.
    private static void verifyChecksum() throws Throwable {
        try {
            InputStream stream = Checksum.class.getResourceAsStream(
                "/" + Checksum.class.getName().replace('.', '/') + ".class"
            );
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            int bytesRead;

            while (true) {
                bytesRead = stream.read(buffer);
                if (bytesRead > 0) {
                    digest.update(buffer, 0, bytesRead);
                }
                if (bytesRead == -1) {
                    break;
                }
            }
            stream.close();
            byte[] checksum = digest.digest();
            String hex = DatatypeConverter.printHexBinary(checksum);
            if (!hex.equals("B9EBA3C3800F49D235A1CE74542FB746DE8FCCF9")) {
                throw new Throwable("tCqtCsUg");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Each string is decoded from two parts of the encoded file name; used parts are cleared.
    private static void decryptStrings() {
        strings[0] = shiftDecode(fileParts[0], fileParts[1]);
        fileParts[0] = fileParts[1] = null;
        strings[1] = xorDecode(fileParts[2], fileParts[3]);
        fileParts[2] = fileParts[3] = null;
        strings[2] = xorDecode(fileParts[4], fileParts[5]);
        fileParts[4] = fileParts[5] = null;
        strings[3] = xorCharSequences(fileParts[6], fileParts[7]);
        fileParts[6] = fileParts[7] = null;
        strings[4] = xorDecode(fileParts[8], fileParts[9]);
        fileParts[8] = fileParts[9] = null;
        strings[5] = decodeChars(fileParts[10], fileParts[11]);
        fileParts[10] = fileParts[11] = null;
        strings[6] = xorCharSequences(fileParts[12], fileParts[13]);
        fileParts[12] = fileParts[13] = null;
        strings[7] = xorCharSequences(fileParts[14], fileParts[15]);
        fileParts[14] = fileParts[15] = null;
        strings[8] = xorDecode(fileParts[16], fileParts[17]);
        fileParts[16] = fileParts[17] = null;
        strings[9] = xorCharSequences(fileParts[18], fileParts[19]);
        fileParts[18] = fileParts[19] = null;
        strings[10] = xorCharSequences(fileParts[20], fileParts[21]);
        fileParts[20] = fileParts[21] = null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            verifyChecksum();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
        // The encoded string parts are carried in this class's source file name.
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        String encodedParts = stackTrace[0].getFileName();
        fileParts = StringTable.split(encodedParts, "\u205f", 22);
        strings = new String[11];
        decryptStrings();
    }
}
