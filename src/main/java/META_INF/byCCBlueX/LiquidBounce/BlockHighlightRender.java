/*
 * Draws highlight boxes on each render tick around falling-block entities and around the block
 * positions recorded in blockTimes. One color is used for both, taken from the red, green and blue
 * settings, or from RainbowColors when rainbow is on. Entries in blockTimes expire two seconds
 * after their stored time, and disabling clears them, with both paths locking the map. The static
 * initializer fills encodedStrings before any instance exists, because the constructor reads its
 * four slots as setting names.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.awt.Color;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.util.BlockPos;

@ModuleInfo(name = "\ue39e\ue3c0\ue3bd\ue3be\ue3b6\ue3c3\ue3bc\ue3c2\ue393\ue3a1\ue39e", description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u7218\u720a\u720a\u71c5\u7209\u720e\u7218\u720c\u721a\u720e\u7218\u720a\u7209\u71c5\u7215\u7211\u7206\u721e\u720a\u7217\u7218\u71c5\u720e\u7213\u71c5\u71f5\u7217\u7214\u7215\u71ed\u721a\u7213\u7219\u71d3", category = ModuleCategory.RENDER)
public class BlockHighlightRender extends Module {

	/**
	 * Maps a block position to a System.currentTimeMillis timestamp; every access must synchronize
	 * on the map itself, as the render and disable paths here do.
	 */
	public final Map<BlockPos, Long> blockTimes;

	private final IntValue red, green, blue;
	private final BooleanValue rainbow;

	private static String[] encodedStrings;
	private static String[] fileNameParts;

	public BlockHighlightRender() {
		blockTimes = new HashMap<>();
		// With these defaults the highlight starts as the color (0, 90, 255).
		red = new IntValue(encodedStrings[0], 0, 0, 255);
		green = new IntValue(encodedStrings[1], 90, 0, 255);
		blue = new IntValue(encodedStrings[2], 255, 0, 255);
		rainbow = new BooleanValue(encodedStrings[3], false);
	}

	@EventTarget
	public void onRender(final RenderTickEvent event) {
		// Built once per tick and shared by both drawing passes, so entities and boxes always
		// match.
		final Color color = !rainbow.get() ? new Color(red.get(), green.get(), blue.get()) : RainbowColors.rainbow();

		for (final Entity entity : mc.field_71441_e.field_72996_f) {
			if (!(entity instanceof EntityFallingBlock))
				continue;

			RenderUtils.highlightEntity(entity, color, true);
		}

		synchronized (blockTimes) {
			final Iterator<Map.Entry<BlockPos, Long>> iterator = blockTimes.entrySet().iterator();
			while (iterator.hasNext()) {
				final Map.Entry<BlockPos, Long> entry = iterator.next();
				// Entries older than two seconds are dropped
				if (System.currentTimeMillis() - entry.getValue() > 2000L) {
					// Removing through the iterator keeps the loop valid; removing from the map
					// directly would throw ConcurrentModificationException.
					iterator.remove();
					continue;
				}

				final BlockPos pos = entry.getKey();
				RenderUtils.drawBlockBox(pos, color, true);
			}
		}
	}

	@Override
	public void onDisable() {
		synchronized (blockTimes) {
			blockTimes.clear();
		}
	}

	// Each string is decoded from a pair of file name parts, which are cleared after use
	private static void initStrings() {
		// Pairs (0,1), (2,3), (4,5) and (6,7) fill slots 3, 2, 1 and 0. After reverseStrings flips
		// the array, slot 0 therefore holds the result of pair (0,1).
		String encoded = fileNameParts[0];
		fileNameParts[0] = null;
		String key = fileNameParts[1];
		fileNameParts[1] = null;
		encodedStrings[3] = xorChars(encoded, key);

		encoded = fileNameParts[2];
		fileNameParts[2] = null;
		key = fileNameParts[3];
		fileNameParts[3] = null;
		encodedStrings[2] = xorString(encoded, key);

		encoded = fileNameParts[4];
		fileNameParts[4] = null;
		key = fileNameParts[5];
		fileNameParts[5] = null;
		encodedStrings[1] = xorString(encoded, key);

		encoded = fileNameParts[6];
		fileNameParts[6] = null;
		key = fileNameParts[7];
		fileNameParts[7] = null;
		encodedStrings[0] = xorChars(encoded, key);
	}

	public static void reverseStrings() {
		// Builds a new array; with four entries, index 3 moves to 0 and index 0 moves to 3.
		String[] reversedStrings = new String[encodedStrings.length];
		int index = 0;

		for (int i = encodedStrings.length - 1; i >= 0; i--) {
			reversedStrings[index++] = encodedStrings[i];
		}

		encodedStrings = reversedStrings;
	}

	private static String xorChars(CharSequence encoded, CharSequence key) {
		char[] encChars = encoded.toString().toCharArray();
		char[] keyChars = key.toString().toCharArray();
		char[] result = new char[encChars.length];

		for (int i = 0; i < encChars.length; i++) {
			// The key wraps by modulo, so a three-char key is applied at positions 0,1,2,0,1. An
			// empty key throws ArithmeticException.
			result[i] = (char) (encChars[i] ^ keyChars[i % keyChars.length]);
		}

		return new String(result);
	}

	private static String xorString(String encoded, String key) {
		char[] keyChars = key.toCharArray();
		StringBuilder result = new StringBuilder();

		for (int i = 0; i < encoded.length(); i++) {
			// Gives the same result as xorChars, built through a StringBuilder.
			char decodedChar = (char) (encoded.charAt(i) ^ keyChars[i % keyChars.length]);
			result.append(decodedChar);
		}

		return result.toString();
	}

	static {
		// The encoded data is carried in the source file name recorded in the stack trace
		fileNameParts = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 8);
		encodedStrings = new String[4];

		// initStrings must run before reverseStrings, or the slots would end up in the wrong
		// order.
		initStrings();
		reverseStrings();
	}
}
