// Stand-in for the game's login handler (not part of the mod): it answers a server's encryption request with a new
// shared key through the client's handler, as the game's hook does. No sign-in service is called.
package net.minecraft.client.network;

import META_INF.byCCBlueX.LiquidBounce.EncryptionRequestHandler;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.login.server.S01PacketEncryptionRequest;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import java.security.NoSuchAlgorithmException;

public class NetHandlerLoginClient {
    private final NetworkManager field_147393_d;

    public NetHandlerLoginClient(NetworkManager networkManager) {
        this.field_147393_d = networkManager;
    }

    public void func_147389_a(S01PacketEncryptionRequest packet) {
        SecretKey secretKey;
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128);
            secretKey = generator.generateKey();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        EncryptionRequestHandler.handleEncryptionRequest(this.field_147393_d, secretKey, packet.func_149608_d(), packet);
    }
}
