// Stand-in for the game's plain chat text (not part of the mod).
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    @Override
    public String func_150260_c() {
        return this.text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
