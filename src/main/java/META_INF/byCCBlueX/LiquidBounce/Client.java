package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class Client extends SpeedModeBase {

    public Client() {
        super(decryptedStrings[0]);
    }

    @Override
    public void onTick() throws IndexOutOfBoundsException, IOException, RuntimeException, Exception {
        if (!MovementUtils.isMoving()) {
            return;
        }
        if (mc.field_71439_g.field_70143_R > 3.994) {
            return;
        }
        if (!mc.field_71439_g.func_70090_H() && !mc.field_71439_g.func_70617_f_() && !mc.field_71439_g.field_70123_F) {
            mc.field_71439_g.field_70163_u = mc.field_71439_g.field_70163_u - 0.3993000090122223;
            mc.field_71439_g.field_70181_x = -1000;
            mc.field_71439_g.field_70726_aT = 0.3F;
            mc.field_71439_g.field_70140_Q = 44.0F;
            mc.field_71428_T.field_74278_d = 1.0F;
            if (mc.field_71439_g.field_70122_E) {
                mc.field_71439_g.field_70163_u = mc.field_71439_g.field_70163_u + 0.3993000090122223;
                mc.field_71439_g.field_70181_x = 0.3993000090122223;
                mc.field_71439_g.field_82151_R = 44.0F;
                mc.field_71439_g.field_70159_w *= 1.5900000333786011;
                mc.field_71439_g.field_70179_y = mc.field_71439_g.field_70179_y * 1.5900000333786011;
                mc.field_71439_g.field_70726_aT = 0.0F;
                mc.field_71428_T.field_74278_d = 1.199F;
            }
        }
    }

    @Override
    public void onDisable() {

    }

    @Override
    public void onEvent(MoveEvent event) throws ClassNotFoundException, Exception, ClassCastException, RuntimeException, IndexOutOfBoundsException {

    }

    private static String[] stringKeys, decryptedStrings;

    static {
        try {
            verifyClassChecksum();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }

        // The encrypted strings are carried in the source file name, separated by U+205F
        stringKeys = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 2);
        decryptedStrings = new String[0x1];
        decryptNextString(); reverseStringKeys();
    }

    public static void reverseStringKeys() {
        String[] reversedStringKeys = new String[decryptedStrings.length];
        for (int i = 0, x = reversedStringKeys.length - 1; x >= 0; i++, x--)
        {
            reversedStringKeys[i] = decryptedStrings[x];
        }

        decryptedStrings = reversedStringKeys;
    }

    private static void decryptNextString() {
        decryptedStrings[0] = (decryptString(stringKeys[0], stringKeys[1]));
        stringKeys[0] = null; stringKeys[1] = null;
    }

    private static String decryptString(String str, String hash)
    {
                
        char[] hashchars = hash.toCharArray();
        long nano = 0;
        for (char c : hashchars)
        {
            nano += (long)(c);
        }

        nano += hash.length();
        StringBuilder sb = new StringBuilder();
        char[] tempchar = str.toCharArray();

        int len = tempchar.length;
        for(int i=0;i < len; i++)
        {
            char c = (char)((int)tempchar[i] - nano - hash.length());
            sb.append(c);
        }

        return sb.toString();
    }

    private static void verifyClassChecksum() throws Throwable {
        try {
             final Class thisClass = VerifiedClass.class;
             final InputStream inputStream = (InputStream)thisClass.getResourceAsStream(new StringBuilder().append("/").append(thisClass.getName().replace('.', '/')).append(".class").toString());
             final byte[] buffer = new byte[1024];
             final MessageDigest digest = MessageDigest.getInstance("SHA-1");
             int bytesRead;
            do {
                bytesRead = inputStream.read(buffer);
                if (bytesRead > 0) {
                    digest.update(buffer, 0, bytesRead);
                }
           } while (bytesRead != -1);
           inputStream.close();
           final String fuckyou = DatatypeConverter.printHexBinary(digest.digest());
           if (!fuckyou.equals("34ABA1DED765CE2890FE81786697770789840D59")){
               throw new Throwable("ElRUiR");
           }
       }
       catch (Throwable e) {
             e.printStackTrace();
       }
  }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
