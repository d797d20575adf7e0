package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

@SuppressWarnings("all")
public class BunnyHop extends SpeedModeBase {

    private boolean jumpFlag;
    private static String[] decodedStrings;
    private static String[] fileParts;

    static {

        try {

            verifyClassChecksum();

            // The source file name holds the encoded string and its key
            Exception exception = new Exception();

            fileParts = StringTable.split(exception.getStackTrace()[0]

                    .getFileName(), "\u205f", 2);

            decodedStrings = new String[1];

            initStrings();

        } catch (Throwable thrown) {

            throw rethrow(thrown);

        }

    }

    private static String xorDecode(String str, String key) {

        char[] keyChars = key.toCharArray();

        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < str.length(); i++) {

            builder.append((char) (str.charAt(i) ^ keyChars[i % keyChars.length]));

        }

        return builder.toString();

    }


    public BunnyHop() throws IllegalArgumentException, RuntimeException, IOException, ClassNotFoundException,
            Exception, Throwable {
        super(decodedStrings[0]);
    }

    @Override
    public void updateMotion() throws IOException, ClassNotFoundException, ClassCastException,
            IllegalArgumentException, IllegalStateException, Throwable, IndexOutOfBoundsException {
        mc.field_71428_T.field_74278_d = 1.0F;
        if (mc.field_71439_g.func_70090_H()) {
            return;
        }
        if (MovementUtils.isMoving()) {
            if (mc.field_71439_g.field_70122_E) {
                if (jumpFlag) {
                    mc.field_71439_g.func_70664_aZ();
                    jumpFlag = false;
                } else {
                    mc.field_71439_g.field_70181_x = 0.3852;
                    mc.field_71439_g.field_70122_E = false;
                    MovementUtils.setSpeed(0.374F);
                }
            } else {
                if (mc.field_71439_g.field_70181_x < 0.0) {
                    mc.field_71439_g.field_71102_ce = 0.0201F;
                    mc.field_71428_T.field_74278_d = 1.02F;
                } else {
                    mc.field_71428_T.field_74278_d = 1.01F;
                }
            }
        } else {
            jumpFlag = true;
            mc.field_71439_g.field_70159_w = 0.0;
            mc.field_71439_g.field_70179_y = 0.0;
        }

    }

    @Override
    public void reset() throws IllegalArgumentException, Exception, Throwable, ClassCastException,
            IndexOutOfBoundsException {
    }

    @Override
    public void onDisable() throws RuntimeException, IndexOutOfBoundsException, IOException, Exception,
            IllegalArgumentException, IllegalStateException {
    }

    @Override
    public void handleEvent(UpdateEvent event) throws ClassNotFoundException, Throwable, ClassCastException,
            IllegalStateException, IOException {
    }


    private static void initStrings() {
        String[] temp = decodedStrings;
        String encoded = fileParts[0];
        fileParts[0] = null;
        String key = fileParts[1];
        fileParts[1] = null;
        temp[0] = xorDecode(encoded, key);

    }

    // Compares the SHA-1 of the UniformShaderProgram class file with the expected hash
    private static void verifyClassChecksum() throws Throwable {

        try {

            // Get the class file as an input stream
            InputStream inputStream = UniformShaderProgram.class.getResourceAsStream("/" + UniformShaderProgram.class.getName().replace('.',

                    '/') + ".class");

            byte[] buffer = new byte[1024];

            MessageDigest digest = MessageDigest.getInstance("SHA-1");

            int realLength;

            do {
                realLength = inputStream.read(buffer);
                if (realLength > 0) {
                    digest.update(buffer, 0, realLength);
                }
            } while (realLength != -1);

            inputStream.close();


            String digestB64 = DatatypeConverter.printHexBinary(digest.digest());

            if (!digestB64.equals("C0E7F0773D079F48101B7C99F776CCA900244C55")) {

                throw new Throwable("rCQxB");

            }
        } catch (Throwable error) {

            error.printStackTrace();

        }

    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
