package META_INF.byCCBlueX.LiquidBounce;

/**
 * Called when the game's session (the signed-in account) changes.
 */
public class SessionEvent extends BaseEvent {
}
