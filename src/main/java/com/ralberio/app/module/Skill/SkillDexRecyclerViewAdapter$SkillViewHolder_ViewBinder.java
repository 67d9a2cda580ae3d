/*
 * ButterKnife binder for a skill list row: bind wraps the holder and its item view in a new
 * binding that sets, and later clears, the row's view fields.
 */
package com.ralberio.app.module.Skill;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SkillDexRecyclerViewAdapter$SkillViewHolder_ViewBinder implements ViewBinder<SkillDexRecyclerViewAdapter.SkillViewHolder> {
  @Override public Unbinder bind(Finder finder, SkillDexRecyclerViewAdapter.SkillViewHolder target, Object source) {
    return new SkillDexRecyclerViewAdapter$SkillViewHolder_ViewBinding<>(target, finder, source);
  }
}
