/*
 * Defines a chat command that reports the local player's ping. The execute method builds a message
 * from a decoded prefix, the ping taken from the player's network list entry, and a decoded
 * suffix, then sends it with chat. The command name and the message texts are stored as chars
 * XORed with a short key, and three equivalent helpers decode them. When the class is initialized,
 * a static block hashes another module's class file with SHA-1 and compares the result with a
 * fixed digest.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.UUID;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;

public class PingCommand extends Command {
   public PingCommand() throws IllegalArgumentException, RuntimeException, IndexOutOfBoundsException {
      // The name is decoded here by XORing every char with a one-char key, and null is passed as
      // the second constructor argument.
      super(xorBytes("\u71ca\u71d3\u71d4\u71dd", "\u71ba"), null);
   }

   @Override
   public void execute(String[] args) throws IllegalArgumentException, Throwable, ClassNotFoundException, Exception {
      StringBuilder builder = new StringBuilder();
      String prefix = xorChars("\u7115\u7181\u71eb\u71dd\u71c7\u71c0\u7192\u71c2\u71db\u71dc\u71d5\u7192\u71db\u71c1\u7192\u7115\u71d3", "\u71b2");
      builder.append(prefix);
      // The ping is found by looking up the player's own UUID in the connection's player info list
      // and reading the latency stored in that entry.
      NetHandlerPlayClient netHandler = mc.func_147114_u();
      EntityPlayerSP player = mc.field_71439_g;
      UUID uuid = player.func_110124_au();
      NetworkPlayerInfo playerInfo = netHandler.func_175102_a(uuid);
      int ping = playerInfo.func_178853_c();
      builder.append(ping);
      String suffix = xorText("\u7103\u71f3\u71c9\u71b3\u718a", "\u71a4\u71c0");
      builder.append(suffix);
      String message = builder.toString();
      chat(message);
   }

   // XORs each char of the input with the repeating key.
   private static String xorChars(CharSequence input, CharSequence key) throws IOException, Exception, IllegalArgumentException, RuntimeException, IllegalStateException, Throwable, ClassCastException {
      // The key index wraps with modulo, so a one-char key XORs every char with the same value; an
      // empty key makes the modulo throw ArithmeticException.
      char[] inputChars = input.toString().toCharArray();
      char[] keyChars = key.toString().toCharArray();
      char[] result = new char[inputChars.length];

      for(int index = 0; index < inputChars.length; ++index) {
         result[index] = (char)(inputChars[index] ^ keyChars[index % keyChars.length]);
      }

      return new String(result);
   }

   // XORs each char of the input with the repeating key.
   private static String xorText(String input, String key) throws Exception, IllegalArgumentException, ClassNotFoundException, IllegalStateException, IndexOutOfBoundsException {
      char[] keyChars = key.toCharArray();
      StringBuilder result = new StringBuilder();

      for(int index = 0; index < input.length(); ++index) {
         // This is the same wrap-around XOR, built with a StringBuilder instead of a char array.
         char decoded = (char)(input.charAt(index) ^ keyChars[index % keyChars.length]);
         result.append(decoded);
      }

      return result.toString();
   }

   // XORs each char of the input with the repeating key.
   private static String xorBytes(String input, String key) throws IndexOutOfBoundsException, RuntimeException, IllegalStateException {
      char[] inputChars = input.toCharArray();
      char[] keyChars = key.toCharArray();
      char[] result = new char[inputChars.length];

      for(int index = 0; index < inputChars.length; ++index) {
         result[index] = (char)(inputChars[index] ^ keyChars[index % keyChars.length]);
      }

      return new String(result);
   }

   // Compares the SHA-1 of BowAimModule's class file with the expected digest; a mismatch throws a Throwable.
   private static void verifyClassHash() throws ClassNotFoundException, ClassCastException, IOException, Throwable, Exception, IllegalArgumentException {
      try {
         Class moduleClass = BowAimModule.class;
         // Dots in the class name become slashes, so a class a.b.C resolves to the resource
         // /a/b/C.class.
         String resourcePath = new StringBuilder().append("/").append(BowAimModule.class.getName().replace('.', '/')).append(".class").toString();
         InputStream stream = moduleClass.getResourceAsStream(resourcePath);
         byte[] buffer = new byte[1024];
         MessageDigest digest = MessageDigest.getInstance("SHA-1");

         int read;
         // The loop reads until read returns -1, and only positive counts are added to the digest.
         do {
            read = stream.read(buffer);
            if (read > 0) {
               digest.update(buffer, 0, read);
            }
         } while(read != -1);

         stream.close();
         // The hex output is uppercase, 40 chars for SHA-1, so the case-sensitive comparison needs
         // the uppercase literal.
         String hash = DatatypeConverter.printHexBinary(digest.digest());
         if (!hash.equals("587370CF84813D6A3E8B5BF088D91B0709F6EF6C")) {
            throw new Throwable("sF");
         }
      } catch (Throwable exception) {
         exception.printStackTrace();
      }
   }

   /**
    * The unchecked cast lets a checked Throwable escape without a throws clause, and the return
    * type lets callers write throw rethrow(x).
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // This block runs once, on class initialization, before any command instance exists.
      try {
         verifyClassHash();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }
}
