package META_INF.byCCBlueX.LiquidBounce;

/**
 * Owner of a pair of int values kept in order: the maximum (an AboveLimitRule) stays at or above the value that
 * getMinimumValue gives, the minimum (a BelowLimitRule) at or below the value that getMaximumValue gives.
 */
public class ComparisonOperator {
    private final IntRangeValue minimum;
    private final IntRangeValue maximum;

    public ComparisonOperator(final String minimumName, final int minimum, final String maximumName, final int maximum,
                              final int lowest, final int highest) {
        this.minimum = new BelowLimitRule(this, minimumName, minimum, lowest, highest);
        this.maximum = new AboveLimitRule(this, maximumName, maximum, lowest, highest);
    }

    /** The minimum: the bound that the maximum keeps above. */
    static IntRangeValue getMinimumValue(final ComparisonOperator owner) {
        return owner.minimum;
    }

    /** The maximum: the bound that the minimum keeps below. */
    static IntRangeValue getMaximumValue(final ComparisonOperator owner) {
        return owner.maximum;
    }
}
