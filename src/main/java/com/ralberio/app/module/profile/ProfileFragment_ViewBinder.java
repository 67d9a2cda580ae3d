/*
 * Creates the Butter Knife binding for a ProfileFragment by handing target, finder and source to
 * ProfileFragment_ViewBinding.
 */
package com.ralberio.app.module.profile;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProfileFragment_ViewBinder implements ViewBinder<ProfileFragment> {
  @Override
  public Unbinder bind(Finder finder, ProfileFragment target, Object source) {
    return new ProfileFragment_ViewBinding<>(target, finder, source);
  }
}
