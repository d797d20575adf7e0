// Stand-in for the game's renderer (not part of the mod): nothing is drawn. Its world render places the render manager's viewer at the
// player's position between ticks and then calls the client's event bus where the game hooks the mod in; a whole frame
// renders the world, then the in-game overlay, which calls the bus too.
package net.minecraft.client.renderer;

import META_INF.byCCBlueX.LiquidBounce.ClientCore;
import META_INF.byCCBlueX.LiquidBounce.Render2DEvent;
import META_INF.byCCBlueX.LiquidBounce.RenderTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;

public class EntityRenderer {
    private final Minecraft mc;

    public EntityRenderer(Minecraft mc) {
        this.mc = mc;
    }

    public void func_175072_h() {
    }

    public void func_78478_c() {
    }

    public void func_78479_a(float partialTicks, int pass) {
    }

    /** Renders the world for one frame. */
    public void func_78471_a(float partialTicks, long finishTimeNano) {
        Entity viewer = this.mc.field_71439_g;
        if (viewer == null) {
            return;
        }
        this.mc.field_71428_T.field_74281_c = partialTicks;
        RenderManager renderManager = this.mc.func_175598_ae();
        renderManager.field_78730_l = viewer.field_70142_S + (viewer.field_70165_t - viewer.field_70142_S) * partialTicks;
        renderManager.field_78731_m = viewer.field_70137_T + (viewer.field_70163_u - viewer.field_70137_T) * partialTicks;
        renderManager.field_78728_n = viewer.field_70136_U + (viewer.field_70161_v - viewer.field_70136_U) * partialTicks;
        if (ClientCore.instance.eventBus != null) {
            ClientCore.instance.eventBus.callEvent(new RenderTickEvent(partialTicks));
        }
    }

    /** Renders one frame: the world, then the in-game overlay. */
    public void func_181560_a(float partialTicks, long nanoTime) {
        this.func_78471_a(partialTicks, nanoTime);
        if (this.mc.field_71439_g != null && ClientCore.instance.eventBus != null) {
            ClientCore.instance.eventBus.callEvent(new Render2DEvent(partialTicks));
        }
    }
}
