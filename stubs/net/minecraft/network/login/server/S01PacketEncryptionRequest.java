// Stand-in for the game's encryption request from a server (not part of the mod).
package net.minecraft.network.login.server;

import net.minecraft.network.Packet;

import java.security.PublicKey;

public class S01PacketEncryptionRequest implements Packet<Object> {
    private final String serverId;
    private final PublicKey publicKey;
    private final byte[] verifyToken;

    public S01PacketEncryptionRequest(String serverId, PublicKey publicKey, byte[] verifyToken) {
        this.serverId = serverId;
        this.publicKey = publicKey;
        this.verifyToken = verifyToken;
    }

    public String func_149609_c() {
        return this.serverId;
    }

    public PublicKey func_149608_d() {
        return this.publicKey;
    }

    public byte[] func_149607_e() {
        return this.verifyToken;
    }
}
