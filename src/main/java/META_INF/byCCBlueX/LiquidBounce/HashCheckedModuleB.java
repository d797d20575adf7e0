/*
 * Declares a module whose static initializer hashes the CancelCloseWindowModule class file with
 * SHA-1 at class load. Any mismatch or lookup failure is printed rather than propagated.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

@ModuleInfo(
   name = "\ue39a\ue3b7\ue3bf\ue3c3\ue3b7\ue3b2\ue3c1",
   description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u720e\u7213\u7219\u720a\u7217\u7206\u7208\u7219\u71c5\u721c\u720e\u7219\u720d\u71c5\u7211\u720e\u7216\u721a\u720e\u7209\u7218\u71d3",
   category = ModuleCategory.WORLD
)
public final class HashCheckedModuleB extends Module {

   public HashCheckedModuleB() {
   }

   static {
      try {
         verifyClassHash();
      } catch (Throwable throwable) {
         // This runs only for a throwable that escapes verifyClassHash's own catch. It then fails
         // class initialization with that throwable unwrapped.
         throw rethrow(throwable);
      }
   }

   // Compares the SHA-1 of the class file with the expected value; a mismatch is printed.
   private static void verifyClassHash() throws Throwable {
      try {
         Class<?> target = CancelCloseWindowModule.class;
         // The leading slash makes getResourceAsStream treat the path as absolute rather than
         // relative to the class's package.
         StringBuilder path = (new StringBuilder("/")).append(CancelCloseWindowModule.class.getName().replace('.', '/')).append(".class");
         InputStream stream = target.getResourceAsStream(path.toString());
         byte[] buffer = new byte[1024];
         MessageDigest digest = MessageDigest.getInstance("SHA-1");

         int read;
         do {
            // Each call reads up to 1024 bytes. The digest is fed only the bytes actually read, so
            // a short final chunk is hashed correctly.
            read = stream.read(buffer);
            if (read > 0) {
               digest.update(buffer, 0, read);
            }
         } while (read != -1);

         stream.close();
         // digest() completes the hash and yields 20 bytes, which print as the 40 hex characters
         // compared below.
         byte[] hash = digest.digest();
         if (!DatatypeConverter.printHexBinary(hash).equals("B4923BFAD9BC1A96C4916E36A70077023BA38F79")) {
            // The catch below prints it, as it prints I/O and lookup failures.
            throw new Throwable("eIPooTpcgt");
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
