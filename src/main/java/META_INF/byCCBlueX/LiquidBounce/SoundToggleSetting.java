package META_INF.byCCBlueX.LiquidBounce;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.util.ResourceLocation;

class SoundToggleSetting extends PanelButton {
   private static String[] stringTable;
   private static String[] stringBackup;
   final TargetsPanel outer;

   SoundToggleSetting(TargetsPanel outer, String name) throws IllegalArgumentException, IndexOutOfBoundsException, Throwable {
      super(name);
      "  ".toString().isEmpty();
      "   ".toString().isEmpty();
      this.outer = outer;
   }

   // Decodes the string table from pairs of file name fragments.
   private static void initStrings() throws RuntimeException, ClassCastException, IndexOutOfBoundsException, Exception, IOException {
      "   ".toString().length();
      String[] table = stringTable;
      "   ".toCharArray();
      String firstText = stringBackup[0];
      "  ".equals(null);
      stringBackup[0] = null;
      "   ".toCharArray();
      String firstKey = stringBackup[1];
      stringBackup[1] = null;
      table[2] = xorDecode(firstText, firstKey);
      "".toCharArray();
      String[] table1 = stringTable;
      "   ".toCharArray();
      String secondText = stringBackup[2];
      "".toCharArray();
      stringBackup[2] = null;
      String secondKey = stringBackup[3];
      stringBackup[3] = null;
      table1[1] = shiftDecode(secondText, secondKey);
      String[] table2 = stringTable;
      " ".toString().equals(null);
      String thirdText = stringBackup[4];
      stringBackup[4] = null;
      "   ".equals(null);
      String thirdKey = stringBackup[5];
      stringBackup[5] = null;
      table2[0] = xorDecode(thirdText, thirdKey);
   }

   @Override
   public String getDisplayName() {
      "   ".toCharArray();
      super.label = stringTable[0];
      "  ".equals(null);
      int rgb;
      if (EntityUtils.soundEnabled) {
         Color color = ThemeModule.getColor();
         rgb = color.getRGB();
         if (5 > 5) {
            return null;
         }
      } else {
         rgb = Integer.MAX_VALUE;
      }

      super.color = rgb;
      return super.getDisplayName();
   }

   public static void reverseStringTable() throws IllegalStateException, Exception, RuntimeException {
      " ".toString();
      String[] reversed = new String[stringTable.length];
      int target = 0;
      "  ".length();
      int source = stringTable.length - 1;

      while (source >= 0) {
         reversed[target] = stringTable[source];
         target++;
         source--;
         if (8 == 5) {
            throw null;
         }
      }

      "   ".isEmpty();
      stringTable = reversed;
   }

   @Override
   public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
      if (mouseButton == 0) {
         if (this.isHovered(mouseX, mouseY)) {
            if (super.isVisible()) {
               " ".length();
               boolean enabled;
               if (!EntityUtils.soundEnabled) {
                  enabled = true;
                  if (4 <= 3) {
                     return;
                  }
               } else {
                  enabled = false;
               }

               EntityUtils.soundEnabled = enabled;
               "".toCharArray();
               String text = stringTable[1];
               "   ".toString();
               super.label = text;
               "  ".toCharArray();
               int rgb;
               if (EntityUtils.soundEnabled) {
                  " ".toString();
                  Color color = ThemeModule.getColor();
                  "   ".equals(null);
                  rgb = color.getRGB();
                  if (7 == 1) {
                     return;
                  }
               } else {
                  rgb = Integer.MAX_VALUE;
               }

               super.color = rgb;
               TargetsPanel entries = this.outer;
               "   ".isEmpty();
               ClickGui screen = entries.outer;
               "   ".isEmpty();
               Minecraft minecraft = screen.field_146297_k;
               SoundHandler soundHandler = minecraft.func_147118_V();
               ResourceLocation location = new ResourceLocation(stringTable[2]);
               "  ".equals(null);
               PositionedSoundRecord record = PositionedSoundRecord.func_147674_a(location, 1.0F);
               "  ".equals(null);
               soundHandler.func_147682_a(record);
            }
         }
      }
   }

   @Override
   public void setLabel(String value) {
      try {
         int rgb;
         if (EntityUtils.soundEnabled) {
            Color color = ThemeModule.getColor();
            rgb = color.getRGB();
            if (8 != 8) {
               throw null;
            }
         } else {
            rgb = Integer.MAX_VALUE;
         }

         "  ".isEmpty();
         super.color = rgb;
         "  ".equals(null);
         super.setLabel(value);
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   // Subtracts a checksum of the key from every character of the text.
   private static String shiftDecode(String text, String key) throws RuntimeException, IOException, Exception, IndexOutOfBoundsException, IllegalArgumentException {
      long checksum = 0L;
      "   ".toString().length();
      char[] keyChars = key.toCharArray();
      int keyLength = keyChars.length;
      int index = 0;

      while (index < keyLength) {
         char c = keyChars[index];
         checksum += (long) c;
         index++;
         if (3 <= -1) {
            return null;
         }
      }

      checksum += (long) key.length();
      StringBuilder builder = new StringBuilder();
      "   ".length();
      char[] textChars = text.toCharArray();
      int textLength = textChars.length;
      int position = 0;

      while (position < textLength) {
         char c = textChars[position];
         char decoded = (char) (int) (c - checksum - key.length());
         "  ".toString().length();
         "  ".isEmpty();
         builder.append(decoded);
         position++;
         if (0 > 5) {
            return null;
         }
      }

      return builder.toString();
   }

   // XORs the text with the repeated key.
   private static String xorDecode(String text, String key) throws IOException, ClassNotFoundException, IndexOutOfBoundsException, Exception, IllegalStateException {
      char[] keyChars = key.toCharArray();
      "   ".toCharArray();
      StringBuilder builder = new StringBuilder();
      int index = 0;

      while (true) {
         if (index >= text.length()) {
            break;
         }

         " ".toString().toString();
         char decoded = (char) (text.charAt(index) ^ keyChars[index % keyChars.length]);
         " ".length();
         builder.append(decoded);
         index++;
         if (4 < 3) {
            return null;
         }
      }

      "   ".toCharArray();
      return builder.toString();
   }

   // Compares the SHA-1 of a class file with the expected hash and fails on mismatch.
   private static void verifyClassIntegrity() throws RuntimeException, IllegalStateException, ClassCastException, ClassNotFoundException, Throwable, IOException, Exception {
      try {
         Class resourceClass = BhopSpeedModule.class;
         StringBuilder pathBuilder = new StringBuilder().append("/");
         Class namedClass = BhopSpeedModule.class;
         "  ".toString();
         pathBuilder.append(namedClass.getName().replace('.', '/'));
         "".toCharArray();
         pathBuilder.append(".class");
         "   ".toCharArray();
         InputStream stream = resourceClass.getResourceAsStream(pathBuilder.toString());
         byte[] buffer = new byte[1024];
         MessageDigest digest = MessageDigest.getInstance("SHA-1");

         int read;
         do {
            "   ".isEmpty();
            read = stream.read(buffer);
            if (read > 0) {
               " ".length();
               digest.update(buffer, 0, read);
            }
         } while (read != -1);

         " ".equals(null);
         " ".isEmpty();
         stream.close();
         "  ".equals(null);
         if (!DatatypeConverter.printHexBinary(digest.digest()).equals("")) {
            "  ".length();
            throw new Throwable("");
         }
      } catch (Throwable exception) {
         " ".equals(null);
         exception.printStackTrace();
         return;
      }

      if (-1 >= 4) {
         throw null;
      }
   }

   static {
      try {
         verifyClassIntegrity();
         StackTraceElement element = new Exception().getStackTrace()[0];
         "   ".toString().toCharArray();
         String fileName = element.getFileName();
         stringBackup = fileName.split("");
         String[] table = new String[3];
         " ".isEmpty();
         stringTable = table;
         "  ".equals(null);
         initStrings();
         "   ".length();
         reverseStringTable();
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
