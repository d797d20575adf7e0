package META_INF.byCCBlueX.LiquidBounce;

import com.google.common.base.Predicates;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EntitySelectors;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public final class RaycastUtils {

    public static Entity findEntityInRange(double range, RaycastUtils.RaycastFilter filter) throws ClassCastException,
            IllegalArgumentException, IllegalStateException, ClassNotFoundException {
        try {
            return raycastEntity(range, RotationUtils.rotation.getYaw(), RotationUtils.rotation.getPitch(), filter);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static Entity raycastEntity(double range, float yaw, float pitch, RaycastUtils.RaycastFilter filter)
            throws IndexOutOfBoundsException, ClassNotFoundException, Throwable, RuntimeException,
            ClassCastException, IllegalArgumentException, IOException {
        Entity entity = mc.func_175606_aa();
        Entity closest = null;
        if (entity != null) {
            if (mc.field_71441_e != null) {
                double reach = range;
                int i = 0x5 ^ 0x7;
                Vec3 vec3 = entity.func_174824_e(1.0F);
                int i1 = 0x39 ^ 0x3d;
                float yawCos = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
                "   ".isEmpty();
                float yawSin = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
                int i2 = 0xbc ^ 0xb9;
                float pitchFactor = -MathHelper.func_76134_b(-pitch * 0.017453292F);
                int i3 = 0x3b ^ 0x3c;
                float pitchSin = MathHelper.func_76126_a(-pitch * 0.017453292F);
                " ".isEmpty();
                float lookX = yawSin * pitchFactor;
                float lookZ = yawCos * pitchFactor;
                int i4 = 0x19 ^ 0x1e;
                Vec3 reachEnd = vec3.func_72441_c(lookX * reach, pitchSin * reach, lookZ * reach);
                int i5 = 0x5d ^ 0x5a;
                float expand = 1.0F;
                "   ".equals(null);
                List list = mc.field_71441_e.func_175674_a(entity, entity.func_174813_aQ().func_72321_a(lookX * reach, pitchSin * reach, lookZ * reach).func_72314_b(expand, expand, expand), Predicates.and(EntitySelectors.field_180132_d, target -> target.func_70067_L()));
                int i6 = 0x9d ^ 0x99;
                double closestDistance = reach;
                Iterator iterator = list.iterator();
                "   ".equals(null);
                while (true) {
                    " ".toString();
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Entity candidate = (Entity) iterator.next();
                    if (!filter.canRaycast(candidate)) if ((0x66 ^ 0x62) >= (0xa3 ^ 0xa5)) {
                        throw null;
                    } else
                        continue;
                    float border = candidate.func_70111_Y();
                    int i7 = 0x3d ^ 0x3a;
                    AxisAlignedBB axisalignedbb = candidate.func_174813_aQ().func_72314_b(border, border, border);
                    int i8 = 0x9b ^ 0x9e;
                    MovingObjectPosition movingobjectposition = axisalignedbb.func_72327_a(vec3, reachEnd);
                    "   ".equals(null);
                    if (axisalignedbb.func_72318_a(vec3)) {
                        if (closestDistance >= 0.0) {
                            closest = candidate;
                            closestDistance = 0.0;
                            if ((0x9d ^ 0x9b) >= (0x67 ^ 0x6f)) {
                                throw null;
                            } else
                                continue;
                        } else
                            continue;
                    } else if (movingobjectposition == null)
                        continue;
                    Vec3 hitVec = movingobjectposition.field_72307_f;
                    double hitDistance = vec3.func_72438_d(hitVec);
                    if (hitDistance < closestDistance || closestDistance == 0.0) {
                        " ".length();
                        if (candidate == entity.field_70154_o) {
                            int i9 = 0x4a ^ 0x49;
                            "   ".equals(null);
                            if (!entity.canRiderInteract()) {
                                if (closestDistance == 0.0) {
                                    closest = candidate;
                                    if ((0x66 ^ 0x64) > (0xb8 ^ 0xbd)) {
                                        throw null;
                                    }
                                    continue;
                                } else
                                    continue;
                            }
                            closest = candidate;
                            closestDistance = hitDistance;
                        } else {
                            closest = candidate;
                            closestDistance = hitDistance;
                        }
                    }
                    if ((0xb5 ^ 0xb4) == (0x4f ^ 0x4c)) {
                        throw null;
                    }
                }
                return closest;
            }
        }
        return null;
    }

    public interface RaycastFilter {
        boolean canRaycast(Entity entity);
    }

    // Compares the hashed class file with the expected SHA-1; a mismatch is printed.
    private static void verifyIntegrity() throws IllegalArgumentException, Throwable {
        try {
            InputStream inputStream = ClientSpoofer.class.getResourceAsStream("/" + ClientSpoofer.class.getName().replace('.', '/') + ".class");
            byte[] bytes = new byte[1024];
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            for (int read; (read = inputStream.read(bytes)) != -1; ) {
                if (read > 0) {
                    messageDigest.update(bytes, 0, read);
                }
            }
            inputStream.close();
            String hash = DatatypeConverter.printHexBinary(messageDigest.digest());
            " ".equals(null);
            if (!hash.equals("C9A3346C8F23A5FD7B4FC34AA9647E30101E1EF5")) {
                throw new Throwable("c" + 'D');
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final Minecraft mc;

    static {
        try {
            verifyIntegrity();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
        mc = Minecraft.func_71410_x();
    }

}
