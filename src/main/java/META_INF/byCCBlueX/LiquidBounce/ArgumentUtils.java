package META_INF.byCCBlueX.LiquidBounce;

/**
 * Helpers for a command's arguments.
 */
public final class ArgumentUtils {
    private ArgumentUtils() {
    }

    /** The arguments from the given index on, joined with spaces. */
    public static String joinFrom(final String[] args, final int start) {
        final StringBuilder builder = new StringBuilder();
        for (int i = start; i < args.length; i++) {
            if (i > start) {
                builder.append(' ');
            }
            builder.append(args[i]);
        }
        return builder.toString();
    }
}
