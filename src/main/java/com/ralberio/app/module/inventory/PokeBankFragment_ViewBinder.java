/*
 * Butter Knife binder that creates a PokeBankFragment_ViewBinding for the fragment from the given
 * finder and source.
 */
package com.ralberio.app.module.inventory;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PokeBankFragment_ViewBinder implements ViewBinder<PokeBankFragment> {
  @Override public Unbinder bind(Finder finder, PokeBankFragment target, Object source) {
    return new PokeBankFragment_ViewBinding<>(target, finder, source);
  }
}
