/*
 * Gives a combat-category module one float setting (default 0.4, bounds 0 to 1) whose name is
 * decoded when the class loads. The static block first hashes another class's bytecode, then
 * splits the source file name into an encoded name and a key, XOR-decodes the name into
 * decodedNames and reverses that array. The constructor reads decodedNames[0], so it relies on the
 * static block having finished. Any throwable escaping the block is rethrown unchecked and fails
 * class loading.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

@ModuleInfo(
   name = "\ue396\ue3b7\ue3c2\ue390\ue3bd\ue3c6",
   description = "\u71f2\u7206\u7210\u720a\u7218\u71c5\u720d\u720e\u7219\u7207\u7214\u721d\u720a\u7218\u71c5\u7214\u720b\u71c5\u7219\u7206\u7217\u720c\u720a\u7219\u7218\u71c5\u7207\u720e\u720c\u720c\u720a\u7217\u71d3",
   category = ModuleCategory.COMBAT
)
public class CombatModule extends Module {
   /**
    * Created once per instance, named from decodedNames[0].
    */
   public final FloatValue floatSetting;
   private static String[] decodedNames;
   private static String[] fileNameParts;

   static {
      try {
         verifyClassHash();
         // The source file name carries the encoded setting name and its key
         StackTraceElement element = new Exception().getStackTrace()[0];
         // Splits on U+205F; decodeName reads parts 0 and 1, which stay blank when the name holds no table.
         fileNameParts = StringTable.split(element.getFileName(), "\u205f", 2);
         // Sized for the single name decodeName writes; reversing keeps the length, so index 0
         // stays valid.
         decodedNames = new String[1];
         decodeName();
         reverseStrings();
      } catch (Throwable t) {
         // sneakyThrow throws the original throwable without wrapping it; the outer throw only
         // lets the compiler accept the block.
         throw sneakyThrow(t);
      }
   }

   public CombatModule() {
      String valueName = decodedNames[0];
      this.floatSetting = new FloatValue(valueName, 0.4F, 0.0F, 1.0F);
   }

   public static void reverseStrings() throws ClassNotFoundException, IllegalArgumentException {
      String[] reversedStrings = new String[decodedNames.length];
      int index = 0;

      // Walks down from the last index while index walks up, so ["a","b","c"] becomes
      // ["c","b","a"] and a single entry stays put.
      for(int i = decodedNames.length - 1; i >= 0; --i) {
         reversedStrings[index] = decodedNames[i];
         ++index;
      }

      decodedNames = reversedStrings;
   }

   private static String xorDecode(String input, String key) {
      char[] keyChars = key.toCharArray();
      StringBuilder result = new StringBuilder();

      for(int i = 0; i < input.length(); ++i) {
         // The key repeats by modulo: a five-char input with a two-char key uses key chars
         // 0,1,0,1,0.
         char decodedChar = (char)(input.charAt(i) ^ keyChars[i % keyChars.length]);
         result.append(decodedChar);
      }

      return result.toString();
   }

   private static void decodeName() {
      String encoded = fileNameParts[0];
      // Each part is set to null as soon as it is read, so the array no longer holds the encoded
      // name or key.
      fileNameParts[0] = null;
      String key = fileNameParts[1];
      fileNameParts[1] = null;
      decodedNames[0] = xorDecode(encoded, key);
   }

   // Compares the SHA-1 of LongJump's class file with the expected digest
   private static void verifyClassHash() throws Throwable {
      try {
         InputStream fis = LongJump.class.getResourceAsStream("/" + LongJump.class.getName().replace('.', '/') + ".class");
         byte[] dataBytes = new byte[1024];
         MessageDigest md = MessageDigest.getInstance("SHA-1");

         int nread;
         // The loop runs until read returns -1, so every block of the class file goes into the
         // digest.
         do {
            nread = fis.read(dataBytes);
            if (nread > 0) {
               md.update(dataBytes, 0, nread);
            }
         } while(nread != -1);

         fis.close();
         byte[] byteData = md.digest();
         String value1 = DatatypeConverter.printHexBinary(byteData);
         // A mismatch, a read error or a missing class file is only printed.
         if (!value1.equals("D9C8E2A4A57F96FD26BDB58C9A640A01896F6555")) {
            throw new Throwable("oj");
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
