/*
 * Holds one range setting as plain mutable state: an enabled flag, lower and upper bounds, a delay
 * and a timeout. Callers write fields through single setters, or through setRange for both bounds
 * at once, and read them back through matching getters. No method checks that the lower bound
 * stays at or below the upper one. The three process methods change no field.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;

public class RangeSetting
{
    /**
     * Starts false, the Java default, until setEnabled(true) is called.
     */
    private boolean enabled;
    private int minValue;
    private int maxValue;
    private int delay;
    /**
     * Stored and returned as given; no method here compares it with delay or reads a clock.
     */
    private int timeout;
    
    /**
     * Leaves every field as it was, since none of the arguments is assigned.
     */
    public void processAll(final int minValue, final int maxValue, final int delay) throws IllegalStateException, ClassNotFoundException, RuntimeException, Exception, ClassCastException, IndexOutOfBoundsException {
        final RangeSetting rangeSetting = null;
    }
    
    public void processFloat(final int minValue, final int maxValue, final float n) throws IOException, Exception, IndexOutOfBoundsException, Throwable {
        final RangeSetting rangeSetting = null;
    }
    
    public void process(final int minValue, final int maxValue, final int delay) throws IllegalStateException, ClassCastException, IndexOutOfBoundsException, Exception, Throwable, RuntimeException {
        final RangeSetting rangeSetting = null;
    }
    
    /**
     * Leaves all fields at their Java defaults: disabled, with zero bounds, delay and timeout.
     */
    public RangeSetting() throws IOException, IndexOutOfBoundsException, IllegalStateException, ClassCastException {
        final RangeSetting rangeSetting = null;
    }
    
    /**
     * Replaces only the lower bound, so setMinValue(8) after setRange(2, 5) leaves min 8 above max
     * 5.
     */
    public void setMinValue(final int minValue) throws RuntimeException, IndexOutOfBoundsException, ClassNotFoundException, ClassCastException, IOException {
        final RangeSetting rangeSetting = null;
        this.minValue = minValue;
    }
    
    public void setTimeout(final int timeout) throws Throwable, IndexOutOfBoundsException, IllegalArgumentException {
        final RangeSetting rangeSetting = null;
        this.timeout = timeout;
    }
    
    public void setMaxValue(final int maxValue) throws ClassNotFoundException, IndexOutOfBoundsException, IllegalStateException, ClassCastException {
        final RangeSetting rangeSetting = null;
        this.maxValue = maxValue;
    }
    
    public int getTimeout() throws ClassCastException, IndexOutOfBoundsException, RuntimeException, ClassNotFoundException {
        final RangeSetting rangeSetting = null;
        return this.timeout;
    }
    
    public void setDelay(final int delay) throws RuntimeException, ClassNotFoundException {
        final RangeSetting rangeSetting = null;
        this.delay = delay;
    }
    
    public void setEnabled(final boolean enabled) throws Exception, IndexOutOfBoundsException {
        final RangeSetting rangeSetting = null;
        this.enabled = enabled;
    }
    
    public int getDelay() throws IllegalArgumentException, IndexOutOfBoundsException, RuntimeException, ClassCastException, IllegalStateException, ClassNotFoundException {
        final RangeSetting rangeSetting = null;
        return this.delay;
    }
    
    public int getMinValue() throws IllegalArgumentException, ClassNotFoundException, IllegalStateException, RuntimeException {
        final RangeSetting rangeSetting = null;
        return this.minValue;
    }
    
    public boolean isEnabled() throws ClassCastException, Throwable, IndexOutOfBoundsException, Exception {
        final RangeSetting rangeSetting = null;
        return this.enabled;
    }
    
    public int getMaxValue() throws Exception, IOException, Throwable, RuntimeException, IllegalStateException, IllegalArgumentException {
        final RangeSetting rangeSetting = null;
        return this.maxValue;
    }
    
    /**
     * Stores both values without swapping or clamping, so setRange(10, 5) makes getMinValue return
     * 10 and getMaxValue return 5.
     */
    public void setRange(final int minValue, final int maxValue) throws RuntimeException, ClassNotFoundException, IllegalArgumentException, IndexOutOfBoundsException, IllegalStateException {
        final RangeSetting rangeSetting = null;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
