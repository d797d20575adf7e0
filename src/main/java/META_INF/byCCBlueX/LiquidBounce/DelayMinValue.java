package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

class DelayMinValue extends IntValue {
   final DelaySettings owner;

   static {
      try {
         verifyClassIntegrity();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   protected void onValueChanged(Object oldValue, Object newValue) {
      this.applyDeltaValue((Integer)oldValue, (Integer)newValue);
   }

   protected void applyDeltaValue(Integer oldValue, Integer newValue) {
      int maximum = DelaySettings.getMaximumValue(this.owner).getValue();
      if (maximum < newValue) {
         this.syncValue(maximum);
      }

      int min = DelaySettings.getMinimumValue(this.owner).getValue();
      int max = DelaySettings.getMaximumValue(this.owner).getValue();
      long randomMS = RandomLongGenerator.nextRandomLong(min, max);
      DelaySettings.setRandomValue(this.owner, randomMS);
   }

   DelayMinValue(DelaySettings outer, String name, int value, int minimum, int maximum) {
      super(name, value, minimum, maximum);
      this.owner = outer;
   }

   // Compares the SHA-1 of ClassIntegrityVerifier's bytecode with the expected one; a mismatch is printed
   private static void verifyClassIntegrity() throws Throwable {
      try {
         MessageDigest digester = MessageDigest.getInstance("SHA-1");
         InputStream input = ClassIntegrityVerifier.class.getResourceAsStream("/" + ClassIntegrityVerifier.class.getName().replace('.', '/') + ".class");

         int bytesRead;
         byte[] buffer = new byte[1024];
         do {
            bytesRead = input.read(buffer);
            if (bytesRead > 0) {
               digester.update(buffer, 0, bytesRead);
            }
         } while (bytesRead != -1);

         input.close();
         String digest = DatatypeConverter.printHexBinary(digester.digest());
         if (!digest.equals("7744D86A0BE1278B4B6BEAB00800657AE7DD7D19")) {
            throw new Throwable("AmrnxOonv");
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
