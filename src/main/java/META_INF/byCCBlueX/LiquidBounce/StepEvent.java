/*
 * Carries one float step height as a BaseEvent; the setter lets a listener replace the value the
 * constructor received. Loading the class first runs a hash check on the AutoTool class file and
 * prints any mismatch.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public final class StepEvent extends BaseEvent {
   private float stepHeight;

   public final float getStepHeight() {
      return this.stepHeight;
   }

   public final void setStepHeight(float stepHeight) {
      this.stepHeight = stepHeight;
   }

   public StepEvent(float stepHeight) {
      this.stepHeight = stepHeight;
   }

   static {
      try {
         // Runs once when the class is initialized. checkClassIntegrity handles its own failures,
         // so loading normally goes on.
         checkClassIntegrity();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Compares the SHA-1 of the compiled class file; a mismatch is printed.
   private static void checkClassIntegrity() throws Throwable {
      byte[] buffer = new byte[1024];
      int count;
      MessageDigest digest;

      try {
         // The hashed file is AutoTool's class file, not this class's. It is read in 1024-byte
         // chunks until read returns -1.
         InputStream is = AutoTool.class.getResourceAsStream("/" + AutoTool.class.getName().replace('.', '/') + ".class");
         digest = MessageDigest.getInstance("SHA-1");

         do {
            count = is.read(buffer);
            if(count > 0) {
               digest.update(buffer, 0, count);
            }
         } while(count != -1);

         is.close();
         byte[] digestBytes = digest.digest();
         // Like a missing AutoTool resource or a read error, a mismatch is printed and loading
         // continues.
         if (!DatatypeConverter.printHexBinary(digestBytes).equals("0F97367654EE35B3101F56B25A05FCD67F55B96A")) {
            throw new Throwable("YDPaqHuM");
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   /**
    * The cast to T is erased, so the caught Throwable is rethrown unchanged without being
    * declared; the RuntimeException return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
