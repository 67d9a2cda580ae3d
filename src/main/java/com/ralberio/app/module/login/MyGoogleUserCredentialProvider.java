package com.ralberio.app.module.login;

import com.pokegoapi.auth.GoogleUserCredentialProvider;
import com.pokegoapi.exceptions.LoginFailedException;
import com.pokegoapi.exceptions.RemoteServerException;

import okhttp3.OkHttpClient;

/**
 * Google sign-in from the code that GoogleAuthActivity returns, or from a saved refresh token.
 */
public class MyGoogleUserCredentialProvider extends GoogleUserCredentialProvider {

    public MyGoogleUserCredentialProvider(OkHttpClient client) {
        super(client);
    }

    public MyGoogleUserCredentialProvider(OkHttpClient client, String refreshToken)
            throws LoginFailedException, RemoteServerException {
        super(client, refreshToken);
    }
}
