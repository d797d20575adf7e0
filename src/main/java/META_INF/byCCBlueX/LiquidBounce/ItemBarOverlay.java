package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

/**
 * Draws the stacks at indices 3 down to 0 of field_70460_b as a row of item icons with overlays at
 * the element's position, and outlines the element while a HudEditorScreen is open; the key, click
 * and render callbacks are empty, so all drawing happens in update.
 */
public class ItemBarOverlay extends Element {
   private final Minecraft mc = Minecraft.func_71410_x();

   @Override
   public void keyTyped(char typedChar, int keyCode) {
   }

   @Override
   public boolean isHovered(int mouseX, int mouseY) {
      int[] pos = this.getPosition();
      // The hit area is a 72 by 10 box from the element's top-left corner, inclusive on every
      // edge.
      return mouseX >= pos[0] && mouseY >= pos[1] && mouseX <= pos[0] + 72 && mouseY <= pos[1] + 10;
   }

   @Override
   public void render() {
   }

   @Override
   public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
   }

   @Override
   public void update() {
      int[] pos = this.getPosition();
      if(this.mc.field_71442_b.func_78762_g()) {
         int x = pos[0];
         GL11.glPushMatrix();

         // Null slots are skipped without advancing x, so the drawn stacks stay packed at 18-pixel
         // steps; with only slots 3 and 1 filled they land at pos[0] and pos[0] + 18.
         for(int index = 3; index >= 0; --index) {
            ItemStack stack = this.mc.field_71439_g.field_71071_by.field_70460_b[index];
            if(stack != null) {
               // When func_70055_a returns true for field_151586_h, the icon and its overlay are
               // both raised by 10 pixels, which keeps them aligned.
               this.mc.func_175599_af().func_175042_a(stack, x, pos[1] - (this.mc.field_71439_g.func_70055_a(Material.field_151586_h)?10:0));
               this.mc.func_175599_af().func_175030_a(this.mc.field_71466_p, stack, x, pos[1] - (this.mc.field_71439_g.func_70055_a(Material.field_151586_h)?10:0));
               x += 18;
            }
         }

         GlStateManager.func_179129_p();
         GlStateManager.func_179141_d();
         GlStateManager.func_179084_k();
         GlStateManager.func_179140_f();
         GlStateManager.func_179129_p();
         GL11.glPopMatrix();
      }

      if(Minecraft.func_71410_x().field_71462_r instanceof HudEditorScreen) {
         float x1 = pos[0];
         float y1 = pos[1];
         float x2 = pos[0] + 72;
         float y2 = pos[1] + 17;
         // The outline is 72 by 17, taller than the 10-pixel hover area checked in isHovered.
         RenderUtils.drawBorderedRect(x1, y1, x2, y2, 3.0F, Integer.MIN_VALUE, 0);
      }

   }
}
