// Stand-in for the game's sign-in library (not part of the mod): the sign-in service. It reaches no server: the
// accounts it knows are the ones put in its map (name -> password), as plain state.
package com.mojang.authlib.yggdrasil;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;

public class YggdrasilAuthenticationService {
    public static final Map<String, String> accounts = new HashMap<>();

    private final Proxy proxy;
    private final String clientToken;

    public YggdrasilAuthenticationService(Proxy proxy, String clientToken) {
        this.proxy = proxy;
        this.clientToken = clientToken;
    }
}
