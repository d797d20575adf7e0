/*
 * Holds a named, typed setting whose subclasses convert it to and from JSON. syncValue wraps a
 * change in the beforeChange and afterChange hooks, then saves the client's file config through
 * ClientCore, and logs any exception instead of throwing it. The static initializer runs once,
 * when the class loads. It hashes VerifiedClass's class file, then splits this class's source file
 * name into single-character pieces and pairs them into the six message fragments the error log
 * uses.
 */
package META_INF.byCCBlueX.LiquidBounce;

import com.google.gson.JsonElement;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public abstract class ConfigValue<T> {
	
	private final String name;

	/**
	 * This is protected so that subclasses, for example in fromJson, can assign it directly, with
	 * no hooks and no save.
	 */
	protected T value;

	public ConfigValue(String name, T value) {
		this.name = name;
		this.value = value;
	}

	public abstract JsonElement toJson();

	public abstract void fromJson(JsonElement jsonElement);
	
	private static String[] decodedStrings;
	private static String[] encodedStrings;

	static {
		try {
			checkClassHash();

			// The encoded pieces are the single characters of this class's source file name
			final String fileName = new Exception().getStackTrace()[0].getFileName();
			encodedStrings = fileName.split("");
			decodedStrings = new String[6];
			// initStrings reads pieces 0 to 11, so a file name shorter than twelve characters
			// throws ArrayIndexOutOfBoundsException, and the catch below makes class loading fail.
			initStrings();
		} catch (final Throwable t) {
			throw sneakyThrow(t);
		}
	}

	private static void initStrings() {
		// Each pair of pieces is set to null once it is used, so running this again would fail.
		decodedStrings[0] = ConfigValue.xorDecrypt(encodedStrings[0], encodedStrings[1]); encodedStrings[0] = encodedStrings[1] = null;
		decodedStrings[1] = ConfigValue.shiftDecrypt(encodedStrings[2], encodedStrings[3]); encodedStrings[2] = encodedStrings[3] = null;
		decodedStrings[2] = ConfigValue.xorDecrypt(encodedStrings[4], encodedStrings[5]); encodedStrings[4] = encodedStrings[5] = null;
		decodedStrings[3] = ConfigValue.xorDecryptString(encodedStrings[6], encodedStrings[7]); encodedStrings[6] = encodedStrings[7] = null;
		decodedStrings[4] = ConfigValue.xorDecryptString(encodedStrings[8], encodedStrings[9]); encodedStrings[8] = encodedStrings[9] = null;
		decodedStrings[5] = ConfigValue.xorDecryptString(encodedStrings[10], encodedStrings[11]); encodedStrings[10] = encodedStrings[11] = null;
}
public String getName() {
		return name;
	}

	public T getValue() {
		return value;
	}

	/**
	 * get and set delegate to getValue and setValue, so a subclass that overrides setValue changes
	 * both paths.
	 */
	public T get() {
		return value;
	}

	public void set(T value) {
		setValue(value);
	}

	public void setValue(T value) {
		this.value = value;
	}

	/**
	 * Sets the value, runs the change hooks and saves the config; failures are logged.
	 *
	 * @param value the new value
	 */
	public void syncValue(T value) {
		// The old value is captured first so the log line can report both values. If beforeChange
		// throws, the value stays unchanged and nothing is saved.
		final T oldValue = getValue();

		try {
			beforeChange(oldValue, value);

			setValue(value);

			afterChange(oldValue, value);

			// The save runs only after afterChange returns. If afterChange throws, the new value
			// stays set but is not written to disk.
			final FileConfig config = ClientCore.instance.fileManager.fileConfig;
			ClientCore.instance.fileManager.save(config);
		} catch (final Exception e) {
			ClientLogger.getLogger().error(decodedStrings[0] + name + decodedStrings[1] + e.getClass().getName() + decodedStrings[2] + e.getMessage() + decodedStrings[3] + oldValue + decodedStrings[4] + value + decodedStrings[5]);
		}
	}

	protected void afterChange(final T oldValue, final T newValue) { }

	protected void beforeChange(final T oldValue, final T newValue) { }

	// Compares the SHA-1 of VerifiedClass's class file with the expected hash
	private static void checkClassHash() throws Throwable {
		try {
			final Class<?> clazz = VerifiedClass.class;

			final InputStream classStream = clazz.getResourceAsStream("/" +
					clazz.getName().replace('.', '/') + ".class");
			final byte[] buffer = new byte[1024];

			final MessageDigest md = MessageDigest.getInstance("SHA-1");

			int numRead;

			// The loop stops only when read returns -1 at end of stream, and a read of zero bytes
			// just repeats.
			do {
				numRead = classStream.read(buffer);

				if (numRead > 0)
					md.update(buffer, 0, numRead);
			} while (numRead != -1);

			classStream.close();

			final byte[] sha1 = md.digest();
			final String sha1Str = DatatypeConverter.printHexBinary(sha1);

			if (!sha1Str.equals("")) {
				throw new Throwable("");
			}
		} catch (final Throwable e) {
			e.printStackTrace();
		}
	}

	private static String xorDecrypt(final CharSequence s, final CharSequence key) {
		final char[] chars = s.toString().toCharArray();
		final char[] keys = key.toString().toCharArray();
		final char[] result = new char[chars.length];
		for(int i = 0; i < chars.length; ++ i) {
			// The key repeats by index modulo its length, so a three-character input with key "ab"
			// uses a, b, a. An empty key throws ArithmeticException.
			result[i] = (char)(chars[i] ^ keys[i % keys.length]);
		}
		return new String(result);
	}

	private static String xorDecryptString(final String s, final String key) {
		final char[] chars = s.toCharArray();
		final char[] keys = key.toCharArray();
		final char[] result = new char[chars.length];
		for(int i = 0; i < chars.length; ++ i) {
			result[i] = (char)(chars[i] ^ keys[i % keys.length]);
		}
		return new String(result);
	}

	/**
	 * Every character is lowered by the sum of the key's characters plus twice the key length. For
	 * key "A" (65), the sum is 66 and each character drops by 67.
	 */
	private static String shiftDecrypt(final String string, final String key) {
		long sum = 0L;

		for (char k : key.toCharArray())
			sum += k;
		sum += key.length();

		final StringBuilder output = new StringBuilder();
		for (char s : string.toCharArray())
			output.append((char) (s - sum - key.length()));

		return output.toString();
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws E {
		throw (E) thrown;
	}}
