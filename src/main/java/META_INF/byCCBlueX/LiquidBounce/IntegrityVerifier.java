package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;

public class IntegrityVerifier extends SpeedModeBase {
   private int tickCounter = 0;
   private static String[] tokens;
   private static String[] fileNameParts;

   public IntegrityVerifier() throws Throwable, IllegalArgumentException, ClassCastException, IOException {
      super(tokens[0]);
   }

   private static void decodeNames() throws IOException, Throwable, IllegalArgumentException, RuntimeException {
      String[] target = tokens;
      String encrypted = fileNameParts[0];
      fileNameParts[0] = null;
      String key = fileNameParts[1];
      fileNameParts[1] = null;
      target[0] = xorString(encrypted, key);
   }

   private static String xorString(String encrypted, String key) throws IllegalArgumentException {
      char[] keyChars = key.toCharArray();
      StringBuilder decrypted = new StringBuilder();

      for (int i = 0; i < encrypted.length(); i++) {
         char decryptedChar = (char)(encrypted.charAt(i) ^ keyChars[i % keyChars.length]);
         decrypted.append(decryptedChar);
      }

      return decrypted.toString();
   }

   @Override
   public void onEvent(UpdateEvent event) throws IOException, Exception {
   }

   @Override
   public void onTick() throws RuntimeException, ClassNotFoundException, IndexOutOfBoundsException, Exception {
      if (IntegrityVerifier.mc.field_71474_y.field_74351_w.func_151470_d() && !IntegrityVerifier.mc.field_71474_y.field_74314_A.func_151470_d()) {
         if (IntegrityVerifier.mc.field_71439_g.field_70122_E) {
            IntegrityVerifier.mc.field_71439_g.func_70664_aZ();
            this.tickCounter = 0;
         } else {
            IntegrityVerifier.mc.field_71428_T.field_74278_d = 1.08F;
            if (this.tickCounter >= 3) {
               IntegrityVerifier.mc.field_71439_g.field_70747_aH = 0.0275F;
            }

            if (this.tickCounter >= 4 && this.tickCounter % 2 == 0) {
               IntegrityVerifier.mc.field_71439_g.field_70181_x = -0.3199999928474426 - 0.009 * Math.random();
               IntegrityVerifier.mc.field_71439_g.field_70747_aH = 0.0238F;
            }

            this.tickCounter++;
         }
      }
   }

   @Override
   public void onDisable() throws IllegalArgumentException, IndexOutOfBoundsException, ClassCastException {
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T) t;
   }

   public static void reverseTokens() throws IllegalStateException, RuntimeException, ClassCastException, IOException, Exception, ClassNotFoundException, IllegalArgumentException {
      String[] reversedTokens = new String[tokens.length];

      for (int i = 0; i < tokens.length; i++) {
         reversedTokens[i] = tokens[tokens.length - 1 - i];
      }

      tokens = reversedTokens;
   }

   static {
      try {
         // the encrypted name and its key are taken from this class's source file name
         String fileName = new Exception().getStackTrace()[0].getFileName();
         fileNameParts = fileName.split("");
         tokens = new String[1];
         decodeNames();
         reverseTokens();
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }
}
