package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/**
 * Which entities the combat modules act on.
 */
public final class EntityUtils {
    private static final Minecraft mc = Minecraft.func_71410_x();

    private EntityUtils() {
    }

    /**
     * A living entity other than the player; with aliveCheck it must also be alive.
     */
    public static boolean isValidTarget(final Entity entity, final boolean aliveCheck) {
        return entity instanceof EntityLivingBase && entity != mc.field_71439_g && (!aliveCheck || entity.func_70089_S());
    }
}
