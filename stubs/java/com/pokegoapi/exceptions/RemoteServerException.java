// Stand-in for the game API library (no registry here serves it): the server could not be read.
package com.pokegoapi.exceptions;

public class RemoteServerException extends Exception {
    public RemoteServerException(String message) {
        super(message);
    }
}
