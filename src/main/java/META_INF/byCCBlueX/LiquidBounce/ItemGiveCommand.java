/*
 * Provides a chat command that builds an item stack from its arguments and asks the server to
 * place it in an empty inventory slot by sending a creative inventory action packet, then reports
 * the item name, stack count and session name in chat. The command's names and every chat text are
 * produced at run time by small private XOR-based or subtraction-based string decoders. When the
 * class is first loaded, a static initializer hashes the ColorUtils class resource and rethrows,
 * without wrapping, anything that escapes that check.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C10PacketCreativeInventoryAction;

public class ItemGiveCommand
  extends Command
{
  public ItemGiveCommand() throws IllegalArgumentException {
    // Passes a primary name and three aliases to Command, each decoded from its own string pair.
    super(decryptXorChars("", ""), new String[] { decryptXorWithKey("", ""), decryptXorChars("", ""), decryptXorSequences("", "") });
  }
  
  @Override
  public void execute(String[] args)
    throws Exception, Throwable, IllegalStateException, IOException
  {
    // When func_78762_g returns true, only a message is printed and no packet is sent.
    if (mc.field_71442_b.func_78762_g())
    {
      chat(decryptXorSequences("", ""));
      return;
    }
    // args[0] is skipped, so an array with a single element shows the syntax hint instead of
    // parsing anything.
    if (args.length > 1)
    {
      // Everything from index 1 onward is joined, so item text containing spaces stays in one
      // piece.
      String itemName = ArgumentUtils.joinFrom(args, 1);
      ItemStack item = ItemStackParser.parseItemStack(itemName);
      // A null result from the parser means the text did not yield an item stack.
      if (item == null)
      {
        chatSyntaxError();
        return;
      }
      // the last empty slot in this range is used
      int targetSlot = -1;
      // Scans container indices 9 to 44 inclusive; because the loop never breaks, each later empty
      // slot overwrites an earlier one, and -1 remains only when all of them are occupied.
      for (int i = 9; i < 45; i++) {
        if (mc.field_71439_g.field_71069_bz.func_75139_a(i).func_75211_c() == null)
        {
          targetSlot = i;
        }
      }
      if (targetSlot != -1)
      {
        // The packet carries only the chosen index and the parsed stack; the local inventory is
        // not modified here.
        mc.func_147114_u().func_147297_a(new C10PacketCreativeInventoryAction(targetSlot, item));
        // Interleaves decoded fragments with the stack's display name, its count field and the
        // session's name.
        chat(decryptShifted("", "") + item.func_82833_r() + decryptXorSequences("", "") + item.field_77994_a + decryptXorSequences("", "") + mc.func_110432_I().func_111285_a() + decryptXorWithKey("", ""));
      }
      else
      {
        chat(decryptXorChars("", ""));
      }
    }
    else
    {
      chatSyntax(decryptXorChars("", ""));
    }
  }

/**
 * Each character is XORed with the key character at the same index modulo the key length, so the
 * key "ab" applied to a three-character input uses a, b, a.
 */
private static String decryptXorChars(final String encryptedStr, final String key) throws IllegalStateException {
		final char[] charArray = encryptedStr.toCharArray();
		final char[] keyString = key.toCharArray();
		final char[] resultChar = new char[charArray.length];
		for(int charArrayLength=0;charArrayLength < charArray.length;
				++charArrayLength) {
			resultChar[charArrayLength]=(char)(charArray[charArrayLength]^keyString[charArrayLength%keyString.length]);
		}
		final String resultString = new String(resultChar);
		return resultString;
	}

	/**
	 * Uses the same position-wise XOR as decryptXorChars but collects the output in a
	 * StringBuilder.
	 */
	private static String decryptXorWithKey(final String charData, final String key) throws IllegalArgumentException, ClassCastException {
		final char[] keyArray = key.toCharArray();
		final StringBuilder decodedStringBuilder = new StringBuilder();
		for(int decodedArrayLength = 0;decodedArrayLength < charData.length();
				++decodedArrayLength) {
			final char decoded = (char)(charData.charAt(decodedArrayLength) ^ keyArray[decodedArrayLength % keyArray.length]);
			((StringBuilder)decodedStringBuilder).append(decoded);
		}
		final String decodedData = (((StringBuilder)decodedStringBuilder).toString());
		return decodedData;
	}

	/**
	 * Accepts any CharSequence, converts both arguments to strings, then applies the same
	 * position-wise XOR.
	 */
	private static String decryptXorSequences(final CharSequence decryptedSequence, final CharSequence xorKeyString) throws IllegalArgumentException, IllegalStateException, IndexOutOfBoundsException {
		final String encodedString = (((CharSequence)decryptedSequence).toString());
		final char[] encodedCharacters = encodedString.toCharArray();
		final char[] keyArray = xorKeyString.toString().toCharArray();
		final char[] decodedArray = new char[encodedCharacters.length];
		for(int counter = 0;counter < encodedCharacters.length;
				++counter) {
			final char decoded = (char)(encodedCharacters[counter]^keyArray[counter%keyArray.length]);
			decodedArray[counter] = decoded;
		}
		final String decodedString = new String(decodedArray);
		return decodedString;
	}

	/**
	 * Sums the key's character codes and adds the key length, then subtracts that sum and the key
	 * length again from each character, wrapping through char casts; for the key "AB" the sum is
	 * 65+66+2=133, so a character with code 137 becomes 4 and then 2.
	 */
	private static String decryptShifted(String charSequence, final String keySequence) throws IOException, ClassNotFoundException, Exception, IllegalStateException, IndexOutOfBoundsException {
		long keySumShift = 0L;
		final char[] keyArray = (((CharSequence)keySequence).toString()).toCharArray();
		final int keySequenceLength = keyArray.length;
		int keyCounter = 0;
		while(keyCounter < keySequenceLength) {
			final char ch = keyArray[keyCounter];
			keySumShift += (long)ch;
			++keyCounter;
		}

		keySumShift += ((CharSequence)keySequence).length();
		final StringBuilder counterString = new StringBuilder();
		final String chString = ((charSequence)).toString();
		int charCounter = 0;
		final char[] charArrayString = chString.toCharArray();
		final int counterInt = charArrayString.length;
		for(int firstCharacterCount=0;firstCharacterCount < counterInt;
				++firstCharacterCount) {
			final char firstCharacter = charArrayString[firstCharacterCount];
			charCounter = (int)((char)(firstCharacter - keySumShift));
			charCounter = (char)(charCounter - ((CharSequence)keySequence).length());
			((StringBuilder)counterString).append((char)charCounter);
		}
		final String finalString = ((StringBuilder)counterString).toString();
		return finalString;
	}
  
  // Hashes the ColorUtils class file and prints a mismatch with the expected value
  private static void verifyChecksum() throws Throwable, IndexOutOfBoundsException, ClassNotFoundException, IllegalStateException, IllegalArgumentException, Exception, ClassCastException
  {
    try
    {
      Class clazz = ColorUtils.class;
      InputStream is = clazz.getResourceAsStream("" + ColorUtils.class.getName().replace('.', '/') + "");
      byte[] buffer = new byte[1024];
      MessageDigest digest = MessageDigest.getInstance("");
      int numRead;
      // Reads in 1024-byte chunks until read returns -1, and feeds only the bytes actually read
      // into the digest.
      do
      {
        numRead = is.read(buffer);
        if (numRead > 0) {
          digest.update(buffer, 0, numRead);
        }
      } while (numRead != -1);
      is.close();
      byte[] digestBytes = digest.digest();
      String string = DatatypeConverter.printHexBinary(digestBytes);
      // On a mismatch the thrown Throwable is caught just below, printed and swallowed, so the
      // method still returns normally.
      if (!string.equals("")) {
        throw new Throwable("");
      }
    }
    catch (Throwable localException)
    {
      localException.printStackTrace();
      return; }
  }

  /**
   * The cast to T is erased, which lets a checked Throwable escape without being declared; the
   * RuntimeException return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  /**
   * Runs once during class initialization, before any instance exists.
   */
  static
  {
    try
    {
      verifyChecksum();
    }
    catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }
}
