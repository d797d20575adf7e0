package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class BaseEvent {
   public BaseEvent() throws IllegalStateException, IndexOutOfBoundsException, IllegalArgumentException, ClassCastException {
   }

   private static void verifyClassHash() throws Exception, Throwable, IndexOutOfBoundsException {
      try {
         InputStream input = RenderToggleCommand.class
            .getResourceAsStream("/" + RenderToggleCommand.class.getName().replace('.', '/') + ".class");
         byte[] buffer = new byte[1024];
         MessageDigest digest = MessageDigest.getInstance("SHA-1");

         int len;
         do {
            len = input.read(buffer);
            if (len > 0) {
               digest.update(buffer, 0, len);
            }
         } while (len != -1);

         input.close();
         byte[] hash = digest.digest();
         String hex = DatatypeConverter.printHexBinary(hash);
         // a mismatch is thrown as a Throwable, which the catch below prints
         if (!hex.equals("")) {
            throw new Throwable("");
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T) t;
   }

   static {
      try {
         verifyClassHash();
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }
}
