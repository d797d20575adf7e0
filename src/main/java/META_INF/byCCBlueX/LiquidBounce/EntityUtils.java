package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Tests on the world's entities.
 */
public final class EntityUtils {
    /** Flags that the buttons of the click GUI's TargetsPanel panel switch. */
    public static boolean enabled;
    public static boolean soundEnabled;
    public static boolean toggled;
    public static boolean movementParticles;

    private EntityUtils() {
    }

    /** A selected entity that is alive. */
    public static boolean isEnemy(final Entity entity, final boolean canAttackCheck) {
        return isSelected(entity, true);
    }

    /** No rule of the client marks an entity as a bot. */
    public static boolean isBot(final Entity entity) {
        return false;
    }

    /** A selected entity; with aliveCheck it must also be alive. */
    public static boolean isValidTarget(final Entity entity, final boolean aliveCheck) {
        return isSelected(entity, aliveCheck);
    }

    /**
     * A living entity other than the player whose kind the target command has switched on: players, animals, or
     * mobs (every other living entity); an invisible one only while invisible targets are on. With aliveCheck it
     * must also be alive.
     */
    public static boolean isSelected(final Entity entity, final boolean aliveCheck) {
        if (!(entity instanceof EntityLivingBase) || entity == Module.mc.field_71439_g || (aliveCheck && !entity.func_70089_S())
                || (entity.func_82150_aj() && !TargetFilter.invisible)) {
            return false;
        }
        return entity instanceof EntityPlayer ? TargetFilter.players
                : entity instanceof EntityAnimal ? TargetFilter.animals : TargetFilter.mobs;
    }
}
