package META_INF.byCCBlueX.LiquidBounce;

public class StrafeSpeed extends SpeedModeBase {
   private static final String[] fileChars;
   private static final String[] decrypted;

   @Override
   public void onEvent(UpdateEvent event) {
   }

   @Override
   public void onMotion() {
      if (MovementUtils.isMoving()) {
         if (mc.field_71439_g.field_70122_E) {
            MovementUtils.setSpeed(0.56F);
            mc.field_71439_g.field_70181_x = 0.41999998688697815D;
         } else {
            float speed = MovementUtils.getSpeed();
            float fallMultiplier = mc.field_71439_g.field_70143_R > 0.4F ? 1.0F : 1.01F;
            MovementUtils.setSpeed(speed * fallMultiplier);
         }
      } else {
         mc.field_71439_g.field_70159_w = 0.0D;
         mc.field_71439_g.field_70179_y = 0.0D;
      }

   }

   @Override
   public void onDisable() {
   }

   public StrafeSpeed() {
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

   static {
      try {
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
