package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.util.Vec3;

/**
 * A point to look at and the rotation that looks at it.
 */
public final class VecRotation {
    private final Vec3 vec;
    private final Rotation rotation;

    public VecRotation(final Vec3 vec, final Rotation rotation) {
        this.vec = vec;
        this.rotation = rotation;
    }

    public Vec3 getVec() {
        return this.vec;
    }

    public Rotation getRotation() {
        return this.rotation;
    }
}
