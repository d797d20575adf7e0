// Stand-in for the game's answer to an encryption request (not part of the mod): the shared key and the verify token,
// each encrypted with the server's public key, as the game does; the server reads them back with its private key.
package net.minecraft.network.login.client;

import net.minecraft.network.Packet;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;

public class C01PacketEncryptionResponse implements Packet<Object> {
    private final byte[] field_149302_a;
    private final byte[] field_149301_b;

    public C01PacketEncryptionResponse(SecretKey secretKey, PublicKey publicKey, byte[] verifyToken) {
        this.field_149302_a = cipher(Cipher.ENCRYPT_MODE, publicKey, secretKey.getEncoded());
        this.field_149301_b = cipher(Cipher.ENCRYPT_MODE, publicKey, verifyToken);
    }

    public SecretKey func_149300_a(PrivateKey key) {
        return new SecretKeySpec(cipher(Cipher.DECRYPT_MODE, key, this.field_149302_a), "AES");
    }

    public byte[] func_149299_b(PrivateKey key) {
        return cipher(Cipher.DECRYPT_MODE, key, this.field_149301_b);
    }

    private static byte[] cipher(int mode, Key key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(key.getAlgorithm());
            cipher.init(mode, key);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
