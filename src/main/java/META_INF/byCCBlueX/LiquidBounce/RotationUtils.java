package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;

/**
 * A listener of the client's event bus: keeps the rotation last sent to the server and puts the
 * rotation a module asked for into the player's next rotation packet.
 */
public class RotationUtils implements Listenable {
    private static final Minecraft mc = Minecraft.func_71410_x();

    /** The rotation last sent to the server. */
    public static Rotation rotation = new Rotation(0.0F, 0.0F);
    /** The rotation to send with the next rotation packet, or null. */
    public static Rotation targetRotation;
    /** A module sends its own rotation packets: they go out as they are. */
    public static boolean isRotating;
    private static boolean keepRotation;

    /** Looks at the centre of the block from the player's eyes, and makes that the rotation to send. */
    public static VecRotation faceBlock(final BlockPos pos) {
        if (pos == null) {
            return null;
        }
        final Vec3 eyes = mc.field_71439_g.func_174824_e(1.0F);
        final Vec3 vec = new Vec3(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5);
        final double diffX = vec.field_72450_a - eyes.field_72450_a;
        final double diffY = vec.field_72448_b - eyes.field_72448_b;
        final double diffZ = vec.field_72449_c - eyes.field_72449_c;
        final float yaw = MathHelper.func_76142_g((float) Math.toDegrees(Math.atan2(diffZ, diffX)) - 90.0F);
        final float pitch = MathHelper.func_76142_g((float) -Math.toDegrees(Math.atan2(diffY, Math.sqrt(diffX * diffX + diffZ * diffZ))));
        targetRotation = new Rotation(yaw, pitch);
        return new VecRotation(vec, targetRotation);
    }

    /** Keeps the rotation to send past this tick. */
    public static void keepCurrentRotation() {
        keepRotation = true;
    }

    /** The angle between the given rotation and the one last sent. */
    public static double getRotationDifference(final Rotation other) {
        final float yaw = MathHelper.func_76142_g(other.getYaw() - rotation.getYaw());
        final float pitch = other.getPitch() - rotation.getPitch();
        return Math.hypot(yaw, pitch);
    }

    @EventTarget
    public void onPacket(final PacketEvent event) {
        final Packet<?> packet = event.getPacket();
        if (packet instanceof C03PacketPlayer && ((C03PacketPlayer) packet).field_149481_i) {
            final C03PacketPlayer playerPacket = (C03PacketPlayer) packet;
            if (targetRotation != null && !isRotating) {
                playerPacket.field_149476_e = targetRotation.getYaw();
                playerPacket.field_149473_f = targetRotation.getPitch();
            }
            rotation = new Rotation(playerPacket.field_149476_e, playerPacket.field_149473_f);
        }
    }

    /** The player's own rotation while it faces the rotation to send, or null. */
    private static float[] playerRotation;

    /**
     * The game sends a rotation only when the player turned: once the modules' pre-motion handlers have run (this
     * listener is subscribed after them), the player faces the rotation to send until the post motion.
     */
    public static final Object FACING = new Object() {
        @EventTarget
        public void onMotion(final MotionEvent event) {
            if (event.getEventState() == EventState.PRE && targetRotation != null && !isRotating) {
                playerRotation = new float[]{mc.field_71439_g.field_70177_z, mc.field_71439_g.field_70125_A};
                mc.field_71439_g.field_70177_z = targetRotation.getYaw();
                mc.field_71439_g.field_70125_A = targetRotation.getPitch();
            }
        }
    };

    @EventTarget
    public void onMotion(final MotionEvent event) {
        if (event.getEventState() == EventState.POST) {
            if (playerRotation != null) {
                mc.field_71439_g.field_70177_z = playerRotation[0];
                mc.field_71439_g.field_70125_A = playerRotation[1];
                playerRotation = null;
            }
            if (!keepRotation) {
                targetRotation = null;
            }
            keepRotation = false;
        }
    }

    @Override
    public boolean handleEvents() {
        return true;
    }
}
