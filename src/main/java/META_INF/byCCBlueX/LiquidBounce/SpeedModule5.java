package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MovementInput;

public class SpeedModule5
extends SpeedModeBase {
    private int state;
    private double moveSpeed;
    private double horizontalDistance;
    private int ticks;
    private static String[] parts;
    private static String[] results;

    static {
        try {
            // The encoded module name and its key are read from the source file name
            Exception exception = new Exception();
            String string = exception.getStackTrace()[0].getFileName();
            String string2 = "\u205f";
            String[] stringArray = StringTable.split(string, string2, 2);
            parts = stringArray;
            stringArray = new String[1];
            results = stringArray;
            SpeedModule5.initStrings();
        }
        catch (Throwable throwable) {
            throw SpeedModule5.rethrow(throwable);
        }
    }

    private double getSpeedWithEffects() throws IOException, ClassNotFoundException, Throwable, IndexOutOfBoundsException {
        double d = 0.2873;
        if (mc.field_71439_g.func_70644_a(Potion.field_76424_c)) {
            EntityPlayerSP entityPlayerSP = mc.field_71439_g;
            Potion potion = Potion.field_76424_c;
            PotionEffect potionEffect = entityPlayerSP.func_70660_b(potion);
            d *= 1.0 + 0.2 * (double)(potionEffect.func_76458_c() + 1);
        }
        return d;
    }

    @Override
    public void updateDistance() throws IndexOutOfBoundsException, IllegalStateException, Exception, ClassCastException {
        double diffX = mc.field_71439_g.field_70165_t - mc.field_71439_g.field_70169_q;
        double diffZ = mc.field_71439_g.field_70161_v - mc.field_71439_g.field_70166_s;
        this.horizontalDistance = Math.sqrt(diffX * diffX + diffZ * diffZ);
    }

    @Override
    public void updateOnGround() throws Exception, Throwable, IndexOutOfBoundsException, IOException, RuntimeException, IllegalArgumentException {
        mc.field_71428_T.field_74278_d = 1.0f;
        List list = mc.field_71441_e.func_72945_a(mc.field_71439_g, mc.field_71439_g.func_174813_aQ().func_72317_d(0.0, mc.field_71439_g.field_70181_x, 0.0));
        if (list.size() <= 0 && !mc.field_71439_g.field_70124_G) {
            this.state = 4;
            return;
        }
        this.state = 1;
    }

    // Decodes a string by XOR with a repeating key
    private static String xorString(String string, String string2) throws IllegalArgumentException, IndexOutOfBoundsException {
        char[] cArray = string2.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        int n4 = 0;
        while (n4 < string.length()) {
            char c = (char)(string.charAt(n4) ^ cArray[n4 % cArray.length]);
            stringBuilder.append(c);
            n4++;
        }
        return stringBuilder.toString();
    }

    public SpeedModule5() throws IndexOutOfBoundsException, Throwable, ClassNotFoundException {
        super(results[0]);
        this.state = 1;
        this.moveSpeed = 0.2873;
    }

    private static void initStrings() throws IndexOutOfBoundsException, IOException, IllegalArgumentException, RuntimeException, IllegalStateException, ClassNotFoundException, Throwable, Exception {
        String[] stringArray = results;
        String string = parts[0];
        parts[0] = null;
        String string2 = parts[1];
        parts[1] = null;
        stringArray[0] = SpeedModule5.xorString(string, string2);
    }

    @Override
    public void onEnable() throws RuntimeException, Throwable, IndexOutOfBoundsException, IllegalArgumentException {
        SpeedModule5.mc.field_71428_T.field_74278_d = 1.0f;
        this.moveSpeed = this.getSpeedWithEffects();
        this.state = 0;
    }

    @Override
    public void onMove(MoveEvent event) throws IndexOutOfBoundsException, ClassCastException, Exception, IOException, IllegalStateException {
        try {
            this.ticks = this.ticks + 1;
            this.ticks = this.ticks % 5;
            if (this.ticks != 0) {
                SpeedModule5.mc.field_71428_T.field_74278_d = 1.0f;
            } else {
                if (MovementUtils.isMoving()) {
                    SpeedModule5.mc.field_71428_T.field_74278_d = 32767.0f;
                }
                if (MovementUtils.isMoving()) {
                    SpeedModule5.mc.field_71428_T.field_74278_d = 1.3f;
                    SpeedModule5.mc.field_71439_g.field_70159_w *= 1.0199999809265137;
                    SpeedModule5.mc.field_71439_g.field_70179_y *= 1.0199999809265137;
                }
            }
            if (SpeedModule5.mc.field_71439_g.field_70122_E && MovementUtils.isMoving()) {
                this.state = 2;
            }
            double d = SpeedModule5.mc.field_71439_g.field_70163_u;
            d -= (double)(int)SpeedModule5.mc.field_71439_g.field_70163_u;
            if (this.roundHalfUp(d) == this.roundHalfUp(0.138)) {
                EntityPlayerSP entityPlayerSP = SpeedModule5.mc.field_71439_g;
                entityPlayerSP.field_70181_x -= 0.08;
                double d2 = event.getY();
                event.setY(d2 - 0.09316090325960147);
                entityPlayerSP.field_70163_u -= 0.09316090325960147;
            }
            if (this.state == 1 && (SpeedModule5.mc.field_71439_g.field_70701_bs != 0.0f || SpeedModule5.mc.field_71439_g.field_70702_br != 0.0f)) {
                this.state = 2;
                this.moveSpeed = 1.35 * this.getSpeedWithEffects() - 0.01;
            } else if (this.state == 2) {
                this.state = 3;
                SpeedModule5.mc.field_71439_g.field_70181_x = 0.399399995803833;
                event.setY(0.399399995803833);
                this.moveSpeed = this.moveSpeed * 2.149;
            } else if (this.state == 3) {
                this.state = 4;
                double d6 = 0.66 * (this.horizontalDistance - this.getSpeedWithEffects());
                this.moveSpeed = this.horizontalDistance - d6;
            } else {
                List list = SpeedModule5.mc.field_71441_e.func_72945_a(SpeedModule5.mc.field_71439_g, SpeedModule5.mc.field_71439_g.func_174813_aQ().func_72317_d(0.0, SpeedModule5.mc.field_71439_g.field_70181_x, 0.0));
                if (list.size() > 0 || SpeedModule5.mc.field_71439_g.field_70124_G) {
                    this.state = 1;
                }
                double d10 = this.horizontalDistance - this.horizontalDistance / 159;
                this.moveSpeed = d10;
            }
            this.moveSpeed = Math.max(this.moveSpeed, this.getSpeedWithEffects());
            MovementInput movementInput = SpeedModule5.mc.field_71439_g.field_71158_b;
            float forward = movementInput.field_78900_b;
            float strafe = movementInput.field_78902_a;
            float yaw = SpeedModule5.mc.field_71439_g.field_70177_z;
            if (forward == 0.0f && strafe == 0.0f) {
                event.setX(0.0);
                event.setZ(0.0);
            } else if (forward != 0.0f) {
                if (strafe >= 1.0f) {
                    int yawOffset = forward > 0.0f ? -45 : 45;
                    yaw += yawOffset;
                    strafe = 0.0f;
                } else if (strafe <= -1.0f) {
                    int yawOffset = forward > 0.0f ? 45 : -45;
                    yaw += yawOffset;
                    strafe = 0.0f;
                }
                if (forward > 0.0f) {
                    forward = 1.0f;
                } else if (forward < 0.0f) {
                    forward = -1.0f;
                }
            }
            double cos = Math.cos(Math.toRadians(yaw + 90.0f));
            double sin = Math.sin(Math.toRadians(yaw + 90.0f));
            event.setX(forward * this.moveSpeed * cos + strafe * this.moveSpeed * sin);
            event.setZ(forward * this.moveSpeed * sin - strafe * this.moveSpeed * cos);
            SpeedModule5.mc.field_71439_g.field_70138_W = 0.6f;
            if (forward == 0.0f && strafe == 0.0f) {
                event.setX(0.0);
                event.setZ(0.0);
            }
        }
        catch (Throwable throwable) {
            throw SpeedModule5.rethrow(throwable);
        }
    }

    private double roundHalfUp(double d) throws Exception, IllegalArgumentException, IOException, IndexOutOfBoundsException, RuntimeException {
        BigDecimal bigDecimal = new BigDecimal(d);
        bigDecimal = bigDecimal.setScale(3, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }

    @Override
    public void onDisable() throws Throwable, ClassCastException, IOException, IndexOutOfBoundsException {
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
