package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class SpeedModule7 extends SpeedModeBase {

    private static String[] encodedParts;
    private static String[] fileNameParts;

    static {
        try {
            verifyChecksum();
            initializeParts();
            decodeParts();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SpeedModule7() {
        super(encodedParts[0]);
    }

    private static void initializeParts() {
        // The encoded module name and its key are carried in this class's source file name
        fileNameParts = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 2);
        encodedParts = new String[1];
    }

    private static void decodeParts() {
        encodedParts[0] = xorDecode(fileNameParts[0], fileNameParts[1]);
        fileNameParts[0] = null;
        fileNameParts[1] = null;
    }

    @Override
    public void onTick() {
        if(MovementUtils.isMoving()) {
            if(!mc.field_71439_g.func_70093_af()) {
                mc.field_71439_g.field_70726_aT = 0.0f;

                if(mc.field_71439_g.field_70122_E) {
                    mc.field_71439_g.field_70181_x = 0.3425000011920929;
                    mc.field_71439_g.field_70159_w *= 1.5893000364303589;
                    mc.field_71439_g.field_70179_y *= 1.5893000364303589;
                }else{
                    mc.field_71439_g.field_70181_x = -0.19;
                }
            }
        }
    }

    private static String xorDecode(String encoded, String keyStr) {
        char[] keyArr = keyStr.toCharArray();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < encoded.length(); i++)
            builder.append((char) (encoded.charAt(i) ^ keyArr[i % keyArr.length]));
        String result = builder.toString();
        keyArr = null;

        keyStr = null;
        builder = null;
        encoded = null;
        return result;
    }

    @Override
    public void onPacket(UpdateEvent event) {
    }

    @Override
    public void onDisable() {

    }

    private static void verifyChecksum() throws Throwable {
        String expectedSha1 = "3FD5D0FF8DB96D0CA16246F27E615555CCE4F2F9";
        try {
            InputStream is = EventBus.class.getResourceAsStream("/" + EventBus.class.getName().replace('.', '/') + ".class");
            byte[] buf = new byte[1024];
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            while(true) {
                int count = is.read(buf);
                if(count > 0) {
                    md.update(buf, 0, count);
                }
                if(count == -1) break;
            }
            is.close();

            // Convert the digest to hex format
            String receivedSha1 = DatatypeConverter.printHexBinary(md.digest());

            // Compare the two strings
            if(!receivedSha1.equals(expectedSha1)) {
                throw new Throwable("LUcsjTQE");
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
