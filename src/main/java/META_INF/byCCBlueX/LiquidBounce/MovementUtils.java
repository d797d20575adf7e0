package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;

/**
 * The player's horizontal movement: its speed and direction from the movement input.
 */
public final class MovementUtils {
    private static final Minecraft mc = Minecraft.func_71410_x();

    private MovementUtils() {
    }

    /** Moves the player the given distance along the way it faces, at the same height. */
    public static void moveForward(final double length) {
        final double yaw = Math.toRadians(mc.field_71439_g.field_70177_z);
        mc.field_71439_g.func_70107_b(mc.field_71439_g.field_70165_t - Math.sin(yaw) * length, mc.field_71439_g.field_70163_u,
                mc.field_71439_g.field_70161_v + Math.cos(yaw) * length);
    }

    public static boolean hasMovementInput() {
        return mc.field_71439_g != null && (mc.field_71439_g.field_71158_b.field_78900_b != 0F
                || mc.field_71439_g.field_71158_b.field_78902_a != 0F);
    }

    public static boolean isMoving() {
        return hasMovementInput();
    }

    public static float getSpeed() {
        return (float) Math.sqrt(mc.field_71439_g.field_70159_w * mc.field_71439_g.field_70159_w
                + mc.field_71439_g.field_70179_y * mc.field_71439_g.field_70179_y);
    }

    public static void strafe() {
        strafe(getSpeed());
    }

    /** Sets the horizontal motion to the given speed in the direction of the movement input. */
    public static void strafe(final float speed) {
        if (!isMoving()) {
            return;
        }
        final double direction = getDirection();
        mc.field_71439_g.field_70159_w = -Math.sin(direction) * speed;
        mc.field_71439_g.field_70179_y = Math.cos(direction) * speed;
    }

    public static void setSpeed(final float speed) {
        strafe(speed);
    }

    public static void stopMoving() {
        mc.field_71439_g.field_70159_w = 0.0;
        mc.field_71439_g.field_70179_y = 0.0;
    }

    public static void resetMovement() {
        stopMoving();
    }

    /** The direction of the movement input, in radians, from the player's yaw. */
    public static double getDirection() {
        final EntityPlayerSP player = mc.field_71439_g;
        float yaw = player.field_70177_z;
        final float forward = player.field_71158_b.field_78900_b;
        final float strafe = player.field_71158_b.field_78902_a;
        if (forward < 0F) {
            yaw += 180F;
        }
        float multiplier = 1F;
        if (forward < 0F) {
            multiplier = -0.5F;
        } else if (forward > 0F) {
            multiplier = 0.5F;
        }
        if (strafe > 0F) {
            yaw -= 90F * multiplier;
        }
        if (strafe < 0F) {
            yaw += 90F * multiplier;
        }
        return Math.toRadians(yaw);
    }

    /** The per-tick horizontal movement: the current speed along the direction of the movement input. */
    public static void applyMovement() {
        strafe();
    }
}
