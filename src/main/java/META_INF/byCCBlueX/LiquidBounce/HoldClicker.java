package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Random;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.settings.KeyBinding;

@ModuleInfo(name = "\ue38f\ue3c3\ue3c2\ue3bd\ue391\ue3ba\ue3b7\ue3b1\ue3b9\ue3b3\ue3c0", description = "\u71e8\u7214\u7213\u7218\u7219\u7206\u7213\u7219\u7211\u721e\u71c5\u7208\u7211\u720e\u7208\u7210\u7218\u71c5\u721c\u720d\u720a\u7213\u71c5\u720d\u7214\u7211\u7209\u720e\u7213\u720c\u71c5\u7209\u7214\u721c\u7213\u71c5\u7206\u71c5\u7212\u7214\u721a\u7218\u720a\u71c5\u7207\u721a\u7219\u7219\u7214\u7213\u71d3", category = ModuleCategory.COMBAT)
public class HoldClicker
extends Module {
    private long rightDelay;
    private long leftDelay;
    private final IntRangeValue maxValue;
    private final IntRangeValue minValue;
    private final BooleanValue leftClick;
    private final BooleanValue rightClick;
    private final BooleanValue enabled;
    private long lastLeftClick;
    private long lastRightClick;
    private static String[] decodedStrings;
    private static String[] encodedStrings;

    // Compares the SHA-1 of ClickGui's class file with a fixed value
    private static void verifyClassChecksum() throws Throwable {
        try {
            Class<ClickGui> clazz = ClickGui.class;
            String resourcePath = "/" + ClickGui.class.getName().replace(".", "/") + ".class";
            InputStream is = clazz.getResourceAsStream(resourcePath);
            byte[] buffer = new byte[1024];
            int read;
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            do {
                read = is.read(buffer);
                if (read > 0) {
                    digest.update(buffer, 0, read);
                }
            } while (read != -1);
            is.close();
            byte[] classHash = digest.digest();
            String hex = DatatypeConverter.printHexBinary(classHash);
            if (!hex.equals("191E6B2737ABFB4772748E31610196950EA5E5F9")) {
                throw new Throwable("sTWEehhoZ");
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Decodes the encoded strings pairwise (text, key) into the string table
    private static void decodeStrings() {
        String encrypted = encodedStrings[0];
        encodedStrings[0] = null;
        String key = encodedStrings[1];
        encodedStrings[1] = null;
        decodedStrings[4] = HoldClicker.xorString(encrypted, key);

        encrypted = encodedStrings[2];
        encodedStrings[2] = null;
        key = encodedStrings[3];
        encodedStrings[3] = null;
        decodedStrings[3] = HoldClicker.subtractKey(encrypted, key);

        encrypted = encodedStrings[4];
        encodedStrings[4] = null;
        key = encodedStrings[5];
        encodedStrings[5] = null;
        decodedStrings[2] = HoldClicker.subtractKey(encrypted, key);

        encrypted = encodedStrings[6];
        encodedStrings[6] = null;
        key = encodedStrings[7];
        encodedStrings[7] = null;
        decodedStrings[1] = HoldClicker.xorString(encrypted, key);

        encrypted = encodedStrings[8];
        encodedStrings[8] = null;
        key = encodedStrings[9];
        encodedStrings[9] = null;
        decodedStrings[0] = HoldClicker.subtractKey(encrypted, key);
    }

    static IntRangeValue getMinValue(HoldClicker module) {
        return module.minValue;
    }

    static {
        try {
            HoldClicker.verifyClassChecksum();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
        // The encoded strings are taken from the file name of this class's stack frames
        encodedStrings = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 10);
        decodedStrings = new String[5];
        HoldClicker.decodeStrings();
        HoldClicker.reverseStringTable();
    }

    public static void reverseStringTable() {
        String[] reversed = new String[decodedStrings.length];
        int index = 0;
        for (int i = decodedStrings.length - 1; i >= 0; --i) {
            reversed[index] = decodedStrings[i];
            index++;
        }
        decodedStrings = reversed;
    }

    static IntRangeValue getMaxValue(HoldClicker module) {
        return module.maxValue;
    }

    private static String xorString(String encrypted, String key) {
        char[] enValue = encrypted.toCharArray();
        char[] keyValue = key.toCharArray();
        char[] de = new char[enValue.length];
        for (int index = 0; index < enValue.length; ++index) {
            de[index] = (char)(enValue[index] ^ keyValue[index % keyValue.length]);
        }
        String decrypted = new String(de);
        return decrypted;
    }

    public HoldClicker() {
        this.maxValue = new MaxValueSetting(this, decodedStrings[0], 8, 1, 20);
        this.minValue = new MinValueSetting(this, decodedStrings[1], 5, 1, 20);
        this.rightClick = new BooleanValue(decodedStrings[2], true);
        this.leftClick = new BooleanValue(decodedStrings[3], true);
        this.enabled = new BooleanValue(decodedStrings[4], false);
        this.rightDelay = RandomLongGenerator.computeRandomLong(this.minValue.get(), this.maxValue.get());
        this.leftDelay = RandomLongGenerator.computeRandomLong(this.minValue.get(), this.maxValue.get());
    }

    // Randomly shifts yaw and pitch while the module is clicking
    @EventTarget
    public void onUpdate(UpdateEvent event) {
        if (this.enabled.get().booleanValue()) {
            if (this.leftClick.get().booleanValue() && HoldClicker.mc.field_71474_y.field_74312_F.func_151470_d() || this.rightClick.get().booleanValue() && HoldClicker.mc.field_71474_y.field_74313_G.func_151470_d() && !HoldClicker.mc.field_71439_g.func_71039_bw()) {
                Random rand = new Random();
                boolean modifyYaw = rand.nextBoolean();
                boolean modifyPitch = rand.nextBoolean();
                boolean negateYaw = rand.nextBoolean();
                boolean negatePitch = rand.nextBoolean();
                if (modifyYaw) {
                    HoldClicker.mc.field_71439_g.field_70177_z += negateYaw ? -MathUtils.randomFloat(0.0f, 1.0f) : MathUtils.randomFloat(0.0f, 1.0f);
                }
                if (modifyPitch) {
                    HoldClicker.mc.field_71439_g.field_70125_A += negatePitch ? -MathUtils.randomFloat(0.0f, 1.0f) : MathUtils.randomFloat(0.0f, 1.0f);
                    if (HoldClicker.mc.field_71439_g.field_70125_A > 90.0f) {
                        HoldClicker.mc.field_71439_g.field_70125_A = 90.0f;
                    } else if (HoldClicker.mc.field_71439_g.field_70125_A < -90.0f) {
                        HoldClicker.mc.field_71439_g.field_70125_A = -90.0f;
                    }
                }
            }
        }
    }

    private static String subtractKey(String encrypted, String key) {
        long charTotal = 0L;
        char[] charArray = key.toCharArray();
        int n = charArray.length;
        int n2 = 0;
        while (n2 < n) {
            char c = charArray[n2];
            charTotal += (long)c;
            ++n2;
        }
        charTotal += (long)key.length();
        StringBuilder stringBuilder = new StringBuilder();
        char[] charArray2 = encrypted.toCharArray();
        int n3 = charArray2.length;
        int n4 = 0;
        while (n4 < n3) {
            char c = charArray2[n4];
            stringBuilder.append((char)((long)(c -= (char)charTotal) - (long)key.length()));
            ++n4;
        }
        return stringBuilder.toString();
    }

    @EventTarget
    public void onRender3D(RenderTickEvent event) {
            if (HoldClicker.mc.field_71474_y.field_74312_F.func_151470_d() && this.leftClick.get().booleanValue() && System.currentTimeMillis() - this.lastLeftClick >= this.leftDelay) {
                KeyBinding.func_74507_a(HoldClicker.mc.field_71474_y.field_74312_F.func_151463_i());
                this.lastLeftClick = System.currentTimeMillis();
                this.leftDelay = RandomLongGenerator.computeRandomLong(this.minValue.get(), this.maxValue.get());
            }
            if (HoldClicker.mc.field_71474_y.field_74313_G.func_151470_d() && !HoldClicker.mc.field_71439_g.func_71039_bw() && this.rightClick.get().booleanValue() && System.currentTimeMillis() - this.lastRightClick >= this.rightDelay) {
                KeyBinding.func_74507_a(HoldClicker.mc.field_71474_y.field_74313_G.func_151463_i());
                this.lastRightClick = System.currentTimeMillis();
                this.rightDelay = RandomLongGenerator.computeRandomLong(this.minValue.get(), this.maxValue.get());
            }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
