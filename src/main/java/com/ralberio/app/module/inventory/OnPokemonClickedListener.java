/*
 * Callback through which a view passes back the Pokemon object the user tapped.
 */
package com.ralberio.app.module.inventory;

import com.pokegoapi.api.pokemon.Pokemon;

public interface OnPokemonClickedListener {

    public void onPokemonClicked(Pokemon pokemon);
}
