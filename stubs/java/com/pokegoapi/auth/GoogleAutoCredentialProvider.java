// Stand-in for the game API library (no registry here serves it): Google sign-in with address and
// password, checked against the stand-in server's file.
package com.pokegoapi.auth;

import com.pokegoapi.exceptions.LoginFailedException;
import com.pokegoapi.exceptions.RemoteServerException;

import okhttp3.OkHttpClient;

public class GoogleAutoCredentialProvider extends CredentialProvider {

    public GoogleAutoCredentialProvider(OkHttpClient client, String username, String password)
            throws LoginFailedException, RemoteServerException {
        signIn(username, account -> username.equals(account.googleEmail) && password.equals(account.googlePassword),
                "Wrong Google address or password");
    }

    public String getRefreshToken() {
        return account.refreshToken;
    }
}
