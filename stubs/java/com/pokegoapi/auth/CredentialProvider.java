// Stand-in for the game API library (no registry here serves it). The game server and its sign-in
// services can't be had: their state is a JSON file, stubs/server.json unless the system property
// "pokegoapi.server" names another. A provider signs in by finding the account that matches.
package com.pokegoapi.auth;

import com.google.gson.Gson;
import com.pokegoapi.api.player.PlayerProfile;
import com.pokegoapi.api.pokemon.Pokemon;
import com.pokegoapi.exceptions.LoginFailedException;
import com.pokegoapi.exceptions.RemoteServerException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class CredentialProvider {

    /** The server file's shape: base stats by species, accounts by id. */
    public static class Server {
        public Map<String, Pokemon.BaseStats> species;
        public Map<String, Account> accounts;
    }

    public static class Account {
        public String ptcUsername, ptcPassword, googleEmail, googlePassword, googleCode, refreshToken;
        public PlayerProfile.PlayerData player;
        public List<Pokemon> pokemon;
    }

    private String accountId;
    protected Account account;

    public static Server readServer() throws RemoteServerException {
        String path = System.getProperty("pokegoapi.server", "stubs/server.json");
        try (Reader reader = new InputStreamReader(new FileInputStream(path), "UTF-8")) {
            Server server = new Gson().fromJson(reader, Server.class);
            for (Account account : server.accounts.values()) {
                for (Pokemon pokemon : account.pokemon) {
                    pokemon.setBaseStats(server.species.get(pokemon.getPokemonId().name()));
                }
            }
            return server;
        } catch (IOException | RuntimeException e) {
            throw new RemoteServerException("Server unreachable: " + e.getMessage());
        }
    }

    /** The signed-in account as the server holds it now. */
    public Account fetchAccount() throws LoginFailedException, RemoteServerException {
        Account now = readServer().accounts.get(accountId);
        if (now == null) {
            throw new LoginFailedException("Account closed");
        }
        return now;
    }

    /** Signs in to the first account that matches; an empty key matches none. */
    protected void signIn(String key, Predicate<Account> matches, String refusal)
            throws LoginFailedException, RemoteServerException {
        for (Map.Entry<String, Account> entry : readServer().accounts.entrySet()) {
            if (!key.isEmpty() && matches.test(entry.getValue())) {
                accountId = entry.getKey();
                account = entry.getValue();
                return;
            }
        }
        throw new LoginFailedException(refusal);
    }
}
