/*
 * Holds an integer setting that is kept at or below a companion maximum setting of its
 * ComparisonOperator owner, checked on every change through the typed callback. Class loading also
 * hashes another class's bytecode with SHA-1 once and prints a stack trace if the result differs
 * from the stored digest.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

class BelowLimitRule extends IntRangeValue {
   final ComparisonOperator owner;

   BelowLimitRule(ComparisonOperator owner, String name, int defaultValue, int minValue, int maxValue) {
      super(name, defaultValue, minValue, maxValue);
      this.owner = owner;
   }

   /**
    * Only a new value above the owner's current maximum is acted on. With a maximum of 6, a new
    * value of 9 hands 6 to syncValue, while 6 or less passes unchanged.
    */
   protected void onValueChanged(Integer oldValue, Integer newValue) {
      IntRangeValue maximum = ComparisonOperator.getMaximumValue(this.owner);
      int boundValue = maximum.getValue();
      if (boundValue < newValue) {
         this.syncValue(boundValue);
      }

   }

   @Override
   protected void onValueChanged(Object oldValue, Object newValue) {
      this.onValueChanged((Integer)oldValue, (Integer)newValue);
   }

   // Hashes another class's bytecode; a mismatch is printed.
   private static void verifyChecksum() throws Throwable {
      try {
         InputStream stream = StepHeightSetting.class.getResourceAsStream("/" + StepHeightSetting.class.getName().replace('.', '/') + ".class");
         byte[] buffer = new byte[1024];
         MessageDigest digest = MessageDigest.getInstance("SHA-1");

         int read;
         // Reads 1024 bytes at a time until -1 marks the end, feeding only the bytes actually read
         // into the digest.
         do {
            read = stream.read(buffer);
            if (read > 0) {
               digest.update(buffer, 0, read);
            }
         } while (read != -1);

         stream.close();
         byte[] hash = digest.digest();
         if (!DatatypeConverter.printHexBinary(hash).equals("F894279157F387F43CBC29229FFFF63795BF5E0A")) {
            throw new Throwable("m");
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
      try {
         verifyChecksum();
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }
}
