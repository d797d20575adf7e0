package META_INF.byCCBlueX.LiquidBounce;

public enum EventState {
    PRE, POST
}
