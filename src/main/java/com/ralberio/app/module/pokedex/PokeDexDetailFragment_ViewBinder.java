/*
 * Factory ButterKnife calls to bind a PokeDexDetailFragment; it wraps each call in a new
 * PokeDexDetailFragment_ViewBinding.
 */
package com.ralberio.app.module.pokedex;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PokeDexDetailFragment_ViewBinder implements ViewBinder<PokeDexDetailFragment> {
  @Override public Unbinder bind(Finder finder, PokeDexDetailFragment target, Object source) {
    return new PokeDexDetailFragment_ViewBinding<>(target, finder, source);
  }
}
