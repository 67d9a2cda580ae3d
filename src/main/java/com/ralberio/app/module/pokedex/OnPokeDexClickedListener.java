/*
 * Callback that receives the id of a pokemon tapped in the pokedex.
 */
package com.ralberio.app.module.pokedex;

public interface OnPokeDexClickedListener {
    void onPokeDexClicked(String pokemonId);
}
