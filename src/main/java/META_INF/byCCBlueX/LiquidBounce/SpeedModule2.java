package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public class SpeedModule2 extends SpeedModeBase {

    private static String[] decodedStrings;
    private static String[] encodedStrings;

    static {
        try {
            encodedStrings = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 2);
            decodedStrings = new String[1];

            decodeStrings();
            reverseStrings();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onDisable() throws IndexOutOfBoundsException, ClassCastException, IllegalArgumentException, IllegalStateException {
    }

    private static String xorDecrypt(String input, String key) throws IllegalArgumentException, IOException {
        char[] keyChars = key.toCharArray();
        StringBuilder builder = new StringBuilder();

        for (int index = 0; index < input.length(); ++index) {
            builder.append((char) (input.charAt(index) ^ keyChars[index % keyChars.length]));
        }

        return builder.toString();
    }

    @Override
    public void onEvent(UpdateEvent event) throws Exception, IndexOutOfBoundsException, IOException {
    }

    public static void reverseStrings() throws RuntimeException, IllegalArgumentException, ClassNotFoundException, Exception, IllegalStateException, Throwable {
        String[] reversed = new String[decodedStrings.length];

        int target = 0;

        for (int source = decodedStrings.length - 1; source >= 0; source--) {
            reversed[target++] = decodedStrings[source];
        }

        decodedStrings = reversed;
    }

    public SpeedModule2() throws ClassNotFoundException, Exception, IOException, Throwable {
        super(decodedStrings[0]);
    }

    private static void decodeStrings() throws ClassNotFoundException, IndexOutOfBoundsException, RuntimeException {
        try {
            String[] strings = decodedStrings;
            strings[0] = xorDecrypt(encodedStrings[0], encodedStrings[1]);
            encodedStrings[0] = null;
            encodedStrings[1] = null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onUpdate() throws Throwable, ClassNotFoundException, Exception, RuntimeException {
        if (MovementUtils.isMoving()) {
            if (mc.field_71439_g.field_70122_E) {
                mc.field_71439_g.func_70664_aZ();
                float speed = (MovementUtils.getSpeed() < 0.56f) ? (MovementUtils.getSpeed() * 1.0450f) : 0.5600f;

                if (mc.field_71439_g.field_70122_E)
                    if (mc.field_71439_g.func_70644_a(Potion.field_76424_c)) {
                        final PotionEffect effect = mc.field_71439_g.func_70660_b(Potion.field_76424_c);
                        speed *= 1.0f + 0.13f * (effect.func_76458_c() + 1);
                    }

                MovementUtils.setSpeed(speed);
                return;
            }

            if (mc.field_71439_g.field_70181_x < 0.2000) {
                mc.field_71439_g.field_70181_x -= 0.0200;
            }

            final float airSpeed = MovementUtils.getSpeed() * 1.01889f;
            MovementUtils.setSpeed(airSpeed);
        } else {
            mc.field_71439_g.field_70179_y = mc.field_71439_g.field_70159_w = 0.0;
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
