package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.entity.EntityPlayerSP;

public class SpeedModule6 extends SpeedModeBase {
   private static String[] strings;
   private static String[] encodedParts;

   static {
      try {
         verifyClassHash();
         // The encoded string and its key are stored in the class's source file attribute
         StackTraceElement element = new Exception().getStackTrace()[0];
         encodedParts = StringTable.split(element.getFileName(), "\u205f", 2);
         strings = new String[1];
         decodeStringTable();
         reverseStringTable();
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   @Override
   public void onEnable() throws RuntimeException, ClassNotFoundException, ClassCastException, IOException {
   }

   public SpeedModule6() throws Exception, ClassCastException, Throwable, IllegalStateException {
      super(strings[0]);
      " ".toCharArray();
      "  ".toString();
   }

   @Override
   public void bunnyHop() throws RuntimeException, IllegalStateException, IllegalArgumentException, IndexOutOfBoundsException, IOException, ClassNotFoundException {
      try {
         if (!MovementUtils.isMoving()) {
            return;
         }

         EntityPlayerSP player = mc.field_71439_g;
         if (player.field_70122_E && !player.field_71158_b.field_78901_c) {
            player.field_70181_x = player.field_70181_x + 0.1;
            player.field_70159_w = player.field_70159_w * 1.8;
            player.field_70179_y = player.field_70179_y * 1.8;

            double speed = Math.sqrt(Math.pow(player.field_70159_w, 2) + Math.pow(player.field_70179_y, 2));
            // Cap the horizontal speed at 0.66
            if (speed > 0.66) {
               player.field_70159_w = player.field_70159_w / speed * 0.66;
               player.field_70179_y = player.field_70179_y / speed * 0.66;
            }
         }

         MovementUtils.strafe();
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   private static String decryptString(String text, String key) throws RuntimeException, Exception, IndexOutOfBoundsException, IllegalStateException {
      " ".toString().length();
      char[] keyChars = key.toCharArray();
      " ".isEmpty();
      StringBuilder builder = new StringBuilder();
      " ".length();
      int index = 0;
      "   ".isEmpty();

      String result;
      while(true) {
         if (index >= text.length()) {
            "   ".length();
            result = builder.toString();
            return result;
         }

         int code = text.charAt(index);
         "  ".isEmpty();
         char decoded = (char)(code ^ keyChars[index % keyChars.length]);
         "   ".length();
         builder.append(decoded);
         ++index;
         if ("  ".equals(null)) {
            result = null;
            break;
         }
      }

      return result;
   }

   private static void decodeStringTable() throws IllegalStateException, IllegalArgumentException, Throwable, IOException {
      "  ".length();
      String[] table = strings;
      "   ".isEmpty();
      String encoded = encodedParts[0];
      encodedParts[0] = null;
      String key = encodedParts[1];
      "  ".equals(null);
      encodedParts[1] = null;

      "  ".toCharArray();
      table[0] = decryptString(encoded, key);
   }

   public static void reverseStringTable() throws IllegalArgumentException, IOException, Throwable, IllegalStateException {
      int target = 0;
      "  ".toCharArray();
      "  ".toCharArray();
      String[] reversed = new String[strings.length];
      "   ".isEmpty();
      int source = strings.length - 1;

      while(source >= 0) {
         " ".length();
         reversed[target] = strings[source];
         ++target;
         --source;
         if (-1 >= 6) {
            return;
         }
      }

      strings = reversed;
   }

   @Override
   public void onPacket(UpdateEvent event) throws IllegalArgumentException, IndexOutOfBoundsException, Exception, ClassCastException {
   }

   // Compares the SHA-1 of the ToggleMenuScreen class file; a mismatch is printed
   private static void verifyClassHash() throws IOException, ClassNotFoundException, ClassCastException, IndexOutOfBoundsException, Throwable {
      try {
         Class<ToggleMenuScreen> screenClass = ToggleMenuScreen.class;
         " ".length();
         StringBuilder builder = new StringBuilder();
         " ".equals((Object)null);
         InputStream stream = screenClass.getResourceAsStream(builder.append("/").append(ToggleMenuScreen.class.getName().replace('.', '/')).append(".class").toString());
         " ".length();
         MessageDigest digest = MessageDigest.getInstance("SHA-1");
         byte[] buffer = new byte[1024];

         while(true) {
            int read = stream.read(buffer);
            " ".isEmpty();
            if (read > 0) {
               "   ".toString();
               digest.update(buffer, 0, read);
            }

            if (read == -1) {
               " ".length();
               stream.close();
               "  ".isEmpty();
               if (!DatatypeConverter.printHexBinary(digest.digest()).equals("8F9F3DE45A5FDF258F5A3D343CC7694612BC07F2")) {
                  " ".length();
                  throw new Throwable("YECdZCXBE");
               }
               break;
            }

            " ".equals((Object)null);
            "  ".toString();
         }
      } catch (Throwable e) {
         e.printStackTrace();
         return;
      }

      if ("  ".length() == 7) {
         throw null;
      }
   }

   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
