package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class BhopSpeed2 extends SpeedModeBase {
   private static final String[] fileChars;
   private static final String[] decrypted;

   @Override
   public void onEvent(UpdateEvent event) {
   }

   @Override
   public void onMotion() {
      if (MovementUtils.isMoving()) {
         mc.field_71439_g.field_70726_aT = 0.0F;
         if (mc.field_71439_g.field_70122_E) {
            mc.field_71439_g.func_70664_aZ();
            mc.field_71439_g.field_70181_x = 0.38510000705718994D;
            mc.field_71439_g.field_70159_w *= 1.0100000000000001D;
            mc.field_71439_g.field_70179_y *= 1.0100000000000001D;
         } else {
            mc.field_71439_g.field_70181_x = -0.21D;
         }
      }

   }

   @Override
   public void onDisable() {
   }

   public BhopSpeed2() {
      super(decrypted[0]);
   }

   // The module name is XOR-encoded in the source file name: first char is the data, second the key.
   private static void decryptStrings() {
      String k = fileChars[0];
      fileChars[0] = null;
      String e = fileChars[1];
      fileChars[1] = null;
      decrypted[0] = xorDecrypt(k, e);
   }

   private static String xorDecrypt(String encrypted, String key) {
      char[] input = encrypted.toCharArray();
      char[] keychars = key.toCharArray();
      char[] result = new char[input.length];

      for(int i = 0; i < input.length; ++i) {
         result[i] = (char)(input[i] ^ keychars[i % keychars.length]);
      }

      return new String(result);
   }

   // Compares the SHA-1 of IntValue's class file with the expected hash.
   private static void checkIntegrity() throws Throwable {
      try {
         Class valueClass = IntValue.class;
         String resourcePath = "/" + IntValue.class.getName().replace('.', '/') + ".class";
         InputStream in = valueClass.getResourceAsStream(resourcePath);
         byte[] buffer = new byte[1024];
         MessageDigest sha1 = MessageDigest.getInstance("SHA-1");

         int length;
         do {
            length = in.read(buffer);
            if (length > 0) {
               sha1.update(buffer, 0, length);
            }
         } while(length != -1);

         in.close();
         byte[] digest = sha1.digest();
         String sha1String = DatatypeConverter.printHexBinary(digest);
         if (!sha1String.equals("")) {
            throw new Throwable("");
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }

   static {
      try {
         checkIntegrity();
         fileChars = (new Exception()).getStackTrace()[0].getFileName().split("");
         decrypted = new String[1];
         decryptStrings();
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
      throw (T) t;
   }
}
