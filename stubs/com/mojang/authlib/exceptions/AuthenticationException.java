// Stand-in for the game's sign-in library (not part of the mod): a sign-in that failed.
package com.mojang.authlib.exceptions;

public class AuthenticationException extends Exception {
    public AuthenticationException(String message) {
        super(message);
    }
}
