/*
 * Gives the RecyclerView list-row view holder its Butter Knife binding: bind builds the
 * ViewBinding object that fills the holder's fields and can later clear them.
 */
package com.ralberio.app.module.inventory;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PokemonRecyclerViewAdapter$PokemonViewHolders_ViewBinder implements ViewBinder<PokemonRecyclerViewAdapter.PokemonViewHolders> {
  @Override public Unbinder bind(Finder finder, PokemonRecyclerViewAdapter.PokemonViewHolders target, Object source) {
    return new PokemonRecyclerViewAdapter$PokemonViewHolders_ViewBinding<>(target, finder, source);
  }
}
