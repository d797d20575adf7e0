// Stand-in for the game's player controller (not part of the mod): the game mode as plain state.
package net.minecraft.client.multiplayer;

public class PlayerControllerMP {
    public boolean survival = true;

    /** Whether the game mode shows the HUD's survival parts (health, armour). */
    public boolean func_78762_g() {
        return this.survival;
    }
}
