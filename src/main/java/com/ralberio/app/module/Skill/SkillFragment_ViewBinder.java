/*
 * Returns a new SkillFragment_ViewBinding for the given fragment; that object is the Unbinder that
 * later clears what it bound.
 */
package com.ralberio.app.module.Skill;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SkillFragment_ViewBinder implements ViewBinder<SkillFragment> {
  @Override
  public Unbinder bind(Finder finder, SkillFragment target, Object source) {
    return new SkillFragment_ViewBinding<>(target, finder, source);
  }
}
