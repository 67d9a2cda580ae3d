// Stand-in for the game API library (no registry here serves it): NONE, then the 18 types in the
// order the app's type spinner lists them.
package com.pokegoapi.api.pokemon;

public enum PokemonType {
    NONE, NORMAL, FIGHTING, FLYING, POISON, GROUND, ROCK, BUG, GHOST, STEEL, FIRE, WATER, GRASS,
    ELECTRIC, PSYCHIC, ICE, DRAGON, DARK, FAIRY
}
