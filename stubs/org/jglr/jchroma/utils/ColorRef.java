// Stand-in for the keyboard-lighting library (a device; not part of the mod): a colour.
package org.jglr.jchroma.utils;

public class ColorRef {
    public final int red;
    public final int green;
    public final int blue;

    public ColorRef(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorRef && ((ColorRef) other).red == this.red && ((ColorRef) other).green == this.green
                && ((ColorRef) other).blue == this.blue;
    }

    @Override
    public int hashCode() {
        return (this.red << 16) | (this.green << 8) | this.blue;
    }
}
