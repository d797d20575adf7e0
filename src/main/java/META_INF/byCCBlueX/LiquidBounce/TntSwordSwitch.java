package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;

@ModuleInfo(name = "\ue3a2\ue39c\ue3a2\ue390\ue3ba\ue3bd\ue3b1\ue3b9", description = "\u71e6\u721a\u7219\u7214\u7212\u7206\u7219\u720e\u7208\u7206\u7211\u7211\u721e\u71c5\u7207\u7211\u7214\u7208\u7210\u7218\u71c5\u721c\u720e\u7219\u720d\u71c5\u721e\u7214\u721a\u7217\u71c5\u7218\u721c\u7214\u7217\u7209\u71c5\u721c\u720d\u720a\u7213\u71c5\u71f9\u71f3\u71f9\u71c5\u7206\u7217\u7214\u721a\u7213\u7209\u71c5\u721e\u7214\u721a\u71c5\u720a\u721d\u7215\u7211\u7214\u7209\u720a\u7218\u71d3", category = ModuleCategory.COMBAT)
public class TntSwordSwitch extends Module {

    private final IntValue fuseTicksValue = new IntValue(strings[0x0], 10, 0, 80);
    private final FloatValue rangeValue = new FloatValue(strings[0x1], 9F, 1F, 20F);
    private final BooleanValue swordSwitchValue = new BooleanValue(strings[0x2], true);

    private boolean useKeyPressed;

    private static String[] strings;
    private static String[] tempStrings;

    static {
        Exception exception = new Exception();
        StackTraceElement stackTraceElement = exception.getStackTrace()[0];
        String className = stackTraceElement.getFileName();

        // The source file name carries the encrypted strings and their keys, separated by U+205F
        String[] sep = StringTable.split(className, "\u205f", 6);

        TntSwordSwitch.tempStrings = sep;
        TntSwordSwitch.strings = new String[3];

        TntSwordSwitch.decryptStrings();

        TntSwordSwitch.reverseStrings();
    }

    private static String decryptString(String str, String key) {
        final char[] keyC = key.toCharArray();

        final StringBuilder decrypted = new StringBuilder();

        for (int i = 0x0; i < str.length(); i++) {

            char ch = (char) (str.charAt(i) ^ keyC[i % keyC.length]);
            decrypted.append(ch);
        }

        final String result = decrypted.toString();

        return result;
    }

    public static void reverseStrings() {
        String[] reversed = new String[strings.length];
        for (int i = 0x0, j = strings.length - 0x1; j >= 0x0; i++, j--) {
            reversed[i] = strings[j];
        }
        strings = reversed;
    }
    @EventTarget
    public void onUpdate(MotionEvent event) {
        final EntityPlayerSP player = mc.field_71439_g;
        final WorldClient world = mc.field_71441_e;

        for (Entity entity : world.field_72996_f) {
            if (entity instanceof EntityTNTPrimed) {
                if (player.func_70032_d(entity) <= rangeValue.get()) {
                    EntityTNTPrimed tnt = (EntityTNTPrimed) entity;

                    if (tnt.field_70516_a <= fuseTicksValue.get()) {

                        if (swordSwitchValue.get()) {
                            int slot = -0x1;
                            float damage = 1.0f;

                            for (int i = 0x0; i < 0x9; ++i) {
                                final ItemStack stack = mc.field_71439_g.field_71071_by.func_70301_a(i);
                                if (stack != null && stack.func_77973_b() instanceof ItemSword) {
                                    final ItemSword sword = (ItemSword) stack.func_77973_b();
                                    final float swordDamage = sword.func_150931_i() + 4.0F;
                                    if (swordDamage > damage) {
                                        damage = swordDamage;
                                        slot = i;
                                    }
                                }
                            }

                            if (slot != -0x1 && (slot != mc.field_71439_g.field_71071_by.field_70461_c)) {
                                mc.field_71439_g.field_71071_by.field_70461_c = slot;
                                mc.field_71442_b.func_78765_e();
                            }
                        }
                        if (mc.field_71439_g.func_70694_bm() != null && mc.field_71439_g.func_70694_bm().func_77973_b() instanceof ItemSword) {
                            mc.field_71474_y.field_74313_G.field_74513_e = true;
                            useKeyPressed = true;

                        }
                        // Only the first matching TNT is handled per event
                        return;
                    }
                }
            }
        }

        if (useKeyPressed) {
            if (!GameSettings.func_100015_a(mc.field_71474_y.field_74313_G)) {
                mc.field_71474_y.field_74313_G.field_74513_e = false;
                useKeyPressed = false;


            }

        }
    }

    @Override
    public void onDisable() {
        if (useKeyPressed && !GameSettings.func_100015_a(mc.field_71474_y.field_74313_G)) {
            mc.field_71474_y.field_74313_G.field_74513_e = false;
        }
        useKeyPressed = false;
    }

    private static void decryptStrings() {
        String[] strings = TntSwordSwitch.strings;

        strings[0x2] = (TntSwordSwitch.xorCipher(TntSwordSwitch.tempStrings[0x0], TntSwordSwitch.tempStrings[0x1]));
        TntSwordSwitch.tempStrings[0x0] = TntSwordSwitch.tempStrings[0x1] = null;
        strings[0x1] = (TntSwordSwitch.xorCipher(TntSwordSwitch.tempStrings[0x2], TntSwordSwitch.tempStrings[0x3]));
        TntSwordSwitch.tempStrings[0x2] = TntSwordSwitch.tempStrings[0x3] = null;

        strings[0x0] = (TntSwordSwitch.decryptString(TntSwordSwitch.tempStrings[0x4], TntSwordSwitch.tempStrings[0x5]));
        TntSwordSwitch.tempStrings[0x4] = TntSwordSwitch.tempStrings[0x5] = null;
    }

    private static String xorCipher(CharSequence str, CharSequence key) {
        final char[] strC = str.toString().toCharArray();
        final char[] keyC = key.toString().toCharArray();

        char[] encrypted = new char[strC.length];

        for (int i = 0x0; i < strC.length; i++) {
            encrypted[i] = (char) (strC[i] ^ keyC[i % keyC.length]);
        }

        return new String(encrypted);
    }
}
