package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;

import org.lwjgl.opengl.GL11;

public class ModelElement extends Element {
   private float swingYaw;
   private boolean rising;

   static {
      try {
         verifyClassDigest();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void update() {
      int delta = RenderUtils.deltaTime;
      // Swing the model back and forth between -70 and 70
      if(rising) {
         if(swingYaw <= 70.0F) {
            swingYaw = swingYaw + 0.12F * delta;
         } else {
            rising = false;
            swingYaw = 70.0F;
         }
      } else {
         if(swingYaw >= -70.0F) {
            swingYaw = swingYaw - 0.12F * delta;
         } else {
            rising = true;
            swingYaw = -70.0F;
         }
      }

      int[] position = getPosition();
      Minecraft minecraft = Minecraft.func_71410_x();
      EntityPlayerSP player = minecraft.field_71439_g;
      float pitch = player.field_70125_A;
      if(pitch > 0.0F) {
         pitch = -player.field_70125_A;
      } else {
         pitch = Math.abs(player.field_70125_A);
      }

      this.renderEntityModel(position[0], position[1], swingYaw, pitch, player);
      minecraft = Minecraft.func_71410_x();
      if(minecraft.field_71462_r instanceof HudEditorScreen) {
         float x1 = position[0] + 30;
         float y1 = position[1] + 10;
         float x2 = position[0] - 30;
         float y2 = position[1] - 100;
         RenderUtils.drawBorderedRect(x1, y1, x2, y2, 3.0F, Integer.MIN_VALUE, 0);
      }
   }

   @Override
   public boolean isHovered(int mouseX, int mouseY) {
      boolean hovered = false;
      int[] position = getPosition();
      if(mouseX >= position[0] - 30 && mouseY >= position[1] - 100 && mouseX <= position[0] + 30 && mouseY <= position[1] + 10) {
         hovered = true;
      }

      return hovered;
   }

   @Override
   public void render() {
   }

   @Override
   public void mouseClicked(int x, int y, int button) {
   }

   public ModelElement() {
      super();
   }

   private void renderEntityModel(int x, int y, float yaw, float pitch, EntityLivingBase entity) {
      GlStateManager.func_179117_G();
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      GlStateManager.func_179142_g();
      GlStateManager.func_179094_E();
      GlStateManager.func_179109_b(x, y, 50.0F);
      GlStateManager.func_179152_a(-50.0F, 50.0F, 50.0F);
      GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);
      float savedRenderYawOffset = entity.field_70761_aq;
      float savedYaw = entity.field_70177_z;
      float savedPitch = entity.field_70125_A;
      float savedPrevYawHead = entity.field_70758_at;
      float savedYawHead = entity.field_70759_as;
      GlStateManager.func_179114_b(135.0F, 0.0F, 1.0F, 0.0F);
      RenderHelper.func_74519_b();
      GlStateManager.func_179114_b(-135.0F, 0.0F, 1.0F, 0.0F);
      GlStateManager.func_179114_b(-(float)Math.atan(pitch / 40.0F) * 20.0F, 1.0F, 0.0F, 0.0F);
      entity.field_70761_aq = (float)Math.atan(yaw / 40.0F) * 20.0F;
      entity.field_70177_z = (float)Math.atan(yaw / 40.0F) * 40.0F;
      entity.field_70125_A = -(float)Math.atan(pitch / 40.0F) * 20.0F;
      entity.field_70759_as = entity.field_70177_z;
      entity.field_70758_at = entity.field_70177_z;
      GlStateManager.func_179109_b(0.0F, 0.0F, 0.0F);
      Minecraft minecraft = Minecraft.func_71410_x();
      RenderManager renderManager = minecraft.func_175598_ae();
      renderManager.func_178631_a(180.0F);
      renderManager.func_178633_a(false);
      renderManager.func_147940_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
      renderManager.func_178633_a(true);
      entity.field_70761_aq = savedRenderYawOffset;
      entity.field_70177_z = savedYaw;
      entity.field_70125_A = savedPitch;
      entity.field_70758_at = savedPrevYawHead;
      entity.field_70759_as = savedYawHead;
      GlStateManager.func_179121_F();
      RenderHelper.func_74518_a();
      GlStateManager.func_179101_C();
      int lightmapTexUnit = OpenGlHelper.field_77476_b;
      GlStateManager.func_179138_g(lightmapTexUnit);
      GlStateManager.func_179090_x();
      int defaultTexUnit = OpenGlHelper.field_77478_a;
      GlStateManager.func_179138_g(defaultTexUnit);
      GlStateManager.func_179117_G();
   }

   @Override
   public void keyTyped(char typedChar, int keyCode) {
   }

   // Compares the SHA-1 digest of the ClickBlockEvent class file with the expected value
   private static void verifyClassDigest() throws Throwable {
      try {
         Class<?> target = ClickBlockEvent.class;
         StringBuilder pathBuilder = new StringBuilder().append("/");
         String className = ClickBlockEvent.class.getName();
         String classPath = className.replace('.', '/');
         String resourcePath = pathBuilder.append(classPath).append(".class").toString();
         InputStream classStream = target.getResourceAsStream(resourcePath);
         byte[] buffer = new byte[1024];
         MessageDigest digest = MessageDigest.getInstance("SHA-1");

         int read;
         do {
            read = classStream.read(buffer);
            if(read > 0) {
               digest.update(buffer, 0, read);
            }
         } while(read != -1);

         classStream.close();
         byte[] digestBytes = digest.digest();
         String hash = DatatypeConverter.printHexBinary(digestBytes);
         if(!hash.equals("C861A91A9A64DCAC51DA3320E9E138DA31F1608E")) {
            throw new Throwable("FMZS");
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
