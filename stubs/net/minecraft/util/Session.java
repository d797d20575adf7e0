// Stand-in for the game's session (not part of the mod).
package net.minecraft.util;

/**
 * Keeps the type string; the game parses it into a type enum.
 */
public class Session {
    private final String username;
    private final String playerId;
    private final String token;
    private final String type;

    public Session(String username, String playerId, String token, String type) {
        this.username = username;
        this.playerId = playerId;
        this.token = token;
        this.type = type;
    }

    public String func_111285_a() {
        return this.username;
    }

    public String func_148255_b() {
        return this.playerId;
    }

    public String func_148254_d() {
        return this.token;
    }
}
