/*
 * A command that hands every argument after the first to mc.field_71439_g.func_71165_d as one
 * joined string and then confirms through chat(). When there are no such arguments, it shows a
 * syntax hint instead. The command's name and both messages are stored as encoded strings and
 * turned back into text at run time by one of three char-by-char decoders. Loading the class first
 * hashes Strafe's class file with SHA-1 and only prints on a mismatch.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class SayCommand extends Command {
	
	// Compares the SHA-1 of Strafe's class file with the expected value; a mismatch is printed.
	private static void verifyClassHash() throws Exception, ClassCastException, IOException, ClassNotFoundException, IllegalStateException {
		try {
			try {
				final Class<? extends Strafe> clazz = Strafe.class;
				final String resourceRequestBundle = ("/") + clazz.getName().replace('.', '/') + (".class");
				final InputStream inputStream = clazz.getResourceAsStream(resourceRequestBundle);
				final byte[] readBuffer = new byte[1024];
				final MessageDigest digest = MessageDigest.getInstance("SHA-1");
				int readLen; 
				do {
					readLen = inputStream.read(readBuffer);
					if (readLen > 0) digest.update(readBuffer, 0, readLen);
				} while (readLen != -1);
				inputStream.close();
				// The Throwable thrown here is caught by the handler just below it, so a mismatch
				// ends in a printed stack trace and nothing more.
				if (!DatatypeConverter.printHexBinary(digest.digest()).equals("5102A367222986E15EC2F9779EB087BEFE262695")) throw new Throwable("hrMWuvhEO"); 
			} catch (Throwable e) { e.printStackTrace(); }
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}
	
	static {
		try {
			verifyClassHash();
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}
	
   public SayCommand() throws IllegalStateException, ClassCastException {
      // The name is decoded here with a two-char XOR key. The second argument passed to Command is
      // null.
      super(xorCharSequences("\u71b9\u71fe\u71b3", "\u71ca\u719f"), null);
   }

   @Override
   public void execute(String[] args) throws IndexOutOfBoundsException, IOException, IllegalStateException, RuntimeException, Throwable {
      // Needs at least one element after args[0]. When args[0] is the only element, the syntax
      // hint is shown.
      if (args.length > 1) {
         // joinFrom starts at index 1, so args[0] is never part of the joined text.
         mc.field_71439_g.func_71165_d(ArgumentUtils.joinFrom(args, 1));
         this.chat(xorDecrypt("\u718e\u71ac\u71b0\u71ba\u71a2\u71ae\u71a6\u71e9\u71b4\u71a8\u71b0\u71e9\u71b0\u71ac\u71ad\u71ad\u71e3\u71bd\u71ac\u71e9\u71b7\u71a1\u71a6\u71e9\u71a0\u71a1\u71a2\u71bd\u71ed", "\u71c3\u71c9"));
      } else {
         this.chatSyntax(shiftDecode("\u71de\u7223\u7211\u7229\u71d0\u71ec\u721d\u7215\u7223\u7223\u7211\u7217\u7215\u71de\u71de\u71de\u71ee", "\u71ae"));
      }
   }

   /**
    * XORs each char with the key char at i mod the key length, so with a two-char key, positions
    * 0, 2 and 4 all use key[0]. XOR undoes itself, so the same call both encodes and decodes. An
    * empty key makes the modulo throw ArithmeticException.
    */
   private static String xorCharSequences(CharSequence text, CharSequence key) throws IndexOutOfBoundsException, RuntimeException, IllegalArgumentException {
      String value = text.toString();
      char[] textChars = value.toCharArray();
      value = key.toString();
      char[] keyChars = value.toCharArray();
      char[] result = new char[textChars.length];

      for(int i = 0; i < textChars.length; ++i) {
         result[i] = (char)(textChars[i] ^ keyChars[i % keyChars.length]);
      }

      value = new String(result);
      return value;
   }

   /**
    * Gives the same result as xorCharSequences but builds the output with a StringBuilder. The
    * same rule applies: an empty key fails on the modulo.
    */
   private static String xorDecrypt(String encrypted, String key) throws Exception, Throwable, IllegalStateException {
      char[] keyChars = key.toCharArray();
      StringBuilder decrypted = new StringBuilder();

      for(int i = 0; i < encrypted.length(); ++i) {
         char c = (char)(encrypted.charAt(i) ^ keyChars[i % keyChars.length]);
         decrypted.append(c);
      }

      return decrypted.toString();
   }

   // Shifts every character down by the key's character sum plus twice the key length.
   private static String shiftDecode(String encoded, String key) throws IllegalStateException, Exception, Throwable, ClassNotFoundException, RuntimeException {
      long shift = 0L;
      char[] keyChars = key.toCharArray();
      int length = keyChars.length;

      int index;
      for(index = 0; index < length; ++index) {
         char c = keyChars[index];
         shift += (long)c;
      }

      // With a key of chars 10 and 20, shift becomes 30 + 2 = 32. The loop below subtracts the key
      // length once more, for a net 34.
      shift += (long)key.length();
      StringBuilder decoded = new StringBuilder();
      char[] encodedChars = encoded.toCharArray();
      length = encodedChars.length;

      for(index = 0; index < length; ++index) {
         char c = encodedChars[index];
         // The arithmetic is done in long and the cast keeps only the low 16 bits. A result below
         // zero therefore wraps around to a high char value.
         char decodedChar = (char)((int)(c - shift - (long)key.length()));
         decoded.append(decodedChar);
      }

      return decoded.toString();
   }

   // Throws any throwable without having to declare it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The throwable is thrown as it is, so callers see the original exception type.
      throw (T) thrown;
   }
}
