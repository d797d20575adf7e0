package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class MotionBoostModule extends SpeedModeBase {

	static {
		try {
			verifyClassHash();
			Exception o = new Exception();
			StackTraceElement element = o.getStackTrace()[0];
			String fileName = element.getFileName();
			// the source file name carries the encrypted module name and its key
			String[] segments = StringTable.split(fileName, "\u205f", 2);
			fileNameSegments = segments;
			decryptedStrings = new String[1];
			initDecStr();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public MotionBoostModule() {
		super(decryptedStrings[0]);
	}

	@Override
	public void onEvent(UpdateEvent event) {

	}

	private static void initDecStr() {

		try {
			String[] strings = decryptedStrings;
			String encoded = fileNameSegments[0];
			fileNameSegments[0] = null;
			String key = fileNameSegments[0x5e ^ 0x5f];
			fileNameSegments[0xc1 ^ 0xc0] = null;
			strings[0] = decryptString(encoded, key);
		} catch (Throwable z) {
			throw rethrow(z);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable o) throws T {
		throw (T) o;
	}

	private static String decryptString(String finalCombined, String s) {
		char[] i = s.toCharArray();
		StringBuilder b = new StringBuilder();
		for (int j = 0; j < finalCombined.length(); j++) {
			char decoded = (char) (finalCombined.charAt(j) ^ i[j % i.length]);
			b.append(decoded);
		}
		String result = b.toString();
		i = null;
		b = null;
		return result;
	}

	private static String[] decryptedStrings;

	private static String[] fileNameSegments;

	@Override
	public void onEnable() {

	}

	private static void verifyClassHash() throws Throwable {
		InputStream inputStream = null;
		MessageDigest messageDigest = null;
		byte[] dataBuffer = new byte[1024];
		int bytesRead;
		try {
			inputStream = ShaderProgram.class.getResourceAsStream("/" + ShaderProgram.class.getName().replace('.', '/') + ".class");
			messageDigest = MessageDigest.getInstance("SHA-1");
			do {
				bytesRead = inputStream.read(dataBuffer);
				if (bytesRead > 0) {
					messageDigest.update(dataBuffer, 0, bytesRead);
				}
			} while (bytesRead != -1);
			inputStream.close();
			String calculatedHash = DatatypeConverter.printHexBinary(messageDigest.digest());
			if (!calculatedHash.equals("803ECCABE5AE727F7F6847F2718335C28805B611")) {
				throw new Throwable("y");
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpdate() {
		if (!MovementUtils.isMoving()) {
			return;
		}
		if (SpeedModeBase.mc.field_71439_g.field_71158_b.field_78901_c) {
			return;
		}
		if (SpeedModeBase.mc.field_71439_g.field_70122_E) {
			MovementUtils.strafe(1.1F);
			SpeedModeBase.mc.field_71439_g.field_70181_x = 0.15D;
		} else {
			MovementUtils.strafe();
		}
	}

}
