package META_INF.byCCBlueX.LiquidBounce;

/**
 * Owner of a string value (a ChatSyncTask) whose text, when not empty, is applied after each change and after the
 * config is read.
 */
public class EntryPoint {
    private final StringValue stringValue;
    String appliedValue;

    public EntryPoint(final String name, final String value) {
        this.stringValue = new ChatSyncTask(this, name, value);
    }

    static StringValue getStringValue(final EntryPoint owner) {
        return owner.stringValue;
    }

    static void applyValue(final EntryPoint owner, final String value) {
        owner.appliedValue = value;
    }
}
