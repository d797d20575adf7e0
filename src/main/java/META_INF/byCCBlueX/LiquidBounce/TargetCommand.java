package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class TargetCommand extends Command {
   public TargetCommand() throws IllegalArgumentException, IndexOutOfBoundsException, ClassCastException {
      super(xorDecodeStrings("", ""), null);
   }

   @Override
   public void execute(String[] args) throws IllegalArgumentException, IllegalStateException, ClassCastException, IndexOutOfBoundsException, Exception {
      try {
         if (args.length > 1) {
            // Targets are matched only by the hash code of the lower-cased name
            switch (args[1].toLowerCase().hashCode()) {
            case -493567566: // "players"
               TargetFilter.players = !TargetFilter.players;
               chat(xorDecodeChars("", "") + (TargetFilter.players ? xorDecodeArrays("", "") : xorDecodeChars("", "")) + xorDecodeArrays("", ""));
               playEdit();
               return;
            case 3357043: // "mobs"
               TargetFilter.mobs = !TargetFilter.mobs;
               chat(xorDecodeArrays("", "") + (TargetFilter.mobs ? xorDecodeStrings("", "") : decodeShifted("", "")) + xorDecodeChars("", ""));
               playEdit();
               return;
            case -856935945: // "animals"
               TargetFilter.animals = !TargetFilter.animals;
               chat(xorDecodeChars("", "") + (TargetFilter.animals ? xorDecodeChars("", "") : xorDecodeChars("", "")) + xorDecodeArrays("", ""));
               playEdit();
               return;
            case -1901805651: // "invisible"
               TargetFilter.invisible = !TargetFilter.invisible;
               chat(decodeShifted("", "") + (TargetFilter.invisible ? xorDecodeChars("", "") : xorDecodeChars("", "")) + xorDecodeArrays("", ""));
               playEdit();
               return;
            }
         }

         chatSyntax(xorDecodeChars("", ""));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Prints a mismatch of the digest of the class file with the expected one
   private static void verifyIntegrity() throws IndexOutOfBoundsException, IOException, ClassCastException, IllegalStateException {
      try {
         try {
            Class<?> valueClass = BooleanValue.class;
            String path = "" + valueClass.getName().replace('.', '/') + "";
            InputStream stream = valueClass.getResourceAsStream(path);
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("");

            int read;
            do {
               read = stream.read(buffer);
               if (read > 0) {
                  digest.update(buffer, 0, read);
               }
            } while(read != -1);

            stream.close();
            String hash = DatatypeConverter.printHexBinary(digest.digest());
            if (!hash.equals("")) {
               throw new Throwable("");
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static String decodeShifted(String encrypted, String key) throws Exception, IllegalArgumentException, IOException, IllegalStateException, RuntimeException {
      long shift = 0L;
      char[] keyChars = key.toCharArray();

      for(int i = 0; i < keyChars.length; ++i) {
         shift += (long)keyChars[i];
      }

      shift += (long)key.length();
      StringBuilder builder = new StringBuilder();
      char[] encryptedChars = encrypted.toCharArray();

      for(int i = 0; i < encryptedChars.length; ++i) {
         char decoded = (char)((int)(encryptedChars[i] - shift - (long)key.length()));
         builder.append(decoded);
      }

      return builder.toString();
   }

   private static String xorDecodeArrays(String encrypted, String key) throws ClassNotFoundException, IllegalArgumentException, IOException, IndexOutOfBoundsException, Exception, RuntimeException, Throwable {
      char[] encryptedChars = encrypted.toCharArray();
      char[] keyChars = key.toCharArray();
      char[] decoded = new char[encryptedChars.length];

      for(int i = 0; i < encryptedChars.length; ++i) {
         decoded[i] = (char)(encryptedChars[i] ^ keyChars[i % keyChars.length]);
      }

      return new String(decoded);
   }

   private static String xorDecodeStrings(String encrypted, String key) throws IndexOutOfBoundsException {
      char[] keyChars = key.toCharArray();
      StringBuilder builder = new StringBuilder();

      for(int i = 0; i < encrypted.length(); ++i) {
         builder.append((char)(encrypted.charAt(i) ^ keyChars[i % keyChars.length]));
      }

      return builder.toString();
   }

   private static String xorDecodeChars(CharSequence encrypted, CharSequence key) throws IOException, ClassCastException, Exception, ClassNotFoundException, RuntimeException {
      char[] encryptedChars = encrypted.toString().toCharArray();
      char[] keyChars = key.toString().toCharArray();
      char[] decoded = new char[encryptedChars.length];
      int i = 0;

      while(i < encryptedChars.length) {
         decoded[i] = (char)(encryptedChars[i] ^ keyChars[i % keyChars.length]);
         ++i;
      }

      return new String(decoded);
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      try {
         verifyIntegrity();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }
}
