/*
 * Holds an integer limit and an inclusive flag, both fixed at construction, tied to a
 * ComparisonOperator owner. Loading the class runs a one-time SHA-1 comparison of another class's
 * bytecode against a stored digest.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class RangeBound {
   private final int limit;
   private final boolean inclusive;
   final ComparisonOperator owner;

   public int getLimit() {
      return this.limit;
   }

   public boolean isInclusive() {
      return this.inclusive;
   }

   public RangeBound(ComparisonOperator owner, int limit, boolean inclusive) {
      this.owner = owner;
      this.limit = limit;
      this.inclusive = inclusive;
   }

   // Hashes another class's bytecode; a mismatch is printed.
   private static void verifyChecksum() throws Throwable {
      try {
         InputStream stream = PlayerMovementModule.class.getResourceAsStream("/" + PlayerMovementModule.class.getName().replace('.', '/') + ".class");
         byte[] buffer = new byte[1024];
         MessageDigest digest = MessageDigest.getInstance("SHA-1");

         int read;
         do {
            read = stream.read(buffer);
            if (read > 0) {
               digest.update(buffer, 0, read);
            }
         } while (read != -1);

         stream.close();
         byte[] hash = digest.digest();
         // The hex form of the digest must equal the stored string exactly; otherwise a Throwable
         // is thrown and caught just below, so the check only prints.
         if (!DatatypeConverter.printHexBinary(hash).equals("7058131647C0759F42D052572C3278DB705D5C08")) {
            throw new Throwable("vgJxR");
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // Runs once at class initialisation, and because verifyChecksum catches everything itself, a
      // mismatch does not stop the class from loading.
      try {
         verifyChecksum();
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }
}
