// Stand-in for the game API library (no registry here serves it): the player's profile, read again
// from the stand-in server's file at each update. Its data classes take the file's shape.
package com.pokegoapi.api.player;

import com.pokegoapi.auth.CredentialProvider;
import com.pokegoapi.exceptions.LoginFailedException;
import com.pokegoapi.exceptions.RemoteServerException;

import java.util.Map;

public class PlayerProfile {
    public enum Currency { POKECOIN, STARDUST }

    public enum Gender {
        MALE, FEMALE;

        public int getNumber() {
            return ordinal();
        }
    }

    public enum Team { NEUTRAL, BLUE, RED, YELLOW }

    public static class Avatar {
        private Gender gender;

        public Gender getGender() {
            return gender;
        }
    }

    public static class Stats {
        private int level;
        private long experience;
        private long nextLevelXp;

        public int getLevel() {
            return level;
        }

        public long getExperience() {
            return experience;
        }

        public long getNextLevelXp() {
            return nextLevelXp;
        }
    }

    public static class PlayerData {
        private String username;
        private Avatar avatar;
        private Team team;
        private long creationTimestampMs;
        private Map<Currency, Integer> currencies;
        private Stats stats;

        public String getUsername() {
            return username;
        }

        public Avatar getAvatar() {
            return avatar;
        }

        public Team getTeam() {
            return team;
        }

        public long getCreationTimestampMs() {
            return creationTimestampMs;
        }
    }

    private final CredentialProvider credentialProvider;
    private PlayerData playerData;

    /**
     * The library's constructor loads the profile itself, but this one fetches nothing, so
     * getCurrencies and getStats throw NullPointerException until updateProfile runs.
     */
    public PlayerProfile(CredentialProvider credentialProvider) {
        this.credentialProvider = credentialProvider;
    }

    public void updateProfile() throws LoginFailedException, RemoteServerException {
        playerData = credentialProvider.fetchAccount().player;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public Map<Currency, Integer> getCurrencies() {
        return playerData.currencies;
    }

    public Stats getStats() {
        return playerData.stats;
    }
}
