package META_INF.byCCBlueX.LiquidBounce;

/**
 * Owner of a pair of int values kept in order: the minimum (a LowerBoundClamp) stays at or below the value that
 * getMaximumValue gives, the maximum (an UpperBoundClamp) at or above the value that getMinimumValue gives.
 */
public class IntRangeModule {
    private final IntRangeValue minimum;
    private final IntRangeValue maximum;

    public IntRangeModule(final String minimumName, final int minimum, final String maximumName, final int maximum,
                          final int lowest, final int highest) {
        this.minimum = new LowerBoundClamp(this, minimumName, minimum, lowest, highest);
        this.maximum = new UpperBoundClamp(this, maximumName, maximum, lowest, highest);
    }

    /** The maximum: the bound that the minimum keeps below. */
    static IntRangeValue getMaximumValue(final IntRangeModule owner) {
        return owner.maximum;
    }

    /** The minimum: the bound that the maximum keeps above. */
    static IntRangeValue getMinimumValue(final IntRangeModule owner) {
        return owner.minimum;
    }
}
