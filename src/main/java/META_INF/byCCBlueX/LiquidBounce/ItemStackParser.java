/*
 * Parses a text description into a Minecraft item stack and reads an enchantment's level from a
 * stack, using separators, patterns and tag keys held in a private string table. A static
 * initializer first runs a SHA-1 check on another class's bytes, then splits this class's source
 * file name into parts and decodes them in pairs into the table's seven entries. Both public
 * methods depend on that initializer having succeeded: parseItemStack uses entries 0 to 3 and
 * getEnchantmentLevel uses entries 4 to 6.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Objects;
import java.util.regex.Pattern;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;

public final class ItemStackParser
{
	/**
	 * Seven decoded strings filled by initStrings, each read by index in the public methods.
	 */
	private static String[] stringTable;
	
	/**
	 * Raw parts indexed 0 to 13, where each even index is an input and the odd index after it is
	 * the key paired with it.
	 */
	private static String[] splitParts;
	
	static
    {
		try
		{
			// Runs before decoding, but its own catch swallows every failure, so it cannot stop
			// the initializer.
			verifyChecksum();
			// the encoded string parts are carried in the source file name of this class
			splitParts = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 14);
			stringTable = new String[7];
			initStrings();
		}
		catch (Throwable thrown)
		{
			// Any failure leaves the initializer, so the class fails to initialize and later uses
			// of it fail too.
			throw rethrow(thrown);
		}
    }
	
	public static ItemStack parseItemStack(final String itemString) throws ClassNotFoundException,Exception , IOException ,Throwable ,ClassCastException , IndexOutOfBoundsException
    {

        try
        {
            // Ampersands become section signs, the formatting-code character, so names and NBT
            // text can use the typed form.
            final String text = itemString.replace('\u0026', '\u00a7');
            Item item = new Item();
            String[] splitString = null;
            // Tries each start from 0 up to min(12, length - 2) and stops at the first one whose
            // leading split part names a registered item.
            for (int index = 0; ; ++index)
            {
                // For text shorter than two characters the bound is negative, so no lookup runs
                // and splitString stays null. requireNonNull below then throws and the catch
                // returns null.
                if (index > Math.min(12, text.length() - 2))
                {
                    break;
                }
                final String itemName = text.substring(index);
                splitString = itemName.split(Pattern.quote(stringTable[0]));
                item = Item.field_150901_e.func_82594_a(new ResourceLocation(splitString[0]));
                if (item != null)
                {
                    break;
                }
            }
            // The registry lookup returned null for every start tried.
            if (item == null)
            {
                return null;
            }
            int amount = 1;
            int meta = 0;
            // Amount and meta default to 1 and 0 when their part is missing or fails its pattern.
            if (Objects.requireNonNull(splitString).length >= 2 && splitString[1].matches(stringTable[1]))
            {
                amount = Integer.parseInt(splitString[1]);
            }
            if (splitString.length >= 3 && splitString[2].matches(stringTable[2]))
            {
                meta = Integer.parseInt(splitString[2]);
            }
            final ItemStack itemStack = new ItemStack(item, amount, meta);
            if (splitString.length >= 4)
            {
                String nbt = "";
                // Rejoins every part from index 3 on with the separator placed before each,
                // including the first, so NBT text that contained the separator is put back
                // together.
                for (int i = 3; i < splitString.length; ++i)
                {
                    nbt = nbt + stringTable[3] + splitString[i];
                }
                // Malformed NBT throws here, and the catch returns null rather than a stack
                // without tags.
                itemStack.func_77982_d(JsonToNBT.func_180713_a(nbt));
            }
            return itemStack;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    public ItemStackParser() throws ClassNotFoundException, Throwable, RuntimeException, IndexOutOfBoundsException
    {
    }
    
    private static void initStrings()
    {
        stringTable[0] = xorDecode(splitParts[0], splitParts[1]);
        stringTable[1] = shiftDecode(splitParts[2], splitParts[3]);
        stringTable[2] = xorChars(splitParts[4], splitParts[5]);
        stringTable[3] = xorDecode(splitParts[6], splitParts[7]);
        stringTable[4] = xorDecode(splitParts[8], splitParts[9]);
        stringTable[5] = xorDecode(splitParts[10], splitParts[11]);
        stringTable[6] = shiftDecode(splitParts[12], splitParts[13]);
    }
    
    
	public static int getEnchantmentLevel(ItemStack itemStack, final Enchantment ench) throws RuntimeException, Exception, Throwable {
        int level = 0;
        // A null stack or a stack without an enchantment list gives 0.
        if (itemStack != null && itemStack.func_77986_q() != null) {
            final NBTTagList enchTags = itemStack.func_77986_q();
            if (enchTags.func_82582_d()) {
                return 0;
            }
            for (int i = 0; i < itemStack.func_77986_q().func_74745_c(); ++i) {
                // Matches the enchantment id under either of two tag keys. The first matching
                // entry wins and its level short is returned.
                if (enchTags.func_150305_b(i).func_74765_d(stringTable[4]) == ench.field_77352_x || enchTags.func_150305_b(i).func_74765_d(stringTable[5]) == ench.field_77352_x) {
                    level = enchTags.func_150305_b(i).func_74765_d(stringTable[6]);
                    break;
                }
            }
        }
        return level;
    }
    
    /**
     * Each character is XORed with the key character at i modulo the key length, so the key
     * repeats; with a key of length 3, index 4 uses key character 1.
     */
    private static String xorDecode(final String input, final String key) {
        final char[] k = key.toCharArray();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < input.length(); ++i) {
            sb.append((char) (input.charAt(i) ^ k[i % k.length]));
        }
        return sb.toString();
    }
    
    /**
     * Uses the same cyclic XOR as xorDecode, but takes CharSequence inputs and fills a fixed-size
     * char array.
     */
    private static String xorChars(final CharSequence input, final CharSequence key) {
        final char[] input2 = input.toString().toCharArray();
        final char[] key2 = key.toString().toCharArray();
        final char[] buff = new char[input2.length];
        for (int i = 0; i < buff.length; ++i) {
            buff[i] = (char) (input2[i] ^ key2[i % key2.length]);
        }
        return new String(buff);
    }
    
    /**
     * Each character is reduced by the key's character sum plus twice the key length. For key
     * characters 97 and 98 that is 195 + 2 + 2 = 199, so 300 becomes 101, and the char cast wraps
     * any result below zero.
     */
    private static String shiftDecode(final String input, final String key) {
        long keySum = 0L;
        final char[] arr = key.toCharArray();
        for (final char character : arr) {
            keySum += character;
        }
        keySum += key.length();
        final StringBuilder sb = new StringBuilder();
        final char[] arr2 = input.toCharArray();
        for (final char c : arr2) {
            sb.append((char) (c - keySum - key.length()));
        }
        return sb.toString();
    }
    
	private static void verifyChecksum() throws Throwable
	  {
	    try
	    {
	      	// Hashes the compiled bytes of PanelButton read from the classpath in 1024-byte chunks
	      	// until read returns -1.
	      	InputStream in = PanelButton.class.getResourceAsStream("/" + PanelButton.class.getName().replace('.', '/') + ".class");
	      	byte[] buffer = new byte[1024];
	      
	      	MessageDigest digest = MessageDigest.getInstance("SHA-1");
	      	int i;
	      	do
	      	{
	        	i = in.read(buffer);
	        	if (i > 0) {
	          		digest.update(buffer, 0, i);
	        	}
	      	}while(i != -1);
	    in.close();
	      	// A digest mismatch throws, but the catch below only prints it, so this method never
	      	// throws.
	      	if (!DatatypeConverter.printHexBinary(digest.digest()).equals("4D1E72DF0C3131C0B3CB82FB81987B9F4F97827D")) {
	        	throw new Throwable("SeciL");
	      	}
	    }
	    catch (Throwable ex)
	    {
	      ex.printStackTrace();
	    }
	  }

	// throws any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked throwable escape undeclared. The RuntimeException
		// return type lets callers write throw rethrow(x), so the compiler sees that the block
		// ends there.
		throw (T) thrown;
	}

}
