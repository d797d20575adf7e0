/*
 * A float setting that stores a minimum and a maximum and returns them to callers. fromJson takes
 * any JSON primitive as the new value; an object, an array or a JSON null leaves the value
 * unchanged.
 */
package META_INF.byCCBlueX.LiquidBounce;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class FloatValue extends ConfigValue<Float> {
    private final float minimum;
    private final float maximum;

    public FloatValue(final String name, final float value, final float minimum, final float maximum) {
        super(name, value);
        this.minimum = minimum;
        this.maximum = maximum;
    }

    @Override
    public JsonElement toJson() {
        return new JsonPrimitive(this.value);
    }

    @Override
    public void fromJson(final JsonElement element) {
        if (element.isJsonPrimitive()) {
            this.value = element.getAsFloat();
        }
    }

    public float getMinimum() {
        return this.minimum;
    }

    public float getMaximum() {
        return this.maximum;
    }
}
