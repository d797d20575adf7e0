// Stand-in for the keyboard-lighting library (a device; not part of the mod): the SDK's state and the last keyboard effect sent.
package org.jglr.jchroma;

import org.jglr.jchroma.effects.CustomKeyboardEffect;

public class JChroma {
    private static final JChroma instance = new JChroma();
    public boolean initialized;
    /** The effect the keyboard shows, or null. */
    public CustomKeyboardEffect keyboardEffect;

    public static JChroma getInstance() {
        return instance;
    }

    public void init() {
        this.initialized = true;
    }

    public void free() {
        this.initialized = false;
        this.keyboardEffect = null;
    }

    public void createKeyboardEffect(CustomKeyboardEffect effect) {
        this.keyboardEffect = effect;
    }
}
