// Stand-in for the game API library (no registry here serves it): the signed-in session, reading
// the account from the stand-in server's file.
package com.pokegoapi.api;

import com.pokegoapi.api.inventory.Inventories;
import com.pokegoapi.api.player.PlayerProfile;
import com.pokegoapi.auth.CredentialProvider;
import com.pokegoapi.exceptions.LoginFailedException;
import com.pokegoapi.exceptions.RemoteServerException;

import okhttp3.OkHttpClient;

public class PokemonGo {
    private final PlayerProfile playerProfile;
    private final Inventories inventories;

    public PokemonGo(CredentialProvider credentialProvider, OkHttpClient client)
            throws LoginFailedException, RemoteServerException {
        playerProfile = new PlayerProfile(credentialProvider);
        inventories = new Inventories(credentialProvider);
        playerProfile.updateProfile();
        inventories.updateInventories();
    }

    public PlayerProfile getPlayerProfile() throws LoginFailedException, RemoteServerException {
        return playerProfile;
    }

    public Inventories getInventories() throws LoginFailedException, RemoteServerException {
        return inventories;
    }
}
