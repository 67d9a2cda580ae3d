// Stand-in for the game API library (no registry here serves it): a caught Pokemon as the stand-in
// server's file holds it, with the library's computations of IV ratio and CP.
package com.pokegoapi.api.pokemon;

import POGOProtos.Enums.PokemonIdOuterClass.PokemonId;

public class Pokemon {
    /** The CP multiplier of the highest level, 40. */
    private static final double MAX_LEVEL_CP_MULTIPLIER = 0.7903;

    public enum Pokeball {
        ITEM_UNKNOWN, ITEM_POKE_BALL, ITEM_GREAT_BALL, ITEM_ULTRA_BALL, ITEM_MASTER_BALL;

        public int getNumber() {
            return ordinal();
        }
    }

    public static class BaseStats {
        int attack, defense, stamina;
    }

    private PokemonId pokemonId;
    private String nickname;
    private int cp, stamina, individualAttack, individualDefense, individualStamina;
    private float level;
    private Pokeball pokeball;
    private long creationTimeMs;
    private String move1, move2;
    private transient BaseStats baseStats;

    public void setBaseStats(BaseStats baseStats) {
        this.baseStats = baseStats;
    }

    public PokemonId getPokemonId() {
        return pokemonId;
    }

    public String getNickname() {
        return nickname;
    }

    public int getCp() {
        return cp;
    }

    public int getStamina() {
        return stamina;
    }

    public int getIndividualAttack() {
        return individualAttack;
    }

    public int getIndividualDefense() {
        return individualDefense;
    }

    public int getIndividualStamina() {
        return individualStamina;
    }

    public float getLevel() {
        return level;
    }

    public Pokeball getPokeball() {
        return pokeball;
    }

    public long getCreationTimeMs() {
        return creationTimeMs;
    }

    /** The fast move's id, as move.json has it. */
    public String getMove1() {
        return move1;
    }

    /** The charge move's id, as move.json has it. */
    public String getMove2() {
        return move2;
    }

    public double getIvRatio() {
        return (individualAttack + individualDefense + individualStamina) / 45.0;
    }

    /** CP with its own IVs at the highest level. */
    public int getMaxCp() {
        return cp(individualAttack, individualDefense, individualStamina);
    }

    /** CP with perfect IVs at the highest level. */
    public int getAbsoluteMaxCp() {
        return cp(15, 15, 15);
    }

    private int cp(int attackIv, int defenseIv, int staminaIv) {
        if (baseStats == null) {
            throw new IllegalStateException("No base stats for " + pokemonId);
        }
        double cp = (baseStats.attack + attackIv) * Math.sqrt(baseStats.defense + defenseIv)
                * Math.sqrt(baseStats.stamina + staminaIv) * MAX_LEVEL_CP_MULTIPLIER * MAX_LEVEL_CP_MULTIPLIER / 10;
        return Math.max(10, (int) cp);
    }
}
