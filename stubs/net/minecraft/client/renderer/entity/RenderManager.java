// Stand-in for the game's entity renderer dispatch (not part of the mod): nothing is drawn.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public class RenderManager {
    public void func_178631_a(float yaw) {
    }

    public void func_178633_a(boolean renderShadow) {
    }

    public boolean func_147940_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        return true;
    }
    public double field_78730_l;
    public double field_78731_m;
    public double field_78728_n;

    public boolean func_147936_a(Entity entity, float partialTicks, boolean hideDebugBox) {
        return false;
    }
}
