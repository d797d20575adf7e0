package META_INF.byCCBlueX.LiquidBounce;

/**
 * The player's jump: its upward motion, which listeners may change, or cancel the jump.
 */
public final class JumpEvent extends CancellableEvent {
    private float motion;

    public JumpEvent(final float motion) {
        this.motion = motion;
    }

    public float getMotion() {
        return this.motion;
    }

    public void setMotion(final float motion) {
        this.motion = motion;
    }
}
