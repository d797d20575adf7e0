package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/**
 * Tests on the world's entities.
 */
public final class EntityUtils {
    /** Flags that the buttons of the click GUI's LoadedEntries panel switch. */
    public static boolean enabled;
    public static boolean soundEnabled;
    public static boolean toggled;
    public static boolean movementParticles;

    private EntityUtils() {
    }

    /** A living entity other than the player that is alive. */
    public static boolean isEnemy(final Entity entity, final boolean canAttackCheck) {
        return entity instanceof EntityLivingBase && entity != Module.mc.field_71439_g && ((EntityLivingBase) entity).func_70089_S();
    }

    /** No rule of the client marks an entity as a bot. */
    public static boolean isBot(final Entity entity) {
        return false;
    }

    /**
     * A living entity other than the player; with aliveCheck it must also be alive.
     */
    public static boolean isValidTarget(final Entity entity, final boolean aliveCheck) {
        return entity instanceof EntityLivingBase && entity != Module.mc.field_71439_g && (!aliveCheck || entity.func_70089_S());
    }
}
