// Stand-in for the game's sound handler (not part of the mod): it keeps the sounds played and, as the game, fails on no sound.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundHandler {
    public final List<Object> played = new ArrayList<>();

    public void func_147682_a(Object sound) {
        this.played.add(java.util.Objects.requireNonNull(sound));
    }
}
