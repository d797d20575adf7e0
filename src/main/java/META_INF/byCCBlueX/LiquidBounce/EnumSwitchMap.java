package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

/**
 * Runs once when the class is first initialized: the static block calls verifyClassHash, which
 * streams TextElement's class-file bytes through SHA-1 and compares the uppercase hex digest to a
 * constant, and rethrow carries any escaping throwable out of the initializer.
 */
class EnumSwitchMap {

   static {
      try {
         verifyClassHash();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }

   }

   // Compares the SHA-1 of TextElement's class file with a fixed value; a mismatch is printed.
   private static void verifyClassHash() throws IOException, ClassNotFoundException, IllegalStateException, RuntimeException {
      try {
         try {
            Class cl = TextElement.class;
            InputStream is = cl.getResourceAsStream("/" + cl.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("SHA-1");

            int read;
            do {
               read = is.read(buffer);
               if (read > 0) {
                  digest.update(buffer, 0, read);
               }
            } while (read != -1);

            is.close();
            byte[] hash = digest.digest();
            String checksum = DatatypeConverter.printHexBinary(hash);
            if (!checksum.equals("6B584A3E5DED8E33685E19D1421C015981B06EFA")) {
               throw new Throwable("Yt");
            }
         } catch (Throwable e) {
            // Every failure here is only printed, so initialization carries on; this includes a
            // mismatch, a missing resource (null stream) and a missing algorithm.
            e.printStackTrace();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }

   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so nothing is checked at runtime and the original throwable
      // propagates unchanged.
      throw (T) thrown;
   }
}
