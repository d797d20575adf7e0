package META_INF.byCCBlueX.LiquidBounce;

import java.awt.Color;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.projectile.EntityArrow;

@ModuleInfo(name = "\ue397\ue3c2\ue3b3\ue3bb\ue393\ue3a1\ue39e", description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u7218\u720a\u720a\u71c5\u720e\u7219\u720a\u7212\u7218\u71c5\u7219\u720d\u7217\u7214\u721a\u720c\u720d\u71c5\u721c\u7206\u7211\u7211\u7218\u71d3", category = ModuleCategory.RENDER)
public class ItemArrowESP
extends Module {

	private final ListValue modeValue;

	private final IntValue redValue;

	private final IntValue greenValue;

	private final IntValue blueValue;

	private final BooleanValue rainbowValue;

	public ItemArrowESP() {
		this.modeValue = new ListValue(decodedStrings[0], new String[]{decodedStrings[1], decodedStrings[2]}, decodedStrings[3]);
		this.redValue = new IntValue(decodedStrings[4], 0, 0, 255);
		this.greenValue = new IntValue(decodedStrings[5], 255, 0, 255);
		this.blueValue = new IntValue(decodedStrings[6], 0, 0, 255);
		this.rainbowValue = new BooleanValue(decodedStrings[7], true);
	}

	@EventTarget
	public void onRender3D(RenderTickEvent event) {
		// the mode is matched by the hash of its lower-case name only
		if (this.modeValue.get().toLowerCase().hashCode() == 97739) {
			Color color = rainbowValue.get() ? RainbowColors.rainbow() : new Color(redValue.get(), greenValue.get(), blueValue.get());
			for ( final Entity entity : ItemArrowESP.mc.field_71441_e.field_72996_f) {
				 if (entity instanceof EntityItem || entity instanceof EntityArrow) {
					RenderUtils.highlightEntity(entity, color, true);
				}
			}
		}
	}

	@EventTarget
	public void onRender2D(Render2DEvent event) {
		if (modeValue.get().toLowerCase().hashCode() == -1682647875) {
			UniformShaderProgram.instance.renderPass(event.getPartialTicks());
			try {
				for ( final Entity entity : ItemArrowESP.mc.field_71441_e.field_72996_f) {
					if (entity instanceof EntityItem || entity instanceof EntityArrow) {
						mc.func_175598_ae().func_147936_a(entity, event.getPartialTicks(), true);
					}
				}
			}
			catch (Exception exception) {
				ClientLogger.getLogger().error(decodedStrings[8], exception);
			}
			UniformShaderProgram drawer = UniformShaderProgram.instance;
			final Color color = rainbowValue.get() ? RainbowColors.rainbow() : new Color(redValue.get(), greenValue.get(), blueValue.get());
			drawer.renderWithColor(color, 1.0f, 1.0f);
		}
	}

	private static String shiftDecode(String encoded, String key) {
		long sum = 0L;
		char[] keyChars = key.toCharArray();
		int i = 0;
		while (i < keyChars.length) {
			sum += keyChars[i];
			i++;
		}
		sum += key.length();
		StringBuilder sb = new StringBuilder();
		char[] arr = encoded.toCharArray();
		for (char c : arr) sb.append((char) (c - sum - key.length()));
		String out = sb.toString();
		sb = null;
		keyChars = null;
		encoded = null;
		arr = null;
		key = null;
		return out;
	}

	private static String xorDecodeSequence(CharSequence chars, CharSequence key) {
		String text = chars.toString();
		char[] arr = text.toCharArray();
		String keyText = key.toString();
		char[] keyArr = keyText.toCharArray();
		char[] output = new char[arr.length];
		int i = 0;
		while (i < arr.length) {
			output[i] = (char) (arr[i] ^ keyArr[i % keyArr.length]);
			i++;
		}
		String text2 = new String(output);
		arr = null;
		chars = null;
		key = null;
		keyArr = null;
		output = null;
		return text2;
	}

	private static String xorDecode(String data, String key) {
		char[] dataChars = data.toCharArray();
		char[] keyChars = key.toCharArray();
		char[] out = new char[dataChars.length];
		for (int i = 0; i < dataChars.length; i++) {
			out[i] = (char) (dataChars[i] ^ keyChars[i % keyChars.length]);
		}
		String result = new String(out);
		dataChars = null;
		keyChars = null;
		out = null;
		data = null;
		key = null;
		return result;
	}

	private static String[] encodedParts;

	private static String[] decodedStrings;

	static {
		try {
			verifyIntegrity();
		}
		catch (Throwable thrown) {
			throw rethrow(thrown);
		}
		// the encoded strings are stored in the class's source file name
		String source = new Exception().getStackTrace()[0].getFileName();
		encodedParts = StringTable.split(source, "\u205f", 18);
		decodedStrings = new String[9];
		initDecodedStrings();
		source = null;
	}

	private static void initDecodedStrings() {
		String part1;
		String part2;
		String part3;
		String part4;
		String part5;
		String part6;
		String part7;
		String part8;
		String part9;
		String part10;
		part1 = encodedParts[0];
		encodedParts[0] = null;
		part2 = encodedParts[0x1];
		encodedParts[0x1] = null;
		decodedStrings[0] = xorDecodeSequence(part1, part2);
		part3 = encodedParts[0x2];
		encodedParts[0x2] = null;
		part4 = encodedParts[3];
		encodedParts[3] = null;
		decodedStrings[1] = xorDecodeSequence(part3, part4);
		part5 = encodedParts[4];
		encodedParts[4] = null;
		part6 = encodedParts[5];
		encodedParts[5] = null;
		decodedStrings[2] = xorDecodeSequence(part5, part6);
		part7 = encodedParts[0x6];
		encodedParts[0x6] = null;
		part8 = encodedParts[0x7];
		encodedParts[0x7] = null;
		decodedStrings[3] = xorDecodeSequence(part7, part8);
		part9 = encodedParts[0x8];
		encodedParts[0x8] = null;
		part10 = encodedParts[0x9];
		encodedParts[0x9] = null;
		decodedStrings[4] = xorDecodeSequence(part9, part10);
		decodedStrings[5] = xorDecode(encodedParts[0x0a], encodedParts[0xb]);
		encodedParts[0x0a] = null;
		encodedParts[0xb] = null;
		decodedStrings[6] = shiftDecode(encodedParts[0xc], encodedParts[0xd]);
		encodedParts[0xc] = null;
		encodedParts[0xd] = null;
		decodedStrings[7] = shiftDecode(encodedParts[0xe], encodedParts[0xf]);
		encodedParts[0xe] = null;
		encodedParts[0xf] = null;
		decodedStrings[8] = xorDecode(encodedParts[0x10], encodedParts[0x11]);
		encodedParts[0x10] = null;
		encodedParts[0x11] = null;
	}

	// Compares the SHA-1 of the IntegrityCheck class file with the expected hash.
	private static void verifyIntegrity() throws Throwable {
		try {
			Class<IntegrityCheck> clazz = IntegrityCheck.class;
			StringBuilder pathBuilder = new StringBuilder();
			pathBuilder.append("/").append(IntegrityCheck.class.getName().replace('.', '/')).append(".class");
			String resourcePath = pathBuilder.toString();
			pathBuilder = null;
			InputStream is = clazz.getResourceAsStream(resourcePath);
			resourcePath = null;
			clazz = null;
			byte[] buffer = new byte[1024];
			MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
			int len;
			do {
				len = is.read(buffer);
				if (len > 0) {
					sha1.update(buffer, 0, len);
				}
			} while (len != -1);
			is.close();
			String hash = DatatypeConverter.printHexBinary(sha1.digest());
			sha1 = null;
			if (!hash.equals("E3E7F38EC76248326D67BD4721AEC19D964B7E6D")) {
				throw new Throwable("VSawZQ");
			}
			hash = null;
		}
		catch (Throwable e) {
			e.printStackTrace();
		}
	}

	// Lets a checked throwable pass through code that cannot declare it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
