// Stand-in for the game's tab-list entry (not part of the mod): plain state.
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;

public class NetworkPlayerInfo {
    private final GameProfile profile;
    public int responseTime;

    public NetworkPlayerInfo(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile func_178845_a() {
        return this.profile;
    }

    public int func_178853_c() {
        return this.responseTime;
    }
}
