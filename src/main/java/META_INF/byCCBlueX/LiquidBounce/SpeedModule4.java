package META_INF.byCCBlueX.LiquidBounce;

public class SpeedModule4 extends SpeedModeBase {

    private static String[] encodedParts;
    private static String[] decodedParts;

    static {
        encodedParts = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 2);
        decodedParts = new String[1];
        initStrings();
    }

    private static void initStrings() {
        String encoded = encodedParts[0];
        encodedParts[0] = null;
        String key = encodedParts[1];
        encodedParts[1] = null;
        decodedParts[0] = decodeString(encoded, key);
    }

    public SpeedModule4() {
        super(decodedParts[0]);
    }

    // Shifts each character back by the key's character sum plus twice its length
    private static String decodeString(String encoded, String key) {
        long sum = 0;
        for (char c : key.toCharArray()) sum += (long) c;
        sum += (long) key.length();
        StringBuilder builder = new StringBuilder();
        for (char c : encoded.toCharArray()) builder.append((char) ((int) (c - sum - key.length())));
        return builder.toString();
    }

@Override
    public void onUpdate(final UpdateEvent event) {
}

		 @Override
		 public void onTick() {
}

		 @Override
		 public void onMotion() {
        if (MovementUtils.isMoving()) {
            if (mc.field_71439_g.field_70122_E) {
                mc.field_71439_g.func_70664_aZ();

                mc.field_71439_g.field_70159_w *= 1.01;
                mc.field_71439_g.field_70179_y *= 1.01;

                mc.field_71439_g.field_71102_ce = 0.0223f;
            }

            mc.field_71439_g.field_70181_x -= 0.00099999;

            MovementUtils.strafe();
        } else {
            mc.field_71439_g.field_70159_w = 0.0D;
            mc.field_71439_g.field_70179_y = 0.0D;
        }
    }

@Override
    public void onEnable() throws Throwable {
        mc.field_71428_T.field_74278_d = 1.0866F;
        super.onEnable();
    }

@Override
    public void onDisable() throws Throwable {
        mc.field_71439_g.field_71102_ce = 0.02F;
        mc.field_71428_T.field_74278_d = 1.0F;
        super.onDisable();
    }
}
