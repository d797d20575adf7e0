/*
 * Names the two phases an event can be sent in; each phase carries its name as a string, which
 * getStateName returns.
 */
package META_INF.byCCBlueX.LiquidBounce;

public enum EventState {
    PRE("PRE"), POST("POST");

    private final String stateName;

    EventState(final String stateName) {
        this.stateName = stateName;
    }

    public String getStateName() {
        return this.stateName;
    }
}
