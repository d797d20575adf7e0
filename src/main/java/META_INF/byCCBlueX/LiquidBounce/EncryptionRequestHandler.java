package META_INF.byCCBlueX.LiquidBounce;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import java.lang.reflect.Field;
import java.security.PublicKey;

import javax.crypto.SecretKey;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.login.client.C01PacketEncryptionResponse;
import net.minecraft.network.login.server.S01PacketEncryptionRequest;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SideOnly(value=Side.CLIENT)
public final class EncryptionRequestHandler {
    private static final Logger logger;
    private static String[] decodedStrings;
    private static String[] fileNameParts;
    private static Field cachedField;

    public EncryptionRequestHandler() {
        super();
    }

    public static void disableGameSetting() {
        if (EncryptionRequestHandler.cachedField != null) {
            try {
                if (!EncryptionRequestHandler.cachedField.isAccessible()) {
                    EncryptionRequestHandler.cachedField.setAccessible(true);
                }
                EncryptionRequestHandler.cachedField.setBoolean(Minecraft.func_71410_x().field_71474_y, false);
                return;
            }
            catch (IllegalAccessException illegalAccessException) {
                return;
            }
        }
    }

    public static void handleEncryptionRequest(NetworkManager networkManager, SecretKey secretKey, PublicKey publicKey, S01PacketEncryptionRequest request) {
        byte[] verifyToken = request.func_149607_e();
        C01PacketEncryptionResponse response = new C01PacketEncryptionResponse(secretKey, publicKey, verifyToken);
        // Encryption is switched on only once the response has been sent
        GenericFutureListener listener = future -> EncryptionRequestHandler.enableEncryptionAfterSend(networkManager, secretKey, future);
        networkManager.func_179288_a(response, listener, new GenericFutureListener[0]);
    }

    public static Logger getLogger() {
        return logger;
    }

    private static void enableEncryptionAfterSend(NetworkManager networkManager, SecretKey secretKey, Future future) {
        networkManager.func_150727_a(secretKey);
    }

    private static String xorStrings(CharSequence charSequence, CharSequence charSequence2) {
        char[] cArray = charSequence.toString().toCharArray();
        char[] cArray2 = charSequence2.toString().toCharArray();
        char[] cArray3 = new char[cArray.length];
        int n = 0;
        while (n < cArray.length) {
            cArray3[n] = (char)(cArray[n] ^ cArray2[n % cArray2.length]);
            n++;
        }
        return new String(cArray3);
    }

    private static void initStrings() {
        String first = EncryptionRequestHandler.fileNameParts[0];
        EncryptionRequestHandler.fileNameParts[0] = null;
        String firstKey = EncryptionRequestHandler.fileNameParts[1];
        EncryptionRequestHandler.fileNameParts[1] = null;
        EncryptionRequestHandler.decodedStrings[0] = EncryptionRequestHandler.xorStrings(first, firstKey);
        String second = EncryptionRequestHandler.fileNameParts[2];
        EncryptionRequestHandler.fileNameParts[2] = null;
        String secondKey = EncryptionRequestHandler.fileNameParts[3];
        EncryptionRequestHandler.fileNameParts[3] = null;
        EncryptionRequestHandler.decodedStrings[1] = EncryptionRequestHandler.xorStrings(second, secondKey);
    }

    static {
        // The encoded strings and their keys are carried in this class's source file name
        StackTraceElement element = new Exception().getStackTrace()[0];
        fileNameParts = StringTable.split(element.getFileName(), "\u205f", 4);
        decodedStrings = new String[2];
        EncryptionRequestHandler.initStrings();
        String loggerName = EncryptionRequestHandler.decodedStrings[0];
        EncryptionRequestHandler.decodedStrings[0] = null;
        logger = LogManager.getLogger(loggerName);
        try {
            String fieldName = EncryptionRequestHandler.decodedStrings[1];
            EncryptionRequestHandler.decodedStrings[1] = null;
            cachedField = GameSettings.class.getDeclaredField(fieldName);
            if (!cachedField.isAccessible()) {
                cachedField.setAccessible(true);
            }
        }
        catch (NoSuchFieldException noSuchFieldException) {
            // the field is simply left unset
        }
    }
}
