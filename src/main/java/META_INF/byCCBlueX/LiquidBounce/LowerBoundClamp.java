package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

class LowerBoundClamp extends IntRangeValue {
   // module that owns this value
   final IntRangeModule owner;

   static {
      // Runs once per class load.
      try {
         verifyClassHash();
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   LowerBoundClamp(IntRangeModule owner, String name, int value, int minimum, int maximum) {
      super(name, value, minimum, maximum);
      this.owner = owner;
   }

   @Override
   protected void onValueChanged(Integer oldValue, Integer newValue) {
      // Lowers this value (the pair's minimum) to the bound getMaximumValue gives. With a bound of 3, setting 7 becomes 3, and
      // equal values stay.
      int newMin = IntRangeModule.getMaximumValue(this.owner).getValue();
      if (newMin < newValue) {
         this.syncValue(newMin);
      }

   }

   // Compares the SHA-1 of the class file with the expected value; a mismatch is printed.
   private static void verifyClassHash() throws Throwable {
      try {
         Class<?> target = HoldClicker.class;
         // Hashes HoldClicker's file. If the resource is missing, the stream is null and the
         // resulting NullPointerException is only printed.
         StringBuilder path = (new StringBuilder("/")).append(HoldClicker.class.getName().replace('.', '/')).append(".class");
         InputStream stream = target.getResourceAsStream(path.toString());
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
         if (!DatatypeConverter.printHexBinary(hash).equals("081FDC014614B2D0FE924EE31059DD3D63ADFA97")) {
            throw new Throwable("dsRqpk");
         }
      } catch (Throwable exception) {
         exception.printStackTrace();
      }
   }

   // Throws any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
      throw (T) throwable;
   }
}
