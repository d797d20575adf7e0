package META_INF.byCCBlueX.LiquidBounce;

/**
 * An int value with its minimum and maximum.
 */
public class IntRangeValue extends IntValue {
    public IntRangeValue(final String name, final int value, final int minimum, final int maximum) {
        super(name, value, minimum, maximum);
    }
}
