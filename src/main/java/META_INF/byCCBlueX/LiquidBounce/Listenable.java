package META_INF.byCCBlueX.LiquidBounce;

/**
 * A listener that decides itself whether it gets events at the moment.
 */
public interface Listenable {
    boolean handleEvents();
}
