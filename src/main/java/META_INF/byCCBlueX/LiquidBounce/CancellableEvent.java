package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class CancellableEvent extends BaseEvent {

	private boolean isCancelled;

	public final boolean isCancelled() throws ClassCastException, RuntimeException, java.lang.IndexOutOfBoundsException {
		return this.isCancelled;
	}

	public CancellableEvent() throws java.lang.IndexOutOfBoundsException, java.lang.IllegalArgumentException, RuntimeException {
		super();
	}

	public final void cancelEvent() throws RuntimeException, java.lang.IllegalArgumentException, java.lang.IndexOutOfBoundsException {
		this.isCancelled = true;
	}

	// Compares the SHA-1 of RenderTickEvent's class file with the expected hash
	private static void verifyChecksum() throws Exception, IOException, IllegalStateException, java.lang.IndexOutOfBoundsException, Throwable {
		try {
			final InputStream classStream = RenderTickEvent.class.getResourceAsStream("/" + RenderTickEvent.class.getName().replace('.', '/') + ".class");
			final byte[] buffer = new byte[1024];
			final MessageDigest digest = MessageDigest.getInstance("SHA-1");
			int read;
			do {
				read = classStream.read(buffer);
				if (read > 0) {
					digest.update(buffer, 0, read);
				}
			} while (read != -1);
			classStream.close();
			final byte[] hash = digest.digest();
			if (!DatatypeConverter.printHexBinary(hash).equals("42DF9A024D72F66EBB68FCE8B16DD21EEBE3B2D7")) {
				throw new Throwable("eveUrKIs");
			}
		}
		catch (Throwable exception) {
			exception.printStackTrace();
		}
	}

	static {
		try {
			verifyChecksum();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}

}
