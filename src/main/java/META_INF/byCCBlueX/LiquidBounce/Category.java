/*
 * Holds one named group of modules for a tab-style menu and draws it. The owning
 * ToggleModuleElement creates the group, sets its position and reads its name, width and modules
 * through the static accessors. renderEntries sizes a panel from the module names, then draws a
 * frame, a selector bar and one text row per module. Loading the class first runs a hash check on
 * the ClientCore class file.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.awt.Color;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.renderer.GlStateManager;

class Category {

   private final String name;
   /**
    * Callers fill this through getModules, and its order is the row order on screen.
    */
   private final ArrayList<Module> modules;
   final ToggleModuleElement context;
   private int width;
   private int height;
   private float posX;


   static void renderEntries(Category category, int x, int y, int selectorColor, int backgroundColor, int secondColor, int thirdColor, boolean upperCase) {
      category.renderEntries(x, y, selectorColor, backgroundColor, secondColor, thirdColor, upperCase);
   }

   static Category create(ToggleModuleElement context, String name) {
      return new Category(context, name);
   }

   /**
    * Returns the value it was given, so the call can sit inside an expression.
    */
   static float setPosX(Category category, float posX) {
      category.posX = posX;
      return posX;
   }

   static String getName(Category category) {
      return category.name;
   }

   static float getPosX(Category category) {
      return category.posX;
   }

   static int getWidth(Category category) {
      return category.width;
   }

   /**
    * Hands out the live list, so callers' changes show up at the next render.
    */
   static ArrayList getModules(Category category) {
      return category.modules;
   }

   static {
      // Runs once when the class loads; anything that escapes is rethrown unchecked through
      // sneakyThrow.
      try {
         verifyClassFile();
      }
      catch(Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   private Category(ToggleModuleElement context, String name) {
      this.context = context;
      this.modules = new ArrayList<>();
      this.name = name;
   }

   private void renderEntries(int x, int y, int selectorColor, int backgroundColor, int secondColor, int thirdColor, boolean upperCase) {
      // Width is rebuilt on every render, and with no modules both width and height stay 0.
      int maxWidth = 0;
      Iterator iterator = this.modules.iterator();

      int index;
      while(iterator.hasNext()) {
         Module module = (Module)iterator.next();
         // A name raises the width only when its measure plus 4 beats the current width, which
         // then becomes measure plus 7. For measures of 30 and then 50, the width goes from 0 to
         // 37, then to 57.
         if(ToggleModuleElement.getFontRenderer(this.context).func_78256_a(upperCase?module.getName().toUpperCase():module.getName()) + 4 > maxWidth) {
            float textWidth = (float)ToggleModuleElement.getFontRenderer(this.context).func_78256_a(upperCase?module.getName().toUpperCase():module.getName());
            maxWidth = (int)(7.0F + textWidth);
         }
      }

      this.width = maxWidth;
      // For example, 5 modules at a row height of 12 give a height of 60.
      this.height = this.modules.size() * ToggleModuleElement.getRowHeightValue(this.context).getValue();
      // Content starts 2 pixels in, and the frame below is drawn one pixel outside it.
      x += 2;
      y += 2;
      if(ToggleModuleElement.getGradientValue(this.context).getValue()) {
         RenderUtils.drawBorder((float)(x - 1), (float)(y - 1), (float)(x + this.width - 2), (float)(y + this.height - 1), thirdColor, secondColor, backgroundColor);
      } else {
         RenderUtils.drawBorderedRect((float)(x - 1), (float)(y - 1), (float)(x + this.width - 2), (float)(y + this.height - 1), backgroundColor);
      }

      // The selector bar is one row tall and sits at the context's selector offset below the
      // content top.
      RenderUtils.drawBorderedRect((float)(x - 1), (float)y + ToggleModuleElement.getSelectorY(this.context) - 1.0F, (float)(x + this.width - 2), (float)y + ToggleModuleElement.getSelectorY(this.context) + ToggleModuleElement.getRowHeightValue(this.context).getValue() - 1.0F, selectorColor);
      GlStateManager.func_179117_G();

      for(index = 0; index < this.modules.size(); ++index) {
         // Row i is drawn at y plus i row heights plus the text offset. Enabled modules use
         // 16777215, and disabled ones the RGB of 205, 205, 205.
         ToggleModuleElement.getFontRenderer(this.context).func_175065_a(upperCase?this.modules.get(index).getName().toUpperCase():this.modules.get(index).getName(), (float)(x + 2), (float)(y + ToggleModuleElement.getRowHeightValue(this.context).getValue() * index + ToggleModuleElement.getTextOffsetValue(this.context).getValue()), this.modules.get(index).isEnabled()?16777215:(new Color(205, 205, 205)).getRGB(), ToggleModuleElement.getTextShadowValue(this.context).getValue());
      }

   }

   // Compares the SHA-1 of the ClientCore class file with a fixed hash; a mismatch is printed.
   private static void verifyClassFile() throws Throwable {
      try {
         Class clientClass = ClientCore.class;
         // If the resource is absent, the stream is null and the resulting error is printed by the
         // catch.
         InputStream stream = clientClass.getResourceAsStream("/" + ClientCore.class.getName().replace('.', '/') + ".class");
         byte[] buffer = new byte[1024];
         MessageDigest digest = MessageDigest.getInstance("SHA-1");

         while(true) {
            int read = stream.read(buffer);
            // A read of 0 bytes adds nothing, and only -1 ends the loop.
            if(read > 0) {
               digest.update(buffer, 0, read);
            }

            if(read == -1) {
               stream.close();
               byte[] hash = digest.digest();
               String hex = DatatypeConverter.printHexBinary(hash);
               if(!hex.equals("386C7F93D84C195EC32D4053CB43861AB3AA45A3")) {
                  // Printed by the catch below, which takes any Throwable.
                  throw new Throwable("Ogra");
               }
               break;
            }
         }
      }
      catch (Throwable exception) {
         exception.printStackTrace();
      }

   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
