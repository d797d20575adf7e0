package META_INF.byCCBlueX.LiquidBounce;

/**
 * Helpers for the arguments of chat commands.
 */
public final class ArgumentUtils {
    private ArgumentUtils() {
    }

    /** The arguments from index start on, joined with single spaces. */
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
