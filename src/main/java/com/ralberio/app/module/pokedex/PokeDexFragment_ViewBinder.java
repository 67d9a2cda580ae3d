/*
 * Factory ButterKnife calls to bind a PokeDexFragment; it returns a new
 * PokeDexFragment_ViewBinding built from the target and source.
 */
package com.ralberio.app.module.pokedex;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PokeDexFragment_ViewBinder implements ViewBinder<PokeDexFragment> {
  @Override public Unbinder bind(Finder finder, PokeDexFragment target, Object source) {
    return new PokeDexFragment_ViewBinding<>(target, finder, source);
  }
}
