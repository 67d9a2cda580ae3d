// Stand-in for the game API library (no registry here serves it): a sign-in the server refused.
package com.pokegoapi.exceptions;

public class LoginFailedException extends Exception {
    public LoginFailedException(String message) {
        super(message);
    }
}
