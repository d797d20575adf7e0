package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

/**
 * Searches the player's inventory by container slot: 9-35 the main inventory, 36-44 the hotbar.
 */
public final class InventoryUtils {
    private static final Minecraft mc = Minecraft.func_71410_x();

    private InventoryUtils() {
    }

    public static int findItemSlot(final int startSlot, final int endSlot, final Item item) {
        for (int i = startSlot; i < endSlot; i++) {
            final ItemStack stack = mc.field_71439_g.field_71069_bz.func_75139_a(i).func_75211_c();
            if (stack != null && stack.func_77973_b() == item) {
                return i;
            }
        }
        return -1;
    }

    public static boolean hasEmptySlot() {
        for (int i = 36; i < 45; i++) {
            if (mc.field_71439_g.field_71069_bz.func_75139_a(i).func_75211_c() == null) {
                return true;
            }
        }
        return false;
    }

    public static int findBlockSlot() {
        for (int i = 36; i < 45; i++) {
            final ItemStack stack = mc.field_71439_g.field_71069_bz.func_75139_a(i).func_75211_c();
            if (stack != null && stack.func_77973_b() instanceof ItemBlock) {
                return i;
            }
        }
        return -1;
    }
}
