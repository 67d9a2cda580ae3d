/*
 * Gives LoginFragment its Butter Knife binding: bind builds the LoginFragment_ViewBinding that
 * wires the fragment's views and clicks.
 */
package com.ralberio.app.module.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginFragment_ViewBinder implements ViewBinder<LoginFragment> {
  @Override public Unbinder bind(Finder finder, LoginFragment target, Object source) {
    return new LoginFragment_ViewBinding<>(target, finder, source);
  }
}
