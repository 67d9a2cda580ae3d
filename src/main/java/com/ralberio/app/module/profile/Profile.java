/*
 * Holds one player's profile as plain fields with getters and setters, with no validation;
 * ProfileFragment reads it to fill its screen.
 */
package com.ralberio.app.module.profile;

public class Profile {

    private String playerName;
    private String dateCreated;
    /**
     * ProfileFragment uses this as a key into its icon map, whose keys are NEUTRAL, BLUE, RED and
     * YELLOW.
     */
    private String teamColor;
    private int pokeCoins;
    private int stardust;

    private int level;
    /**
     * Kept as long, but ProfileFragment casts both experience values to int for its progress bar
     * and shows them in full only as text.
     */
    private long exp;
    private long expToNextLevel;

    /**
     * ProfileFragment shows the male picture for 0 and the female picture for any other value.
     */
    private int playerGender;

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getPlayerGender() {
        return playerGender;
    }

    public void setPlayerGender(int playerGender) {
        this.playerGender = playerGender;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getTeamColor() {
        return teamColor;
    }

    public void setTeamColor(String teamColor) {
        this.teamColor = teamColor;
    }

    public int getPokeCoins() {
        return pokeCoins;
    }

    public void setPokeCoins(int pokeCoins) {
        this.pokeCoins = pokeCoins;
    }

    public int getStardust() {
        return stardust;
    }

    public void setStardust(int stardust) {
        this.stardust = stardust;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getExp() {
        return exp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    public long getExpToNextLevel() {
        return expToNextLevel;
    }

    public void setExpToNextLevel(long expToNextLevel) {
        this.expToNextLevel = expToNextLevel;
    }
}
