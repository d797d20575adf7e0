package META_INF.byCCBlueX.LiquidBounce;

public class IntValue extends IntRangeValue {

    public IntValue(final String name, final int value) throws ClassNotFoundException, RuntimeException, Throwable, IndexOutOfBoundsException, Exception {
        super(name, value, 1, 197);
    }
}
