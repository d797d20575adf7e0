package META_INF.byCCBlueX.LiquidBounce;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/**
 * An int value with its bounds; subclasses hear of every change through onValueChanged.
 */
public class IntRangeValue extends ConfigValue<Integer> {
    private final int minimum;
    private final int maximum;

    public IntRangeValue(final String name, final int value, final int minimum, final int maximum) {
        super(name, value);
        this.minimum = minimum;
        this.maximum = maximum;
    }

    @Override
    public void set(final Integer value) {
        final Integer oldValue = this.getValue();
        this.setValue(value);
        this.afterChange(oldValue, value);
    }

    @Override
    protected void afterChange(final Integer oldValue, final Integer newValue) {
        this.onValueChanged((Object) oldValue, (Object) newValue);
    }

    protected void onValueChanged(final Object oldValue, final Object newValue) {
        this.onValueChanged((Integer) oldValue, (Integer) newValue);
    }

    protected void onValueChanged(final Integer oldValue, final Integer newValue) {
    }

    @Override
    public JsonElement toJson() {
        return new JsonPrimitive(this.value);
    }

    @Override
    public void fromJson(final JsonElement element) {
        if (element.isJsonPrimitive()) {
            this.value = element.getAsInt();
        }
    }

    public int getMinimum() {
        return this.minimum;
    }

    public int getMaximum() {
        return this.maximum;
    }
}
