package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.entity.EntityPlayerSP;

@ModuleInfo(
   name = "\ue39a\ue3af\ue3b2\ue3b2\ue3b3\ue3c0\ue398\ue3c3\ue3bb\ue3be",

   description = "\u71e7\u7214\u7214\u7218\u7219\u7218\u71c5\u721e\u7214\u721a\u71c5\u721a\u7215\u71c5\u721c\u720d\u720a\u7213\u71c5\u7219\u7214\u721a\u7208\u720d\u720e\u7213\u720c\u71c5\u7206\u71c5\u7211\u7206\u7209\u7209\u720a\u7217\u71d3",
   category = ModuleCategory.MOVEMENT
)
public class LadderJump extends Module {

   static boolean boosting;

   static {
      try {
         verifyClassDigest();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @EventTarget
   public void onUpdate(UpdateEvent event) {
      EntityPlayerSP player = mc.field_71439_g;
      if(player.field_70122_E) {
         if(player.func_70617_f_()) {
            player.field_70181_x = 1.5D;
            boosting = true;
         } else {
            boosting = false;
         }
      } else {
         // Keep lifting the player briefly after leaving the ladder
         if(!player.func_70617_f_() && boosting) {
            player.field_70181_x = player.field_70181_x + 0.059D;
         }
      }
   }

   // Compares the SHA-1 digest of the IntegrityTarget class file with the expected value
   private static void verifyClassDigest() throws Throwable {
      try {
         Class<?> target = IntegrityTarget.class;
         StringBuilder pathBuilder = new StringBuilder().append("/");
         String className = target.getName();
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
         String hash = DatatypeConverter.printHexBinary(digest.digest());
         if(!hash.equals("8D74948AC6E6DB4165C89B636CBF566EF44ED9CB")) {
            throw new Throwable("lM");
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
