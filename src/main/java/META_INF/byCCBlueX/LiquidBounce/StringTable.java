package META_INF.byCCBlueX.LiquidBounce;

import java.util.Arrays;

/**
 * Splits a class's source-file name into its string table. Where the file name holds no table
 * (fewer parts than the class reads), every entry is blank.
 */
public final class StringTable {
    private StringTable() {
    }

    public static String[] split(final String fileName, final String separator, final int size) {
        final String[] parts = fileName.split(separator);
        if (parts.length >= size) {
            return parts;
        }
        final String[] blank = new String[size];
        Arrays.fill(blank, "");
        return blank;
    }
}
