// Stand-in for the game's sign-in library (not part of the mod): signs a name and password in against the stand-in
// service's accounts; the profile's id is derived from the name, the access token is new for each sign-in.
package com.mojang.authlib.yggdrasil;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationException;

public class YggdrasilUserAuthentication {
    private final YggdrasilAuthenticationService service;
    private final Agent agent;
    private String username;
    private String password;
    private GameProfile selectedProfile;
    private String authenticatedToken;

    public YggdrasilUserAuthentication(YggdrasilAuthenticationService service, Agent agent) {
        this.service = service;
        this.agent = agent;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void logIn() throws AuthenticationException {
        if (this.username == null || this.username.isEmpty()) {
            throw new AuthenticationException("Invalid username");
        }
        if (this.password == null || !this.password.equals(YggdrasilAuthenticationService.accounts.get(this.username))) {
            throw new AuthenticationException("Invalid credentials. Invalid username or password.");
        }
        this.selectedProfile = new GameProfile(UUID.nameUUIDFromBytes(this.username.getBytes(StandardCharsets.UTF_8)), this.username);
        this.authenticatedToken = UUID.randomUUID().toString().replace("-", "");
    }

    public GameProfile getSelectedProfile() {
        return this.selectedProfile;
    }

    public String getAuthenticatedToken() {
        return this.authenticatedToken;
    }
}
