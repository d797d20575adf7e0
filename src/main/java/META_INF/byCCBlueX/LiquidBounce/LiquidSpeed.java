package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;

@ModuleInfo(
   name = "\ue3a5\ue3af\ue3c2\ue3b3\ue3c0\ue3a1\ue3be\ue3b3\ue3b3\ue3b2",
   description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u7218\u721c\u720e\u7212\u71c5\u720b\u7206\u7218\u7219\u720a\u7217\u71d3",
   category = ModuleCategory.MOVEMENT
)
public class LiquidSpeed extends Module {
   private static String[] stringTable;
   
   private static String[] stringParts;
   
   // Hashes the class file with SHA-1; a mismatch is printed.
   private static void verifyClassChecksum() throws Throwable {
      try {
         Class resourceClass = ClassNameRegistry.class;
         String classPath = ClassNameRegistry.class.getName().replace('.', '/');
         InputStream stream = resourceClass.getResourceAsStream("/" + classPath + ".class");
         byte[] buffer = new byte[1024];
         MessageDigest digest = MessageDigest.getInstance("SHA-1");
   
         int bytesRead;
         do {
            bytesRead = stream.read(buffer);
            if (bytesRead > 0) {
               digest.update(buffer, 0, bytesRead);
            }
         } while (bytesRead != -1);
   
         stream.close();
         byte[] sha1Bytes = digest.digest();
         String sha1Hex = DatatypeConverter.printHexBinary(sha1Bytes);
         if (!sha1Hex.equals("3E11A24A3A2DB92DAF18619DAE9C06C1664A3E60")) {
            throw new Throwable("iR");
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }
   
   static {
      try {
         verifyClassChecksum();
         // The encoded string and its key are stored in this class's source file name.
         stringParts = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 2);
         stringTable = new String[1];
         initStrings();
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }
   
   private static void initStrings() {
      try {
         String encoded = stringParts[0];
         stringParts[0] = null;
         String key = stringParts[1];
         stringParts[1] = null;
         stringTable[0] = decodeString(encoded, key);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }
   
   private final FloatValue speedValue = new FloatValue(stringTable[0], 1.2F, 1.1F, 1.5F);
   
   public LiquidSpeed() {
      super();
   }
   
   // Shifts each character back by the key's character sum plus twice the key length.
   private static String decodeString(String str, String pwd) {
      long key = 0;
      char[] keyChars = pwd.toCharArray();
      int keyLength = keyChars.length;
   
      int index;
      char character;
      for(index = 0; index < keyLength; index++) {
         character = keyChars[index];
         key += (long)character;
      }
   
      key += (long)pwd.length();
      StringBuilder builder = new StringBuilder();
      char[] charArray = str.toCharArray();
      int charArrayLength = charArray.length;
      index = 0;
   
      while(index < charArrayLength) {
         character = charArray[index];
         character = (char)((int)((long)character - key - (long)pwd.length()));
         builder.append(character);
         ++index;
      }
   
      String decoded = builder.toString();
      return decoded;
   }
   
   @EventTarget
   public void onUpdate(UpdateEvent event) {
      if (mc.field_71439_g.func_70090_H()) {
         Block block = BlockUtils.getBlock(mc.field_71439_g.func_180425_c());
         if (block instanceof BlockLiquid) {
            float speed = this.speedValue.get().floatValue();
            mc.field_71439_g.field_70159_w *= speed;
            mc.field_71439_g.field_70179_y *= speed;
         }
      }
   }
   
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
