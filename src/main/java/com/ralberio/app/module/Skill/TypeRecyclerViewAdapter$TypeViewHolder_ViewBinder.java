/*
 * Connects ButterKnife's bind request for a type row holder to
 * TypeRecyclerViewAdapter$TypeViewHolder_ViewBinding, whose constructor does the view lookups and
 * assignments.
 */
package com.ralberio.app.module.Skill;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TypeRecyclerViewAdapter$TypeViewHolder_ViewBinder implements ViewBinder<TypeRecyclerViewAdapter.TypeViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TypeRecyclerViewAdapter.TypeViewHolder target, Object source) {
    return new TypeRecyclerViewAdapter$TypeViewHolder_ViewBinding<>(target, finder, source);
  }
}
