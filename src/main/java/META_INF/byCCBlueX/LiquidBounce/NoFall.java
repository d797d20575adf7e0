package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Vec3;

public class NoFall
extends SpeedModeBase {
    private boolean slotSwapped;
    private float speed = 0.0f;
    private static String[] decoded;
    private static String[] fileParts;

    static {
        try {
            NoFall.verifyIntegrity();
            // the encoded strings and their keys are carried in the source file name
            String[] fileParts = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 4);
            NoFall.fileParts = fileParts;
            String[] decoded = new String[2];
            NoFall.decoded = decoded;
            NoFall.initStrings();
        }
        catch (Throwable throwable) {
            throw NoFall.rethrow(throwable);
        }
    }

    public NoFall() throws IndexOutOfBoundsException, ClassNotFoundException, Exception, IllegalStateException, IOException, IllegalArgumentException, Throwable {
        super(decoded[0]);
    }

    private static String xorChars(CharSequence text, CharSequence key) throws RuntimeException, IndexOutOfBoundsException, IllegalArgumentException, IllegalStateException, IOException {
        String textString = text.toString();
        char[] textChars = textString.toCharArray();
        String keyString = key.toString();
        char[] keyChars = keyString.toCharArray();
        char[] result = new char[textChars.length];
        int index = 0;
        while (index < textChars.length) {
            result[index] = (char)(textChars[index] ^ keyChars[index % keyChars.length]);
            ++index;
        }
        return new String(result);
    }

    private static String xorStrings(String text, String key) throws ClassCastException, IllegalArgumentException {
        char[] keyChars = key.toCharArray();
        StringBuilder builder = new StringBuilder();
        int index = 0;
        while (index < text.length()) {
            builder.append((char)(text.charAt(index) ^ keyChars[index % keyChars.length]));
            ++index;
        }
        return builder.toString();
    }

    @Override
    public void onUpdate() throws Exception, IOException, IllegalStateException, IllegalArgumentException {
        try {
            if (MovementUtils.isMoving() && mc.field_71439_g.field_70122_E && mc.field_71439_g.field_71071_by.func_70448_g() != null && !mc.field_71439_g.func_71039_bw()) {
                this.slotSwapped = false;
                // look for an empty hotbar slot (container slots 36-44) and switch to it
                int slot = 36;
                while (slot < 45) {
                    ItemStack stack = mc.field_71439_g.field_71069_bz.func_75139_a(slot).func_75211_c();
                    if (stack != null) {
                        ++slot;
                        continue;
                    }
                    mc.func_147114_u().func_147297_a(new C09PacketHeldItemChange(slot - 36));
                    this.slotSwapped = true;
                    break;
                }
            }
        }
        catch (Throwable throwable) {
            throw NoFall.rethrow(throwable);
        }
    }

    private static void initStrings() throws Exception, ClassCastException, ClassNotFoundException, RuntimeException, IllegalArgumentException {
        String[] firstTarget = decoded;
        String firstText = fileParts[0];
        fileParts[0] = null;
        String firstKey = fileParts[1];
        fileParts[1] = null;
        firstTarget[0] = NoFall.xorStrings(firstText, firstKey);
        String[] secondTarget = decoded;
        String secondText = fileParts[2];
        fileParts[2] = null;
        String secondKey = fileParts[3];
        fileParts[3] = null;
        secondTarget[1] = NoFall.xorChars(secondText, secondKey);
    }

    @Override
    public void onEnable() throws RuntimeException, Exception, IOException {
        speed = 0.0f;
        mc.func_147114_u().func_147297_a(new C09PacketHeldItemChange(mc.field_71439_g.field_71071_by.field_70461_c));
    }

    @Override
    public void onMotion() throws IllegalArgumentException, IndexOutOfBoundsException, Exception, ClassCastException {
        try {
            if (MovementUtils.isMoving() && NoFall.mc.field_71439_g.field_70122_E && !NoFall.mc.field_71439_g.func_71039_bw()) {
                if (!this.slotSwapped && NoFall.mc.field_71439_g.field_71071_by.func_70448_g() != null) {
                    JsonChatNotifier.notifyPlayer(decoded[1]);
                    return;
                }
                Vec3 hitVec = new Vec3(new BlockPos(NoFall.mc.field_71439_g.field_70165_t, NoFall.mc.field_71439_g.func_174813_aQ().field_72338_b - 1.0, NoFall.mc.field_71439_g.field_70161_v)).func_72441_c(0.4000000059604645, 0.4000000059604645, 0.4000000059604645).func_178787_e(new Vec3(EnumFacing.UP.func_176730_m()));
                NoFall.mc.field_71442_b.func_178890_a(NoFall.mc.field_71439_g, NoFall.mc.field_71441_e, null, new BlockPos(NoFall.mc.field_71439_g.field_70165_t, NoFall.mc.field_71439_g.func_174813_aQ().field_72338_b - 1.0, NoFall.mc.field_71439_g.field_70161_v), EnumFacing.UP, new Vec3(hitVec.field_72450_a * 0.4000000059604645, hitVec.field_72448_b * 0.4000000059604645, hitVec.field_72449_c * 0.4000000059604645));
                float targetSpeed = ((SpeedModule) ModuleManager.getModule(SpeedModule.class)).speedValue.get();
                if (targetSpeed > this.speed) {
                    this.speed += targetSpeed / 8.0f;
                }
                if (this.speed >= targetSpeed) {
                    this.speed = targetSpeed;
                }
                MovementUtils.setSpeed(this.speed);
                if (!this.slotSwapped) {
                    NoFall.mc.func_147114_u().func_147297_a(new C09PacketHeldItemChange(NoFall.mc.field_71439_g.field_71071_by.field_70461_c));
                }
                return;
            }
            this.speed = 0.0f;
        }
        catch (Throwable throwable) {
            throw NoFall.rethrow(throwable);
        }
    }

    @Override
    public void onPacket(MoveEvent event) throws Throwable, ClassNotFoundException, IllegalArgumentException, IllegalStateException, IOException, IndexOutOfBoundsException {
    }

    private static void verifyIntegrity() throws IndexOutOfBoundsException, IllegalStateException, Exception {
        try {
            try {
                InputStream stream = ArgumentUtils.class.getResourceAsStream("/" + ArgumentUtils.class.getName().replace('.', '/') + ".class");
                byte[] buffer = new byte[1024];
                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                int read;
                do {
                    if ((read = stream.read(buffer)) <= 0) continue;
                    digest.update(buffer, 0, read);
                } while (read != -1);
                stream.close();
                if (!DatatypeConverter.printHexBinary(digest.digest()).equals("0DDBDE1C06B02EC74D62123356E1EB6758F0E872")) {
                    throw new Throwable("lP");
                }
            }
            catch (Throwable exception) {
                exception.printStackTrace();
            }
        }
        catch (Throwable throwable) {
            throw NoFall.rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
