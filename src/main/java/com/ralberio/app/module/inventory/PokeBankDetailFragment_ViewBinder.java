/*
 * Connects ButterKnife's bind request for the Pokemon detail fragment to
 * PokeBankDetailFragment_ViewBinding, which does all the view lookups.
 */
package com.ralberio.app.module.inventory;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PokeBankDetailFragment_ViewBinder implements ViewBinder<PokeBankDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, PokeBankDetailFragment target, Object source) {
    return new PokeBankDetailFragment_ViewBinding<>(target, finder, source);
  }
}
