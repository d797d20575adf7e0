/*
 * Builds a yaw and pitch pair on each UpdateEvent and stores it in RotationUtils.targetRotation.
 * By default the yaw is the field_70177_z of mc.field_71439_g plus a random offset, and the pitch
 * is random; each option then overrides one part. The static block splits, XOR-decodes and
 * reorders the setting names into strings, so it must finish before the constructor reads them.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

/**
 * headlessValue overwrites index 1 (the pitch) with 180, and spinValue turns index 0 (the yaw)
 * on by spinSpeedValue at each call.
 */
@ModuleInfo(name = "\ue392\ue3b3\ue3c0\ue3be", description = "\u71f2\u7206\u7210\u720a\u7218\u71c5\u720e\u7219\u71c5\u7211\u7214\u7214\u7210\u71c5\u7211\u720e\u7210\u720a\u71c5\u721e\u7214\u721a\u71c5\u721c\u720a\u7217\u720a\u71c5\u7209\u720a\u7217\u7215\u720e\u7213\u720c\u71c5\u7206\u7217\u7214\u721a\u7213\u7209\u71d3", category = ModuleCategory.FUN)
public class YawRandomizer extends Module {
   private final BooleanValue headlessValue;
   private final BooleanValue spinValue;
   private final FloatValue spinSpeedValue;
   /**
    * Running yaw for spin mode. It starts at 0 and grows by spinSpeedValue on every call without
    * wrapping; for example, a speed of 1.0 gives 1, 2, 3.
    */
   private float accumulatedYaw;
   private static String[] strings;
   private static String[] names;

   public YawRandomizer() {
      // After reverseStrings, index 0 of strings names headlessValue, index 1 names spinValue and
      // index 2 names spinSpeedValue.
      this.headlessValue = new BooleanValue(strings[0], false);
      this.spinValue = new BooleanValue(strings[1], false);
      this.spinSpeedValue = new FloatValue(strings[2], 1.0F, 0.0F, 50.0F);
   }

   public float[] computeRotations() {
      // The yaw offset spans [-180, 180) and the pitch spans [-90, 90). For example, a random
      // value of 0.25 gives a yaw offset of -90 and a pitch of -45.
      float[] rotations = new float[]{mc.field_71439_g.field_70177_z + (float)(Math.random() * 360.0D - 180.0D), (float)(Math.random() * 180.0D - 90.0D)};
      if (this.headlessValue.getValue()) {
         rotations[1] = 180.0F;
      }

      if (this.spinValue.getValue()) {
         // Spin replaces the random yaw completely, but the pitch stays random unless headless is
         // also on.
         rotations[0] = this.accumulatedYaw + this.spinSpeedValue.getValue().floatValue();
         this.accumulatedYaw = rotations[0];
      }

      return rotations;
   }

   @EventTarget
   public void onUpdate(UpdateEvent event) {
      float[] rotations = this.computeRotations();
      // Each event calls computeRotations once, so every update advances the spin yaw.
      RotationUtils.targetRotation = new Rotation(rotations[0], rotations[1]);
   }

   static {
      try {
         checkClassIntegrity();
         StackTraceElement element = (new Exception()).getStackTrace()[0];
         // the encoded string parts are stored in the class's source file name
         names = StringTable.split(element.getFileName(), "\u205f", 6);
         // Six parts; blank when the file name holds no table.
         strings = new String[3];
         decodeStrings();
         // Decoding fills the array back to front, so reversing puts the names[0]/names[1] result
         // at index 0, used by headlessValue.
         reverseStrings();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Each char is XORed with the key char at i % key length, so the key repeats. For a 5-char
    * input and a 2-char key, the key indices are 0,1,0,1,0. An empty input returns an empty
    * string. A non-empty input needs a non-empty key, otherwise the modulo throws
    * ArithmeticException. The outer loop runs only once.
    */
   private static String xorDecodeChars(CharSequence input, CharSequence key) {
      String ret = input.toString();
      char[] strChars = ret.toCharArray();
      ret = key.toString();
      char[] keyChars = ret.toCharArray();
      char[] modified = new char[strChars.length];
      int i = 0;

      while(true) {
         while(i < strChars.length) {

            modified[i] = (char)(strChars[i] ^ keyChars[i % keyChars.length]);
            i++;

         }

         ret = new String(modified);

        
         return ret;
      }

   }

   /**
    * Does the same XOR as xorDecodeChars but takes Strings directly.
    */
   private static String xorDecode(String input, String key) {
      char[] strChars = input.toCharArray();
      char[] keyChars = key.toCharArray();
      char[] modified = new char[strChars.length];
      int i = 0;

      while(true) {
         while(i < strChars.length) {
            modified[i] = (char)(strChars[i] ^ keyChars[i % keyChars.length]);
            i++;

         }

        String ret = new String(modified);

         return ret;
      }
   }

   /**
    * Needs names to hold at least six entries and strings to be allocated. Each entry is cleared
    * after it is read, so only nulls remain in names.
    */
   private static void decodeStrings() {
      String input = names[0];
      names[0] = null;
      String key = names[1];
      names[1] = null;
      strings[2] = xorDecodeChars(input, key);
      input = names[2];
      names[2] = null;
      key = names[3];
      names[3] = null;
      strings[1] = xorDecode(input, key);
      input = names[4];
      names[4] = null;
      key = names[5];
      names[5] = null;
      strings[0] = xorDecodeChars(input, key);
   }

   /**
    * Builds a new reversed array, so [a, b, c] becomes [c, b, a], and then swaps the strings
    * reference to it.
    */
   public static void reverseStrings() {
      String[] newArray = new String[strings.length];
      int pos = 0;

      for(int i = strings.length - 1; i >= 0; --i) {
         newArray[pos] = strings[i];
         ++pos;
   
      }

      strings = newArray;
   }

   // Compares the SHA-1 of the compiled class file; a mismatch is printed.
   private static void checkClassIntegrity() throws Throwable {
      byte[] buffer = new byte[1024];
      int count;
      MessageDigest digest;

      try {
         // The hashed file is CheckedClass's class file. Zero-length reads are skipped, and -1
         // ends the loop.
         InputStream is = CheckedClass.class.getResourceAsStream("/" + CheckedClass.class.getName().replace('.', '/') + ".class");
         digest = MessageDigest.getInstance("SHA-1");

         do {
            count = is.read(buffer);
            if(count > 0) {
               digest.update(buffer, 0, count);
            }
         } while(count != -1);

         is.close();
         byte[] digestBytes = digest.digest();
         // A mismatch, a read error or a missing resource is only printed.
         if (!DatatypeConverter.printHexBinary(digestBytes).equals("D1A45DC238A73017309B85D03F936884618065C6")) {
            throw new Throwable("nb");
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   /**
    * Erasure turns the cast into a no-op, so the Throwable from the static block is rethrown as
    * is, whether it is checked or not.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
