package META_INF.byCCBlueX.LiquidBounce;

/**
 * Owner of a pair of int values kept in order: the maximum never goes below the minimum, nor the minimum above the
 * maximum.
 */
public class IntComparison {
    private final IntValue minValue;
    private final IntValue maxValue;

    public IntComparison(final String minName, final int minValue, final String maxName, final int maxValue,
                         final int lowest, final int highest) {
        this.minValue = new IntComparisonMinValue(this, minName, minValue, lowest, highest);
        this.maxValue = new IntComparisonMaxValue(this, maxName, maxValue, lowest, highest);
    }

    static IntValue getMinValue(final IntComparison owner) {
        return owner.minValue;
    }

    static IntValue getMaxValue(final IntComparison owner) {
        return owner.maxValue;
    }
}
