package META_INF.byCCBlueX.LiquidBounce;

/**
 * A listener of the client's event bus.
 */
public class RotationUtils {
    /** The rotation a module wants sent to the server, or null. */
    public static Rotation targetRotation;

    /** The angle between the given rotation and the target rotation. */
    public static double getRotationDifference(final Rotation rotation) {
        final float yaw = ((rotation.getYaw() - targetRotation.getYaw()) % 360F + 540F) % 360F - 180F;
        return Math.hypot(yaw, rotation.getPitch() - targetRotation.getPitch());
    }
}
