/*
 * Connects LoginFragment's login layout to the fragment. The Google button is stored in
 * googleLogin, and that button, the disclaimer, PTC and offline views each get a click listener
 * that calls the matching handler. unbind later removes those listeners and clears the references.
 */
package com.ralberio.app.module.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralberio.app.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  /**
   * The clicked views are held here so that unbind can remove their listeners.
   */
  private View googleLoginView;

  private View disclaimerView;

  private View ptcLoginView;

  private View offlineView;

  public LoginFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The Google button is the only one also stored on the fragment, since onCreateView toggles
    // its visibility.
    view = finder.findRequiredView(source, R.id.google_login, "field 'googleLogin' and method 'onGoogleLoginBtnClicked'");
    target.googleLogin = view;
    googleLoginView = view;
    // DebouncingOnClickListener ignores further clicks that come right after the first, so one tap
    // starts one sign-in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleLoginBtnClicked();
      }
    });
    // Each lookup is required, so a layout missing any of these ids fails when the binding is
    // built.
    view = finder.findRequiredView(source, R.id.snd, "method 'showDisclaimer'");
    disclaimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDisclaimer();
      }
    });
    view = finder.findRequiredView(source, R.id.ptc_login, "method 'onPTCLoginClicked'");
    ptcLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPTCLoginClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.offline, "method 'onOfflineClicked'");
    offlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfflineClicked();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.googleLogin = null;

    // Listeners are removed so that the views stop calling into a fragment that is no longer
    // bound.
    googleLoginView.setOnClickListener(null);
    googleLoginView = null;
    disclaimerView.setOnClickListener(null);
    disclaimerView = null;
    ptcLoginView.setOnClickListener(null);
    ptcLoginView = null;
    offlineView.setOnClickListener(null);
    offlineView = null;

    this.target = null;
  }
}
