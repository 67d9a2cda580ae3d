/*
 * Process-wide singleton that signs in to the game API through the pokegoapi library and exposes
 * logins and data fetches as RxJava 1 Observables. Each login builds a credential provider and, on
 * success, stores a new PokemonGo session in the shared go field; some logins also save a refresh
 * token or username through SharedPrefManager. The fetch methods read that same field, so a login
 * must have emitted before they are subscribed. Work runs only on subscription, on the subscribing
 * thread unless the caller adds a scheduler.
 */
package com.ralberio.app.goapi;

import com.ralberio.app.application.SharedPrefManager;
import com.ralberio.app.module.login.MyGoogleUserCredentialProvider;
import com.ralberio.app.module.profile.Profile;
import com.ralberio.app.util.DateUtil;
import com.ralberio.app.util.PlayerExpUtil;
import com.pokegoapi.api.PokemonGo;
import com.pokegoapi.api.player.PlayerProfile;
import com.pokegoapi.api.pokemon.Pokemon;
import com.pokegoapi.auth.GoogleAutoCredentialProvider;
import com.pokegoapi.auth.PtcCredentialProvider;
import com.pokegoapi.exceptions.LoginFailedException;
import com.pokegoapi.exceptions.RemoteServerException;

import java.util.List;

import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Subscriber;

public class MyManager {
    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static MyManager instance = new MyManager();
 
    private MyManager() {}
 
    public static MyManager getInstance() {
        return instance;
    }
 
    /**
     * One OkHttpClient shared by every credential provider and session this class creates.
     */
    private OkHttpClient httpClient = new OkHttpClient();
    /**
     * Current session: null until a login succeeds, then replaced by each later successful login.
     */
    private PokemonGo go;
 
    public Observable<Boolean> LoginPokemonGo(final String authCode) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Skips all network work if the subscriber has already unsubscribed.
                if (subscriber.isUnsubscribed()) return;
                 
                try {
                    MyGoogleUserCredentialProvider authenticator = new MyGoogleUserCredentialProvider(httpClient);
                    // Runs before the session is built, so an exception here leaves go unchanged.
                    authenticator.login(authCode);
                    go = new PokemonGo(authenticator, httpClient);
                    // Persists the provider's refresh token, which SharedPrefManager.isLoggedIn
                    // then checks.
                    SharedPrefManager.setRefreshToken(authenticator.getRefreshToken());

                    // Emits one true and does not call onCompleted; failures arrive through
                    // onError instead.
                    subscriber.onNext(true);
                }
                catch (LoginFailedException | RemoteServerException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Builds the session from a refresh token passed in by the caller; nothing is written to
     * SharedPrefManager.
     */
    public Observable<Boolean> LoginPokemonGoWithRefreshToken(final String refreshToken) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }

                try {
                    MyGoogleUserCredentialProvider authenticator = new MyGoogleUserCredentialProvider(httpClient, refreshToken);
                    go = new PokemonGo(authenticator, httpClient);

                    subscriber.onNext(true);
                }
                catch (LoginFailedException | RemoteServerException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Google login with username and password; saves the refresh token and the username, but not
     * the password.
     */
    public Observable<Boolean> LoginPokemonGoTest(final String username, final String password) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }

                try {
                    GoogleAutoCredentialProvider authenticator = new GoogleAutoCredentialProvider(httpClient, username, password);
                    go = new PokemonGo(authenticator, httpClient);
                    SharedPrefManager.setRefreshToken(authenticator.getRefreshToken());
                    SharedPrefManager.setUsername(username);

                    subscriber.onNext(true);
                }
                catch (LoginFailedException | RemoteServerException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * PTC login; saves only the username, so no refresh token is stored for this account type.
     */
    public Observable<Boolean> LoginPokemonGoPTC(final String username, final String password) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }

                try {
                    PtcCredentialProvider authenticator = new PtcCredentialProvider(httpClient, username, password);
                    go = new PokemonGo(authenticator, httpClient);

                    SharedPrefManager.setUsername(username);

                    subscriber.onNext(true);
                }
                catch (LoginFailedException | RemoteServerException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Emits one Profile snapshot of the current session; with update true, it first refreshes the
     * profile and inventories.
     */
    public Observable<Profile> getPlayerProfile(final boolean update) {
        return Observable.create(new Observable.OnSubscribe<Profile>() {
            @Override
            public void call(Subscriber<? super Profile> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }

                try {
                    if (update) {
                        // Refresh failures are only printed, so the Profile is still built from
                        // whatever data the session already holds.
                        try {
                            go.getPlayerProfile().updateProfile();
                            go.getInventories().updateInventories();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    PlayerProfile playerProfile = go.getPlayerProfile();
                    Profile mProfile = new Profile();
                    mProfile.setPlayerName(playerProfile.getPlayerData().getUsername());
                    // Gender is stored as the enum's protobuf number, and the team below as the
                    // enum constant's name.
                    mProfile.setPlayerGender(playerProfile.getPlayerData().getAvatar().getGender().getNumber());
                    mProfile.setDateCreated(DateUtil.millisToDate(playerProfile.getPlayerData().getCreationTimestampMs()));
                    mProfile.setTeamColor(playerProfile.getPlayerData().getTeam().name());

                    // Coins and stardust are set only when the currency map is non-null and
                    // non-empty; otherwise Profile keeps its own defaults.
                    if (playerProfile.getCurrencies() != null && playerProfile.getCurrencies().size() > 0) {
                        mProfile.setPokeCoins(playerProfile.getCurrencies().get(PlayerProfile.Currency.POKECOIN));
                        mProfile.setStardust(playerProfile.getCurrencies().get(PlayerProfile.Currency.STARDUST));
                    }
                    if (playerProfile.getStats() != null) {
                        // Level is set first because both PlayerExpUtil calls below read it back
                        // from mProfile.
                        mProfile.setLevel(playerProfile.getStats().getLevel());
                        int exp = PlayerExpUtil.computeCurrentExp(mProfile.getLevel(), playerProfile.getStats().getExperience(), playerProfile.getStats().getNextLevelXp());
                        mProfile.setExp(exp);

                        int reqExpToNextLevel = PlayerExpUtil.getNextLevelRequiredExp(mProfile.getLevel());
                        mProfile.setExpToNextLevel(reqExpToNextLevel);
                    }

                    subscriber.onNext(mProfile);
                }
                catch (LoginFailedException | RemoteServerException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    public Observable<List<Pokemon>> getPokeBank(final boolean update) {
        return Observable.create(new Observable.OnSubscribe<List<Pokemon>>() {
            @Override
            public void call(Subscriber<? super List<Pokemon>> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }

                try {
                    if (update) {
                        // With update false, the list comes from inventories the session has
                        // already loaded.
                        go.getInventories().updateInventories(true);
                    }

                    List<Pokemon> pokemons = go.getInventories().getPokebank().getPokemons();
                    subscriber.onNext(pokemons);
                }
                catch (LoginFailedException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
                catch (RemoteServerException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }
}
