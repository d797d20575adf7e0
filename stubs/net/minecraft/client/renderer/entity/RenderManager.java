// Stand-in for the game's entity render manager (not part of the mod): the viewer's position; nothing is drawn.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public class RenderManager {
    public double field_78730_l;
    public double field_78731_m;
    public double field_78728_n;

    public boolean func_147936_a(Entity entity, float partialTicks, boolean hideDebugBox) {
        return false;
    }
}
