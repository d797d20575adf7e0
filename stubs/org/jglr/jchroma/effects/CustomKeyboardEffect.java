// Stand-in for the keyboard-lighting library (a device; not part of the mod): a colour for each key of the keyboard grid.
package org.jglr.jchroma.effects;

import org.jglr.jchroma.utils.ColorRef;

public class CustomKeyboardEffect {
    public static final int MAX_ROW = 6;
    public static final int MAX_COLUMN = 22;
    /** The colours by row and column; a key code is its row in the high byte and its column in the low byte. */
    public final ColorRef[][] colors = new ColorRef[MAX_ROW][MAX_COLUMN];

    public void fill(ColorRef color) {
        for (ColorRef[] row : this.colors) {
            java.util.Arrays.fill(row, color);
        }
    }

    public void setKeyColor(int key, ColorRef color) {
        this.colors[key >> 8 & 0xFF][key & 0xFF] = color;
    }
}
