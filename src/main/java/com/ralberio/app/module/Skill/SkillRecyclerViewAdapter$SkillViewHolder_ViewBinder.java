/*
 * Creates the SkillViewHolder binding for a holder and its item view; the returned Unbinder is the
 * handle for clearing those fields later.
 */
package com.ralberio.app.module.Skill;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SkillRecyclerViewAdapter$SkillViewHolder_ViewBinder implements ViewBinder<SkillRecyclerViewAdapter.SkillViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SkillRecyclerViewAdapter.SkillViewHolder target, Object source) {
    return new SkillRecyclerViewAdapter$SkillViewHolder_ViewBinding<>(target, finder, source);
  }
}
