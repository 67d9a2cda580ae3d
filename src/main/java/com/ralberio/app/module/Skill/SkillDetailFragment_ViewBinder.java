/*
 * ButterKnife entry for SkillDetailFragment: each bind call returns a new binding that sets the
 * fragment's view fields and can later clear them.
 */
package com.ralberio.app.module.Skill;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SkillDetailFragment_ViewBinder implements ViewBinder<SkillDetailFragment> {
  @Override public Unbinder bind(Finder finder, SkillDetailFragment target, Object source) {
    return new SkillDetailFragment_ViewBinding<>(target, finder, source);
  }
}
