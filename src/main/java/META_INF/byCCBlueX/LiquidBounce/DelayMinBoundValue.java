package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

class DelayMinBoundValue extends IntValue {
   final DelaySettings owner;

   static {
      try {
         verifyConnectionStateIntegrity();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   protected void onValueChanged(Object oldValue, Object newValue) {
      this.applyDeltaValue((Integer)oldValue, (Integer)newValue);
   }

   protected void applyDeltaValue(Integer oldValue, Integer newValue) {
      int maximum = DelaySettings.getMaximumBound(this.owner).getValue();
      if (maximum < newValue) {
         this.syncValue(maximum);
      }

      int min = DelaySettings.getMinimumBound(this.owner).getValue();
      int max = DelaySettings.getMaximumBound(this.owner).getValue();
      long randomMS = RandomLongGenerator.nextRandomLong(min, max);
      DelaySettings.setRandomBoundValue(this.owner, randomMS);
   }

   DelayMinBoundValue(DelaySettings outer, String name, int value, int minimum, int maximum) {
      super(name, value, minimum, maximum);
      this.owner = outer;
   }

   // Compares the SHA-1 of ConnectionState's bytecode with the expected one; a mismatch is printed
   private static void verifyConnectionStateIntegrity() throws Throwable {
      try {
         MessageDigest digester = MessageDigest.getInstance("SHA-1");
         InputStream input = ConnectionState.class.getResourceAsStream("/" + ConnectionState.class.getName().replace('.', '/') + ".class");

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
         if (!digest.equals("F6283A1584F702BB4161800EEF67BF895DABBEC1")) {
            throw new Throwable("Gs");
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
