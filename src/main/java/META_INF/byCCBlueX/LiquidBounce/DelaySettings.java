/*
 * Holds two ordered pairs of int settings, a value pair and a bound pair, plus the last random
 * delay drawn for each pair. The four setting objects are given this owner when they are built.
 * The static accessors take the owner as a parameter, which gives those objects a path to the
 * other settings and to the two random fields.
 */
package META_INF.byCCBlueX.LiquidBounce;

/**
 * Two pairs of int values (milliseconds), each kept in order; after a change of a pair, a new random delay is drawn
 * between its minimum and maximum.
 */
public class DelaySettings {
    private final IntValue minimumValue;
    private final IntValue maximumValue;
    private final IntValue minimumBound;
    private final IntValue maximumBound;
    /**
     * Written through setRandomValue; randomBoundValue is its counterpart, set by
     * setRandomBoundValue.
     */
    long randomValue;
    long randomBoundValue;

    public DelaySettings(final String minimumName, final String maximumName, final int minimum, final int maximum,
                         final String minimumBoundName, final String maximumBoundName, final int minimumBound,
                         final int maximumBound, final int lowest, final int highest) {
        // Each setting receives this owner before the constructor ends, so its constructor must
        // not read settings assigned later: while the maximum is being built, getMinimumValue
        // still returns null.
        this.maximumValue = new DelayMaxValue(this, maximumName, maximum, lowest, highest);
        this.minimumValue = new DelayMinValue(this, minimumName, minimum, lowest, highest);
        this.maximumBound = new DelayMaxBoundValue(this, maximumBoundName, maximumBound, lowest, highest);
        this.minimumBound = new DelayMinBoundValue(this, minimumBoundName, minimumBound, lowest, highest);
    }

    static IntValue getMinimumValue(final DelaySettings owner) {
        return owner.minimumValue;
    }

    static IntValue getMaximumValue(final DelaySettings owner) {
        return owner.maximumValue;
    }

    static IntValue getMinimumBound(final DelaySettings owner) {
        return owner.minimumBound;
    }

    static IntValue getMaximumBound(final DelaySettings owner) {
        return owner.maximumBound;
    }

    static void setRandomValue(final DelaySettings owner, final long randomValue) {
        owner.randomValue = randomValue;
    }

    static void setRandomBoundValue(final DelaySettings owner, final long randomBoundValue) {
        owner.randomBoundValue = randomBoundValue;
    }
}
