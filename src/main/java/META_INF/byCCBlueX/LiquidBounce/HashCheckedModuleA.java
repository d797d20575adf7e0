/*
 * Declares a module whose static initializer hashes the UpdateEvent class file with SHA-1 when the
 * class loads, and compares the uppercase hex digest to a fixed string. A mismatch, a missing
 * resource or a read error is caught and printed inside verifyClassHash, so class loading
 * continues.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

@ModuleInfo(
   name = "\ue39b\ue3c3\ue3ba\ue3c2\ue3b7\ue38f\ue3b1\ue3c2\ue3b7\ue3bd\ue3bc\ue3c1",
   description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u721a\u7218\u720a\u71c5\u720e\u7219\u720a\u7212\u7218\u71c5\u721c\u720d\u720e\u7211\u720a\u71c5\u7207\u7217\u720a\u7206\u7210\u720e\u7213\u720c\u71c5\u7207\u7211\u7214\u7208\u7210\u7218\u71d3",
   category = ModuleCategory.EXPLOIT
)
public final class HashCheckedModuleA extends Module {

   public HashCheckedModuleA() {
   }

   static {
      // Runs once per class load.
      try {
         verifyClassHash();
      } catch (Throwable throwable) {
         // The generic rethrow lets a checked throwable leave the initializer without wrapping.
         // Since verifyClassHash catches every Throwable itself, this line runs only if printing
         // escapes that catch.
         throw rethrow(throwable);
      }
   }

   // Compares the SHA-1 of the class file with the expected value; a mismatch is printed.
   private static void verifyClassHash() throws Throwable {
      try {
         Class<?> target = UpdateEvent.class;
         // Turns the binary name into an absolute resource path. For example, a.b.C becomes
         // /a/b/C.class, so the lookup does not depend on the caller's package.
         StringBuilder path = (new StringBuilder("/")).append(UpdateEvent.class.getName().replace('.', '/')).append(".class");
         InputStream stream = target.getResourceAsStream(path.toString());
         byte[] buffer = new byte[1024];
         MessageDigest digest = MessageDigest.getInstance("SHA-1");

         int read;
         do {
            // Only positive counts are hashed, and the loop ends at -1, end of stream.
            read = stream.read(buffer);
            if (read > 0) {
               digest.update(buffer, 0, read);
            }
         } while (read != -1);

         stream.close();
         byte[] hash = digest.digest();
         if (!DatatypeConverter.printHexBinary(hash).equals("EE2C47AB07F0D57635928547EDAB51571A6EB2F5")) {
            throw new Throwable("KtXhPx");
         }
      } catch (Throwable exception) {
         exception.printStackTrace();
      }
   }

   // Throws any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
      throw (T) throwable;
   }
}
