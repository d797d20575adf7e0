package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;

import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C0BPacketEntityAction;

@ModuleInfo(name = "\ue394\ue3c0\ue3b3\ue3b3\ue391\ue3af\ue3bb", description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u7212\u7214\u721b\u720a\u71c5\u7214\u721a\u7219\u71c5\u7214\u720b\u71c5\u721e\u7214\u721a\u7217\u71c5\u7207\u7214\u7209\u721e\u71d3", category = ModuleCategory.RENDER)
public class Freecam extends Module {

    private static String[] decryptedStrings;
    private static String[] encryptedParts;

    private final FloatValue speedValue = new FloatValue(decryptedStrings[0], 0.8f, 0.1f, 2f);
    private final BooleanValue flyValue = new BooleanValue(decryptedStrings[1], true);
    private final BooleanValue noClipValue = new BooleanValue(decryptedStrings[2], true);
    private EntityOtherPlayerMP fakePlayer = null;
    private double lastX;
    private double lastY;
    private double lastZ;

    @EventTarget
    public void onUpdate(UpdateEvent event) {
        if (noClipValue.getValue())
            mc.field_71439_g.field_70145_X = true;
        mc.field_71439_g.field_70143_R = 0f;

        if (flyValue.getValue()) {
            float speed = speedValue.getValue();

            mc.field_71439_g.field_70179_y = mc.field_71439_g.field_70181_x = mc.field_71439_g.field_70159_w = 0.0D;
            if (mc.field_71474_y.field_74314_A.func_151470_d())
                mc.field_71439_g.field_70181_x += speed;
            if (mc.field_71474_y.field_74311_E.func_151470_d())
                mc.field_71439_g.field_70181_x -= speed;
            MovementUtils.strafe(speed);

        }
    }

    @EventTarget
    public void onPacket(PacketEvent event) {
        final Packet<?> packet = event.getPacket();
        if(packet instanceof C03PacketPlayer || packet instanceof C0BPacketEntityAction)
            event.cancelEvent();
    }

    // The encoded value names are taken from the parts of this class's source file name.
    static {
        decryptedStrings = new String[3];
        encryptedParts = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205F", 6);
        decryptNames();
    }

    @Override
    public void onEnable() throws ClassCastException {
        if (mc.field_71439_g == null)
            return;

        lastX = mc.field_71439_g.field_70165_t;
        lastY = mc.field_71439_g.field_70163_u;
        lastZ = mc.field_71439_g.field_70161_v;

        fakePlayer = new EntityOtherPlayerMP(mc.field_71441_e, mc.field_71439_g.func_146103_bH());
        fakePlayer.func_71049_a(mc.field_71439_g, true);
        fakePlayer.field_70759_as = mc.field_71439_g.field_70759_as;
        fakePlayer.func_82149_j(mc.field_71439_g);

        mc.field_71441_e.func_73027_a(-1000, fakePlayer);

        if (noClipValue.getValue()) mc.field_71439_g.field_70145_X = true;
    }

    @Override
    public void onDisable() {
        if (mc.field_71439_g != null && fakePlayer != null) {
            mc.field_71439_g.func_70080_a(lastX, lastY, lastZ, mc.field_71439_g.field_70177_z, mc.field_71439_g.field_70125_A);
            mc.field_71441_e.func_73028_b(fakePlayer.func_145782_y());
            fakePlayer = null;
            mc.field_71439_g.field_70159_w = 0.0D;
            mc.field_71439_g.field_70181_x = 0.0D;
            mc.field_71439_g.field_70179_y = 0.0D;
        }
    }

    private static String xorDecrypt(final CharSequence s, final CharSequence charSequence) {
        final char[] charArray = s.toString().toCharArray();
        final char[] charArray2 = charSequence.toString().toCharArray();
        final char[] array = new char[charArray.length];
        int i = 0;
        while (i < charArray.length) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
            ++i;
        }
        return new String(array);
    }

    private static String xorDecryptString(final String s, final String s2) {
        final char[] charArray = s.toCharArray();
        final char[] charArray2 = s2.toCharArray();
        final char[] array = new char[charArray.length];
        int i = 0;
        while (i < charArray.length) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
            ++i;
        }
        return new String(array);
    }
    
    private static String shiftDecrypt(final String s, final String s2) {
        long n = 0L;
        final char[] charArray = s2.toCharArray();
        for (int length = charArray.length, i = 0; i < length; ++i) {
            n += charArray[i];
        }
        n += s2.length();
        final StringBuilder sb = new StringBuilder();
        final char[] charArray2 = s.toCharArray();
        for (int length2 = charArray2.length, j = 0; j < length2; ++j) {
            sb.append((char)(charArray2[j] - n - s2.length()));
        }
        return sb.toString();
    }
    
    private static void decryptNames() {
        final String part0 = encryptedParts[0];
        encryptedParts[0] = null;
        final String part1 = encryptedParts[1];
        encryptedParts[1] = null;
        decryptedStrings[0] = xorDecryptString(part0, part1);
        final String part2 = encryptedParts[2];
        encryptedParts[2] = null;
        final String part3 = encryptedParts[3];
        encryptedParts[3] = null;
        decryptedStrings[1] = xorDecrypt(part2, part3);
        final String part4 = encryptedParts[4];
        encryptedParts[4] = null;
        final String part5 = encryptedParts[5];
        encryptedParts[5] = null;
        decryptedStrings[2] = shiftDecrypt(part4, part5);
    }
}
