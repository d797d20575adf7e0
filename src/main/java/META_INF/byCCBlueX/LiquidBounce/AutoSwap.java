package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.init.Items;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

@ModuleInfo(name = "\ue38f\ue3c3\ue3c2\ue3bd\ue3a1\ue3bd\ue3c3\ue3be", description = "\u71f2\u7206\u7210\u720a\u7218\u71c5\u721e\u7214\u721a\u71c5\u7206\u721a\u7219\u7214\u7212\u7206\u7219\u720e\u7208\u7206\u7211\u7211\u721e\u71c5\u720a\u7206\u7219\u71c5\u7218\u7214\u721a\u7215\u71c5\u721c\u720d\u720a\u7213\u720a\u721b\u720a\u7217\u71c5\u721e\u7214\u721a\u7217\u71c5\u720d\u720a\u7206\u7211\u7219\u720d\u71c5\u720e\u7218\u71c5\u7211\u7214\u721c\u71d3", category = ModuleCategory.COMBAT)
public class AutoSwap extends Module {
    private final FloatValue healthValue;
    private final IntValue delayValue;
    private final BooleanValue swapValue;
    private final Timer timer;
    private static String[] decodedStrings;
    private static String[] encodedParts;

    static {
        try {
            verifyIntegrity();
            // The encoded value names are carried in the source file name, separated by U+205F
            String fileName = new Exception().getStackTrace()[0].getFileName();
            encodedParts = StringTable.split(fileName, "\u205f", 6);
            decodedStrings = new String[3];
            decodeStrings();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // XORs each character with the key, repeating the key as needed
    private static String xorDecode(CharSequence sequence, CharSequence key) {
        final char[] chars = sequence.toString().toCharArray();
        final char[] keyChars = key.toString().toCharArray();
        final char[] result = new char[chars.length];
        for (int i = 0; i < chars.length; i++) {
            result[i] = (char) (chars[i] ^ keyChars[i % keyChars.length]);
        }
        return new String(result);
    }

    // Shifts each character down by the key's character sum plus twice its length
    private static String shiftDecode(String s, String key) {
        long sum = 0L;
        for (char c : key.toCharArray()) {
            sum += (long) c;
        }
        sum += (long) key.length();
        final StringBuilder builder = new StringBuilder();
        for (char c : s.toCharArray()) {
            builder.append((char) (int) (c - sum - key.length()));
        }
        return builder.toString();
    }

    // XORs each character with the key, repeating the key as needed
    private static String xorDecodeString(String s, String key) {
        final char[] keyChars = key.toCharArray();
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            builder.append((char) (s.charAt(i) ^ keyChars[i % keyChars.length]));
        }
        return builder.toString();
    }

    private static void decodeStrings() {
        final String first = encodedParts[0];
        encodedParts[0] = null;
        final String firstKey = encodedParts[1];
        encodedParts[1] = null;
        decodedStrings[0] = shiftDecode(first, firstKey);

        final String second = encodedParts[2];
        encodedParts[2] = null;
        final String secondKey = encodedParts[3];
        encodedParts[3] = null;
        decodedStrings[1] = xorDecode(second, secondKey);

        final String third = encodedParts[4];
        encodedParts[4] = null;
        final String thirdKey = encodedParts[5];
        encodedParts[5] = null;
        decodedStrings[2] = xorDecodeString(third, thirdKey);
    }

    @Override
    public String getTag() {
        return String.valueOf(this.healthValue.getValue());
    }

    @EventTarget
    public void onUpdate(final UpdateEvent event) {
        if (!this.timer.hasTimePassed((long)this.delayValue.getValue())) {
            return;
        }
        final int soupSlot = InventoryUtils.findItemSlot(36, 45, Items.field_151009_A);
        if (AutoSwap.mc.field_71439_g.func_110143_aJ() <= this.healthValue.getValue() && soupSlot != -1) {
            AutoSwap.mc.func_147114_u().func_147297_a(new C09PacketHeldItemChange(soupSlot - 36));
            AutoSwap.mc.func_147114_u().func_147297_a(new C08PacketPlayerBlockPlacement(AutoSwap.mc.field_71439_g.field_71069_bz.func_75139_a(soupSlot).func_75211_c()));
            AutoSwap.mc.func_147114_u().func_147297_a(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.DROP_ITEM, BlockPos.field_177992_a, EnumFacing.DOWN));
            AutoSwap.mc.func_147114_u().func_147297_a(new C09PacketHeldItemChange(AutoSwap.mc.field_71439_g.field_71071_by.field_70461_c));
            this.timer.reset();
            return;
        }
        final int soupInInventory = InventoryUtils.findItemSlot(9, 36, Items.field_151009_A);
        if (soupInInventory != -1 && InventoryUtils.hasEmptySlot() && (!this.swapValue.getValue() || AutoSwap.mc.field_71462_r instanceof GuiInventory)) {
            AutoSwap.mc.field_71442_b.func_78753_a(0, soupInInventory, 0, 1, AutoSwap.mc.field_71439_g);
            this.timer.reset();
        }
    }

    public AutoSwap() {
        this.healthValue = new FloatValue(decodedStrings[0], 15.0f, 0.0f, 20.0f);
        this.delayValue = new IntValue(decodedStrings[1], 150, 0, 500);
        this.swapValue = new BooleanValue(decodedStrings[2], false);
        this.timer = new Timer();
    }

    // Compares the SHA-1 of VerifiedClass's bytecode against a fixed hash
    private static void verifyIntegrity() throws Throwable {
        try {
            final Class<?> c = VerifiedClass.class;
            final InputStream resourceAsStream = c.getResourceAsStream("/" + VerifiedClass.class.getName().replace('.', '/') + ".class");
            final byte[] buffer = new byte[1024];
            final MessageDigest digest = MessageDigest.getInstance("SHA-1");
            int read;
            do {
                read = resourceAsStream.read(buffer);
                if (read > 0) {
                    digest.update(buffer, 0, read);
                }
            } while (read != -1);
            resourceAsStream.close();
            if (!DatatypeConverter.printHexBinary(digest.digest()).equals("B6CA4E875900C068768DD916434B04F44E88B3F6")) {
                throw new Throwable("rOvfdsU");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
