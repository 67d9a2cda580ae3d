// Stand-in for the game API library (no registry here serves it): the player's bank, read again
// from the stand-in server's file at each update.
package com.pokegoapi.api.inventory;

import com.pokegoapi.api.pokemon.Pokemon;
import com.pokegoapi.auth.CredentialProvider;
import com.pokegoapi.exceptions.LoginFailedException;
import com.pokegoapi.exceptions.RemoteServerException;

import java.util.ArrayList;
import java.util.List;

public class Inventories {
    private final CredentialProvider credentialProvider;
    private PokeBank pokebank;

    public Inventories(CredentialProvider credentialProvider) {
        this.credentialProvider = credentialProvider;
    }

    public void updateInventories() throws LoginFailedException, RemoteServerException {
        updateInventories(false);
    }

    /**
     * forceUpdate is ignored here, and each call replaces the bank with a fresh copy of the
     * account's list; in the library, true makes it drop what it holds and request the full
     * inventory.
     */
    public void updateInventories(boolean forceUpdate) throws LoginFailedException, RemoteServerException {
        pokebank = new PokeBank(new ArrayList<>(credentialProvider.fetchAccount().pokemon));
    }

    public PokeBank getPokebank() {
        return pokebank;
    }

    public static class PokeBank {
        private final List<Pokemon> pokemons;

        PokeBank(List<Pokemon> pokemons) {
            this.pokemons = pokemons;
        }

        public List<Pokemon> getPokemons() {
            return pokemons;
        }
    }
}
