package META_INF.byCCBlueX.LiquidBounce;

/**
 * The stages of a notification: sliding in, shown, sliding out, gone.
 */
public enum AnimationState {
    ENTER, HOLD, EXIT, REMOVE
}
