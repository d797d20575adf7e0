package META_INF.byCCBlueX.LiquidBounce;

/**
 * The player's move: the distances the game is about to move the player by. Listeners may change them; the game
 * then moves the player by the event's values.
 */
public final class MoveEvent extends BaseEvent {
    private double x;
    private double y;
    private double z;
    /** The move stops at a block's edge while on the ground, as a sneaking player's does. */
    public boolean safeWalk;

    public MoveEvent(final double x, final double y, final double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    public void setX(final double x) {
        this.x = x;
    }

    public void setY(final double y) {
        this.y = y;
    }

    public void setZ(final double z) {
        this.z = z;
    }
}
