// Stand-in for the game API library (no registry here serves it): trainer-club sign-in, checked
// against the stand-in server's file.
package com.pokegoapi.auth;

import com.pokegoapi.exceptions.LoginFailedException;
import com.pokegoapi.exceptions.RemoteServerException;

import okhttp3.OkHttpClient;

public class PtcCredentialProvider extends CredentialProvider {

    public PtcCredentialProvider(OkHttpClient client, String username, String password)
            throws LoginFailedException, RemoteServerException {
        signIn(username, account -> username.equals(account.ptcUsername) && password.equals(account.ptcPassword),
                "Wrong trainer club username or password");
    }
}
