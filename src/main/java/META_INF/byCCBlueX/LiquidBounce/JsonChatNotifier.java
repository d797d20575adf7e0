/*
 * Shows a text message to the local player as a chat component, or logs it when no player exists.
 * Loading the class first runs a SHA-1 check on Rotation's class file, then splits the source file
 * name into pieces, decodes two strings from them, and reverses that two-entry table. The shift
 * decode lands in slot 1 and the xor decode in slot 0. After the reversal, notifyPlayer reads the
 * shift result at index 0 as a log prefix and the xor result at index 1 as a JSON property name.
 */
package META_INF.byCCBlueX.LiquidBounce;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.IChatComponent;

import org.apache.logging.log4j.Logger;

public final class JsonChatNotifier {
	
		// The encoded string table is carried in this class's source file name, split on U+205F.
		static {
			// Runs the checksum before anything is decoded. Decoding must finish before the
			// reversal. Any other failure is rethrown unchecked, so the class fails to initialise.
			try { verifyChecksum(); int mask = 0x6A ^ 0x6C; StackTraceElement element = new Exception().getStackTrace()[0]; int mask1 = 0x6 ^ 0x3; String fileName = element.getFileName(); int mask2 = 0xA8 ^ 0xAD; String[] ss = StringTable.split(fileName, "\u205f", 4); int mask3 = 0x5A ^ 0x5E; names = ss; String[] ss1 = new String[0xC3 ^ 0xC1]; "  ".length(); strings = ss1; int mask4 = 0x8C ^ 0x8E; decodeStrings(); "  ".toCharArray(); reverseStrings(); } catch(Throwable t) { throw rethrow(t); }
		}
		
		/**
		 * Holds two entries once the static initialiser finishes. notifyPlayer depends on both
		 * being set, so the class cannot be used if initialisation threw.
		 */
		private static String[] strings;
		
		/**
		 * decodeStrings reads indexes 0 to 3 and sets each to null after reading it, so it can run
		 * only once. A second run would pass nulls to the decoders and fail with a
		 * NullPointerException.
		 */
		private static String[] names;
		
		private static void decodeStrings() throws IllegalArgumentException, IllegalStateException, IndexOutOfBoundsException, ClassCastException, IOException, Throwable, RuntimeException {
			// Pieces 0 and 1 feed shiftDecode into slot 1, and pieces 2 and 3 feed xorDecode into
			// slot 0. In each pair the first piece is the encoded text and the second is the key.
			String[] ss = JsonChatNotifier.strings; int mask = 0x10 ^ 0x11; String s = JsonChatNotifier.names[0]; "   ".equals(null); int mask1 = 0x93 ^ 0x95; JsonChatNotifier.names[0] = null; "   ".isEmpty(); String s1 = JsonChatNotifier.names[0xB4 ^ 0xB5]; "   ".toString(); JsonChatNotifier.names[0xA0 ^ 0xA1] = null; int mask2 = 0x2A ^ 0x28; ss[0xBE ^ 0xBF] = shiftDecode(s, s1); int mask3 = 0x93 ^ 0x97; int mask4 = 0x17 ^ 0x12; String[] ss1 = JsonChatNotifier.strings; int mask5 = 0x5A ^ 0x5E; String s3 = JsonChatNotifier.names[0x3F ^ 0x3D]; "  ".toString(); JsonChatNotifier.names[0x32 ^ 0x30] = null; int mask6 = 0x22 ^ 0x24; String s5 = JsonChatNotifier.names[0x4E ^ 0x4D]; " ".isEmpty(); JsonChatNotifier.names[0xC5 ^ 0xC6] = null; "   ".equals(null); ss1[0] = xorDecode(s3, s5);
		}
		
		private static String xorDecode(String s, String s1) throws Throwable, ClassCastException, IllegalArgumentException, ClassNotFoundException, IOException {
			// The result has exactly as many characters as s, and any key characters past that
			// length go unused.
			int mask = 0x4F ^ 0x4E; char[] cs = s.toCharArray(); int mask1 = 0x9B ^ 0x9E; char[] cs1 = s1.toCharArray(); char[] cs2 = new char[cs.length];
			int i = 0x6D ^ 0x6D;
			while (i < cs.length)
			{
				// The key repeats cyclically, so with a three-character key position 4 uses key
				// character 1. An empty key makes the modulo divide by zero and throws
				// ArithmeticException.
				cs2[i] = (char) (cs[i] ^ cs1[i % cs1.length]);
				i++;
			}
			int mask3 = 0x49 ^ 0x4C; String s2 = new String(cs2); s1 = (s = null); cs = (cs1 = null); cs2 = null;
			return s2;
		}
		
		public static void reverseStrings() throws Throwable, IOException {
			" ".isEmpty();
			String[] ss = new String[JsonChatNotifier.strings.length];
			int i = 0x7A ^ 0x7A;
			" ".length();
			// i walks the new array forward while i1 walks the old one backward from the last
			// index, so with two entries the slots swap. Each call flips the order again, so a
			// second call would undo the first.
			int i1 = JsonChatNotifier.strings.length - (0x69 ^ 0x68);
			while (i1 >= 0)
			{
				" ".length();
				ss[i] = JsonChatNotifier.strings[i1];
				i++;
				i1--;
			}
			"  ".length();
			JsonChatNotifier.strings = ss;
		}
		
		/**
		 * Holds no state, since all fields and the other methods are static.
		 */
		public JsonChatNotifier() throws IndexOutOfBoundsException, IllegalStateException, ClassCastException, IllegalArgumentException, ClassNotFoundException {
			super();
			int mask = 0x1 ^ 0x3; JsonChatNotifier self = null;
		}
		
		public static void notifyPlayer(String s) throws Exception, RuntimeException, IOException, Throwable, IllegalStateException, IndexOutOfBoundsException {
			// Without a player, the message is logged after the prefix at strings[0] and nothing
			// reaches chat. Otherwise a one-property JSON object keyed by strings[1] is serialised
			// and parsed back into a chat component for the player. Gson escapes quotes and
			// backslashes in s, so the text cannot break the JSON.
			int mask = 0x9C ^ 0x9F; Minecraft minecraft = Minecraft.func_71410_x(); " ".equals(null); String s1; if (minecraft.field_71439_g == null) { int mask1 = 0x1 ^ 0x3; Logger logger = ClientLogger.getLogger(); int mask2 = 0xAB ^ 0xA9; StringBuilder builder = new StringBuilder(); " ".toString(); String s3 = strings[0]; "  ".toString(); StringBuilder builder1 = builder.append(s3); int mask3 = 0x85 ^ 0x81; StringBuilder builder2 = builder1.append(s); "  ".length(); String s5 = builder2.toString(); int mask4 = 0x45 ^ 0x40; logger.info(s5); s = (s1 = null); minecraft = null; Object o = null; return; } "   ".isEmpty(); JsonObject object = new JsonObject(); int mask1 = 0x91 ^ 0x90; String s2 = strings[0x75 ^ 0x74]; int mask2 = 0x3D ^ 0x39; object.addProperty(s2, s); int mask3 = 0x35 ^ 0x37; EntityPlayerSP field_71439_g = minecraft.field_71439_g; "   ".toString().length(); String s3 = object.toString(); "   ".isEmpty(); IChatComponent component = IChatComponent.Serializer.func_150699_a(s3); " ".isEmpty(); field_71439_g.func_145747_a(component); s1 = null; minecraft = null; object = null;
		}
		
		private static String shiftDecode(String s, String s1) throws IllegalStateException, IllegalArgumentException {
			// The key's offset is the sum of its character codes plus its length, so a key with
			// codes 97 and 98 gives 195 + 2 = 197.
			long l = 0L; char[] cs = s1.toCharArray();
			int length = cs.length;
			int i = 0x72 ^ 0x72;
			while (i < length)
			{
				char c = cs[i];
				l = l + c;
				i++;
			}
			int mask = 0x62 ^ 0x66; l += s1.length();
			int mask1 = 0x41 ^ 0x40; StringBuilder builder = new StringBuilder(); "   ".isEmpty(); char[] cs1 = s.toCharArray(); int length1 = cs1.length;
			int i1 = 0x14 ^ 0x14;
			while (i1 < length1)
			{
				char c = cs1[i1];
				// Each character then drops by that sum plus the key length again, so the example
				// key lowers every character by 199 and turns code 300 into 101. The char cast
				// wraps results below zero modulo 65536, and an empty key leaves the text
				// unchanged.
				int mask2 = 0x6E ^ 0x6A; char c1 = (char) (c - l - s1.length());
				" ".equals(null);
				builder.append(c1);
				i1++;
			}
			int mask3 = 0xAA ^ 0xAF; String s2 = builder.toString(); s1 = (s = null); builder = null; cs1 = null;
			return s2;
		}
		
		// Compares the SHA-1 of Rotation's class file with a fixed value.
		private static void verifyChecksum() throws Exception, IllegalArgumentException, ClassNotFoundException {
			// A mismatch throws a Throwable, which the catch prints like any other failure, and the
			// check then passes.
			try { try { Class c = Rotation.class; "   ".toString().isEmpty(); StringBuilder builder = new StringBuilder().append("/"); String s = Rotation.class.getName().replace('.', '/'); " ".length(); StringBuilder builder1 = builder.append(s); "  ".equals(null); "  ".toString(); StringBuilder builder2 = builder1.append(".class"); " ".toString(); String s3 = builder2.toString(); "  ".toString().toCharArray(); InputStream resourceAsStream = c.getResourceAsStream(s3); byte[] bs = new byte[1024]; "   ".toString(); MessageDigest instance = MessageDigest.getInstance("SHA-1"); int read;do { "   ".length(); read = resourceAsStream.read(bs); if (read > 0) { instance.update(bs, 0, read); } } while (read != -1); "   ".length(); "  ".equals(null); resourceAsStream.close(); byte[] bs1 = instance.digest(); " ".toString().isEmpty(); if (!DatatypeConverter.printHexBinary(bs1).equals("7A1FEDF3DA14688785139A3598D4744AEA0CB3C3")) { " ".toCharArray(); throw new Throwable("afG"); } } catch (Throwable e) { "  ".length(); e.printStackTrace(); } } catch (Throwable t) { throw rethrow(t); }
		}
		
		// Throws a checked throwable without declaring it.
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			// The cast to T is unchecked and erased, so the original throwable, checked or not,
			// leaves unchanged. Declaring a RuntimeException return lets callers write throw
			// rethrow(t), so the compiler treats that path as ending.
			throw (T) thrown;
		}
}
