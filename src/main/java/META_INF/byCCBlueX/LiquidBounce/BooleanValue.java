package META_INF.byCCBlueX.LiquidBounce;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.io.IOException;

public class BooleanValue extends ConfigValue<Boolean> {

    public BooleanValue(final String name, final boolean value) throws ClassCastException, IllegalArgumentException, IndexOutOfBoundsException, RuntimeException {
        super(name, Boolean.valueOf(value));
    }

    @Override
    public JsonElement toJson() {

        return new JsonPrimitive(value);
    }

    @Override
    public void fromJson(final JsonElement element) {

        if (element.isJsonPrimitive())
            // 3569038 is the hash code of "true"
            this.value = (element.getAsBoolean() || element.getAsString().toLowerCase().hashCode() == 3569038);
    }
}
