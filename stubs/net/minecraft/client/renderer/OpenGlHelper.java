// Stand-in for the game's GL helper (not part of the mod): the texture unit numbers.
package net.minecraft.client.renderer;

public class OpenGlHelper {
    public static int field_77478_a = 33984;
    public static int field_77476_b = 33985;
}
