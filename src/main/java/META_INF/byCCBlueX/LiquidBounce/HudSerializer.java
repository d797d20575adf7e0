package META_INF.byCCBlueX.LiquidBounce;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.gui.FontRenderer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The HUD's elements as JSON: made from a HUD or from the HUD file's text, and turned into either.
 */
@SideOnly(Side.CLIENT)
public class HudSerializer {

	/*
	 * Handlers
	 */
	private JsonArray modules;

	static {
		// A mismatched checksum, like any other error in verifyChecksum, is only printed, and
		// decoding still runs.
		try {
			verifyChecksum();
			
			// Encoded strings are carried in the source file name, separated by U+205F
			encoded = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 0x2e);
			
			// There are 23 slots, matching decoded[0x0] through decoded[0x16] as filled by
			// initDecoded.
			decoded = new String[0x17];
			
			initDecoded();
			// This must run after initDecoded. After the flip, decoded[k] comes from encoded[2k]
			// and encoded[2k+1]. For example, decoded[0x0] is decoded from encoded[0x0] and
			// encoded[0x1].
			reverseDecoded();
		} catch(Throwable throwable) {
			// The generic cast is erased, so the throwable leaves unchanged without a
			// checked-exception declaration. The JVM still wraps anything that is not an Error in
			// ExceptionInInitializerError.
			throw rethrow(throwable);
		}
	}
	
	/**
	 * This subtracts the key's character sum plus twice its length, because the length is added to
	 * sum and then subtracted again. For key "ab": 97 + 98 + 2 + 2 = 199, so each character drops
	 * by 199, wrapping modulo 65536.
	 */
	private static String decodeShift(String encodedString, String key) throws IOException, Throwable, Exception, IllegalArgumentException, ClassNotFoundException {
		try {
			long sum = 0;
			
			for (char c : key.toCharArray()) {
				sum += c;
			}
			
			sum += key.length();
			
			StringBuilder decodedString = new StringBuilder();
			for (char c : encodedString.toCharArray()) {
				decodedString.append((char) (c - sum - key.length()));
			}
			
			return decodedString.toString();
		} catch(Throwable throwable) {
			throw throwable;
		}
	}
	
	/**
	 * Each input character is XORed with the key character at i modulo the key length. Applying it
	 * again with the same key restores the input. An empty key with non-empty input throws
	 * ArithmeticException.
	 */
	private static String decodeXor(String encodedString, String key) throws ClassCastException, IllegalArgumentException, IndexOutOfBoundsException {
		try {
			char[] keyArray = key.toCharArray();
			StringBuilder decoded = new StringBuilder();
			
			for(int i = 0; i < encodedString.length(); i++) {
				decoded.append((char)(encodedString.charAt(i) ^ keyArray[i % keyArray.length]));
			}
			
			return decoded.toString();
		} catch(Throwable throwable) {
			throw throwable;
		}
	}
	
	/**
	 * This is the same cyclic XOR as decodeXor, taking CharSequence arguments.
	 */
	private static String decodeXorChars(CharSequence encodedString, CharSequence key) throws IllegalStateException, IOException, RuntimeException, ClassCastException {
		try {
			char[] chars = encodedString.toString().toCharArray();
			char[] key2 = key.toString().toCharArray();
			char[] result = new char[chars.length];

			for (int i = 0; i < chars.length; i++) {
		        result[i] = (char) (chars[i] ^ key2[i % key2.length]);
			}

			return new String(result);
		} catch (Throwable throwable) {
			throw throwable;
		}
	}
	
	/**
	 * This is the same cyclic XOR as decodeXor.
	 */
	private static String decodeXorKey(String encoded, String keyEncoded) throws Throwable, IOException, ClassNotFoundException, RuntimeException {
		try {
			char[] charArray = encoded.toCharArray();
			char[] keyArray = keyEncoded.toCharArray();
			
			char[] decodedArray = new char[charArray.length];
			
			for (int i = 0; i < charArray.length; i++) {
				decodedArray[i] = (char) (charArray[i] ^ keyArray[i % keyArray.length]);
			}
			
			return new String(decodedArray);
			
		} catch(Throwable throwable) {
			throw throwable;
		}
	}
	
	// Compares the SHA-1 hash of the CustomFont class file with a known value
	private static void verifyChecksum() throws Throwable, IllegalStateException, IOException, RuntimeException, ClassNotFoundException, ClassCastException, IndexOutOfBoundsException {
		try {
	        // getResourceAsStream returns null when the class file is not found. The resulting
	        // NullPointerException is only printed by the catch below.
	        InputStream inputStream = CustomFont.class.getResourceAsStream("/" + CustomFont.class.getName().replace('.', '/') + ".class");
	        byte[] buffer = new byte[1024];
	        int bytesRead;
	        MessageDigest md = MessageDigest.getInstance("SHA-1");
	        // read may return fewer than 1024 bytes. Only bytesRead bytes are hashed, and the loop
	        // ends on -1.
	        do {
	        	bytesRead = inputStream.read(buffer);
	        	if (bytesRead > 0) {
	        		md.update(buffer, 0, bytesRead);
	        	}
	        } while (bytesRead != -1);
	        inputStream.close();
	        byte[] digest = md.digest();
	        // printHexBinary yields uppercase hex, so the comparison with the uppercase constant
	        // is exact.
	        String checksum = DatatypeConverter.printHexBinary(digest);
	         
	        if (!checksum.equals("C88BB56CE3C6F2E8D24034B534F04367E881918A")) throw new Throwable("SzlF");
		} catch(Throwable exception) {
			exception.printStackTrace();
		}
	}
	
	private static String[] decoded;
	
	private static String[] encoded;
	
	private static void initDecoded() throws RuntimeException, IllegalArgumentException, ClassCastException, Exception, ClassNotFoundException, Throwable, IndexOutOfBoundsException {
		try {
			// Each pair of encoded pieces is consumed once and then cleared.
			decoded[0x16] = decodeXorKey(encoded[0x0], encoded[0x1]);
			encoded[0x0] = null;
			encoded[0x1] = null;
			
			decoded[0x15] = decodeXor(encoded[0x2], encoded[0x3]);
			encoded[0x2] = null;
			encoded[0x3] = null;

			decoded[0x14] = decodeXorKey(encoded[0x4], encoded[0x5]);
			encoded[0x4] = null;
			encoded[0x5] = null;
			
			decoded[0x13] = decodeShift(encoded[0x6], encoded[0x7]);
			encoded[0x6] = null;
			encoded[0x7] = null;
			
			decoded[0x12] = decodeXorChars(encoded[0x8], encoded[0x9]);
			encoded[0x8] = null;
			encoded[0x9] = null;
			
			decoded[0x11] = decodeXor(encoded[0xa], encoded[0xb]);
			encoded[0xa] = null;
			encoded[0xb] = null;
			
			decoded[0x10] = decodeShift(encoded[0xc], encoded[0xd]);
			encoded[0xc] = null;
			encoded[0xd] = null;
			
			decoded[0xf] = decodeXorKey(encoded[0xe], encoded[0xf]);
			encoded[0xe] = null;
			encoded[0xf] = null;
			
			decoded[0xe] = decodeShift(encoded[0x10], encoded[0x11]);
			encoded[0x10] = null;
			encoded[0x11] = null;
			
			decoded[0xd] = decodeXor(encoded[0x12], encoded[0x13]);
			encoded[0x12] = null;
			encoded[0x13] = null;
			
			decoded[0xc] = decodeXorChars(encoded[0x14], encoded[0x15]);
			encoded[0x14] = null;
			encoded[0x15] = null;
			
			decoded[0xb] = decodeXorKey(encoded[0x16], encoded[0x17]);
			encoded[0x16] = null;
			encoded[0x17] = null;
			
			decoded[0xa] = decodeXorKey(encoded[0x18], encoded[0x19]);
			encoded[0x18] = null;
			encoded[0x19] = null;
			
			decoded[0x9] = decodeXorChars(encoded[0x1a], encoded[0x1b]);
			encoded[0x1a] = null;
			encoded[0x1b] = null;
			
			decoded[0x8] = decodeXorChars(encoded[0x1c], encoded[0x1d]);
			encoded[0x1c] = null;
			encoded[0x1d] = null;
			
			decoded[0x7] = decodeXor(encoded[0x1e], encoded[0x1f]);
			encoded[0x1e] = null;
			encoded[0x1f] = null;
			
			decoded[0x6] = decodeShift(encoded[0x20], encoded[0x21]);
			encoded[0x20] = null;
			encoded[0x21] = null;
			
			decoded[0x5] = decodeXor(encoded[0x22], encoded[0x23]);
			encoded[0x22] = null;
			encoded[0x23] = null;

			decoded[0x4] = decodeShift(encoded[0x24], encoded[0x25]);
			encoded[0x24] = null;
			encoded[0x25] = null;

			decoded[0x3] = decodeXorKey(encoded[0x26], encoded[0x27]);
			encoded[0x26] = null;
			encoded[0x27] = null;
			
			decoded[0x2] = decodeShift(encoded[0x28], encoded[0x29]);
			encoded[0x28] = null;
			encoded[0x29] = null;
			
			decoded[0x1] = decodeXorKey(encoded[0x2a], encoded[0x2b]);
			encoded[0x2a] = null;
			encoded[0x2b] = null;
			
			decoded[0x0] = decodeXorKey(encoded[0x2c], encoded[0x2d]);
			encoded[0x2c] = null;
			encoded[0x2d] = null;
		} catch(Throwable throwable) {
			throw throwable;
		}
	}
	
	/**
	 * This reverses the order of decoded into a new array of the same length. Element i takes
	 * element length-1-i.
	 */
	public static void reverseDecoded() throws ClassNotFoundException, IllegalArgumentException, Throwable, Exception {
		try {
			int j = decoded.length - 1;
			String[] decodedReversed = new String[decoded.length];
		
			for (int i = 0; i < decodedReversed.length; i++) {
				decodedReversed[i] = decoded[j--];
			}
		
			decoded = decodedReversed;
		} catch(Throwable t) {
			throw t;
		}
	}
	
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
	
	
	/*
	 * Config creators
	 */

	/**
	 * Create new module config from json string
	 *
	 * @param cfg
	 */

	public HudSerializer(String cfg) throws IllegalStateException, IOException, IllegalArgumentException {

		// Create new module array
		final JsonArray array = new JsonArray();

		// Save array to handlers
		modules = array;

		// Load array from json string
		final JsonArray loadedArray = new Gson().fromJson(cfg, JsonArray.class);

		// Set handler to loaded json
		modules = loadedArray;

	}

	/**
	 * Create new module config from config file
	 *
	 * @param cfg
	 */

	@SuppressWarnings("unchecked")
	public HudSerializer(final DraggableElementManager cfg) throws IllegalStateException, IOException {
		// Create new module array
		final JsonArray array = new JsonArray();

		// Save array to handlers
		this.modules = array;

		// Only fields declared on the element's own class are written. Inherited fields are not.
		cfg.getElements().forEach(anchoredElement -> {
			// Create new json object
			final JsonObject anchoredElementObject = new JsonObject();

			// Create new type object
			anchoredElementObject.addProperty(decoded[0x0], ClassNameRegistry.getName(anchoredElement.getClass()));

			// Create new offset x object
			anchoredElementObject.addProperty(decoded[0x1], Integer.valueOf(anchoredElement.getOffsetX()));

			// Create new offset y object
			anchoredElementObject.addProperty(decoded[0x2], Integer.valueOf(anchoredElement.getOffsetY()));

			// Create new scale object
			anchoredElementObject.addProperty(decoded[0x3], Float.valueOf(anchoredElement.getScale()));

			// Create new prefix object
			anchoredElementObject.addProperty(decoded[0x4], anchoredElement.getAnchor().getSortKey().getName());

			// Create new suffix object
			anchoredElementObject.addProperty(decoded[0x5], anchoredElement.getAnchor().getSortOrder().getName());

			// Serialize fields
			for (final Field field : anchoredElement.getClass().getDeclaredFields()) {
				try {
					// Set field accessible
					field.setAccessible(true);

					// Get field object
					final Object fieldObject = field.get(anchoredElement);

					// Check if field object is config value
					if (fieldObject instanceof ConfigValue) {
						// Cast field object to config value
						final ConfigValue<?> configValue = (ConfigValue<?>) fieldObject;

						// Add config value to json object
						anchoredElementObject.add(configValue.getName(),
								configValue.toJson());
					}

					if (fieldObject instanceof FontRenderer) {
						// Create new font object
						final JsonObject fontObject = new JsonObject();
						// Get font renderer details
						final Object[] info = Fonts.getFontDetails((FontRenderer) fieldObject);
						// Add font name to font object
						fontObject.addProperty(decoded[0x6], (String) info[0]);
						// Add font size to font object
						fontObject.addProperty(decoded[0x7], (Integer) info[1]);
						// Add font to anchored element object
						anchoredElementObject.add(decoded[0x8], fontObject);
					}
				} catch (IllegalAccessException e) {
					// A field that cannot be read is skipped, and the element is still added.
					e.printStackTrace();
				}
			}

			// Add object to module array
			this.modules.add(anchoredElementObject);
		});
	}
	
	/*
	 * Property serializers
	 */
	
	/**
	 * Get json from config
	 */
	public String toJson() throws IOException, IllegalArgumentException {
		return new GsonBuilder().setPrettyPrinting().create().toJson(modules);
	}
	
	/*
	 * Config creator
	 */

	/**
	 * Create new config file from module config
	 */
	public DraggableElementManager toModuleList() throws IllegalStateException, ClassCastException, RuntimeException {
		final DraggableElementManager cfg = new DraggableElementManager();
		try {
			// If modules is null, for example after a null or empty string passed to the string
			// constructor, forEach throws and the outer catch below handles it.
			modules.forEach(jsonElement -> {
				try {
					// Null, JSON null and non-object entries are skipped silently.
					if(jsonElement == null || jsonElement instanceof JsonNull) return;
					if(!(jsonElement.isJsonObject()))return;
					final JsonObject element = jsonElement.getAsJsonObject();

					// Module name object
					if(!(element.has(decoded[0x9])))return;
					final String moduleName = element.get(decoded[0xa]).getAsString();

					// Loop through all registered classes
					for(final Class<?> elementClass :ClassNameRegistry.classNames.keySet()) {
						final String registeredName = ClassNameRegistry.classNames.get(elementClass);

						if (registeredName.equals(moduleName)) {
							// Get class instance of new anchored element object
							final Element anchoredElementObject = (Element) elementClass.newInstance();
							// Set offset x object to loaded json object
							anchoredElementObject.setOffsetX(element.get(decoded[0xb]).getAsInt());
							// Set offset y object to loaded json object
							anchoredElementObject.setOffsetY(element.get(decoded[0xc]).getAsInt());
							// Set scale object to loaded json object
							anchoredElementObject.setScale(element.get(decoded[0xd]).getAsFloat());
							// Set anchor object to loaded json object
							anchoredElementObject.setAnchor(new Anchor(Anchor.SortKey.parse(element.get(decoded[0xe]).getAsString()),
									Anchor.SortOrder.parse(element.get(decoded[0xf]).getAsString())));

							// Deserialize fields
							for (final Field field : anchoredElementObject.getClass().getDeclaredFields()) {
								try {
									// Set field accessible
									field.setAccessible(true);

									// Get field object
									final Object fieldObject = field.get(anchoredElementObject);

									// Check if field object is config value
									if (fieldObject instanceof ConfigValue) {
										// Cast field object to config value
										final ConfigValue<?> configValue = (ConfigValue<?>) fieldObject;

										// A missing key leaves the value as the new instance set
										// it.
										if (element.has(configValue.getName())) {
											// Set value from loaded json object
											configValue.fromJson(element.get(configValue.getName()));
										}
									}

									if (fieldObject instanceof FontRenderer) {
										if (element.has(decoded[0x10])) {
											// Get font object from loaded json object
											final JsonObject fontObject = element.get(decoded[0x11]).getAsJsonObject();

											// Create new font
											final FontRenderer fontRenderer = Fonts.create(
													fontObject.get(decoded[0x12]).getAsString(),
													fontObject.get(decoded[0x13]).getAsInt());

											// Set new font
											field.set(anchoredElementObject, fontRenderer);
										}
									}
								} catch (Throwable e) {
									// A failing field is logged and skipped. The element is still
									// added with its other values.
									ClientLogger.getLogger().error(decoded[0x14], e);
								}
							}

							// Add value to config file
							cfg.addElement(anchoredElementObject);
							break;
						}
					}
				}catch(Exception e) {
					// A failure here drops only this element. The remaining entries are still
					// processed.
					ClientLogger.getLogger().error(decoded[0x15], e);
				}

			});

		} catch (Exception e) {
			ClientLogger.getLogger().error(decoded[0x16], e);
			// Any failure that escapes forEach returns the default HUD in place of the partly
			// filled cfg.
			return new DefaultHud();
		}

		return cfg;
	}


}
