package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;

public class MotionModule extends SpeedModeBase {

	private int jumpPhase;
	private boolean boosted;
	private final TimerUtil timer;
	private static String[] decodedStrings;
	private static String[] fileNameParts;

	public MotionModule() throws Throwable, ClassCastException, RuntimeException, java.lang.IllegalArgumentException, IOException {
		super(decodedStrings[0]);
		this.timer = new TimerUtil();
	}

	@Override
	public void onTick() throws RuntimeException, java.lang.IllegalArgumentException, Throwable, ClassCastException {
	}

	@Override
	public void onEvent(UpdateEvent event) throws java.lang.ClassNotFoundException, ClassCastException, IllegalStateException {
	}

	@Override
	public void onMovementUpdate() throws ClassCastException, Exception, IOException, IllegalStateException {
		if(mc.field_71439_g.field_71158_b.field_78900_b > 0.0F || mc.field_71439_g.field_71158_b.field_78902_a > 0.0F) {
			final double boostFactor = 4.25;
			if (mc.field_71439_g.field_70122_E) {
				mc.field_71439_g.func_70664_aZ();

				if (jumpPhase == 1) {
					timer.reset();

					if (boosted) {
						mc.field_71439_g.field_70159_w = 0.0;
						mc.field_71439_g.field_70179_y = 0.0;
						boosted = false;
					}

					jumpPhase = 0;
				} else {
					jumpPhase = 1;
				}
			} else if (!boosted && jumpPhase == 1) {
				if (timer.hasPassed(5)) {
					mc.field_71439_g.field_70159_w *= boostFactor;
					mc.field_71439_g.field_70179_y *= boostFactor;
					boosted = true;
				}
			}

			if (!mc.field_71439_g.field_70122_E) {
				MovementUtils.strafe();
			}

			timer.tick();
		}
	}

	private static String decryptString(String encrypted, String key) throws java.lang.ClassNotFoundException, ClassCastException, java.lang.IndexOutOfBoundsException, RuntimeException, IllegalStateException, Exception {
		long keySum = 0;
		for (int keyLength = key.toCharArray().length, i = 0; i < keyLength; ++i) {
			int keyChar = key.toCharArray()[i];
			keySum += keyChar;
		}
		keySum += key.length();
		StringBuilder builder = new StringBuilder("");
		for (int index = 0; index < encrypted.toCharArray().length; index++) {
			char decoded = encrypted.toCharArray()[index];
			decoded -= keySum;
			decoded -= key.length();
			builder.append(decoded);
		}
		return builder.toString();
	}

	private static void initStrings() throws java.lang.IllegalArgumentException, IOException, ClassCastException, Exception, IllegalStateException {
		String encrypted = fileNameParts[0];
		fileNameParts[0] = null;
		String key = fileNameParts[1];
		fileNameParts[1] = null;
		decodedStrings[0] = decryptString(encrypted, key);
	}

	static {
		try {
			// The encoded name and its key are taken from this class's source file name
			String fileName = new Exception().getStackTrace()[0].getFileName();
			fileNameParts = StringTable.split(fileName, "\u205f", 2);
			final String[] decodedStrings = new String[1];
			MotionModule.decodedStrings = decodedStrings;
			initStrings();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
