// Stand-in for the game API library (no registry here serves it): Google sign-in with the code the
// Google sign-in page hands out, or with the refresh token it stands for, checked against the
// stand-in server's file.
package com.pokegoapi.auth;

import com.pokegoapi.exceptions.LoginFailedException;
import com.pokegoapi.exceptions.RemoteServerException;

import okhttp3.OkHttpClient;

public class GoogleUserCredentialProvider extends CredentialProvider {

    public GoogleUserCredentialProvider(OkHttpClient client) {
    }

    public GoogleUserCredentialProvider(OkHttpClient client, String refreshToken)
            throws LoginFailedException, RemoteServerException {
        signIn(refreshToken, account -> refreshToken.equals(account.refreshToken), "Google sign-in expired, sign in again");
    }

    public void login(String authCode) throws LoginFailedException, RemoteServerException {
        signIn(authCode, account -> authCode.equals(account.googleCode), "Google sign-in code not accepted");
    }

    public String getRefreshToken() {
        return account.refreshToken;
    }
}
