/*
 * Connects MainFragment to its inflated layout. The constructor looks up each bound view by id,
 * stores it in the fragment's field, and attaches click listeners that call the four tab handlers,
 * keeping each clicked view. unbind reverses this by clearing the fields and the listeners, and it
 * may run only once per binding. Instances are built by MainFragment_ViewBinder.
 */
package com.ralberio.app.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralberio.app.R;
import com.google.android.gms.ads.AdView;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  protected T target;

  /**
   * Each clickable view is held so that unbind can detach the listener set on it.
   */
  private View view2131558583;

  private View view2131558586;

  private View view2131558592;

  private View view2131558589;

  public MainFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field from the description string if the id is
    // missing from the layout or the view has a different type.
    target.top_bar_left_icon = finder.findRequiredViewAsType(source, R.id.top_bar_left_icon, "field 'top_bar_left_icon'", ImageView.class);
    target.top_bar_right_icon = finder.findRequiredViewAsType(source, R.id.top_bar_right_icon, "field 'top_bar_right_icon'", ImageView.class);
    target.top_bar_left_icon_area = finder.findRequiredViewAsType(source, R.id.top_bar_left_icon_area, "field 'top_bar_left_icon_area'", RelativeLayout.class);
    target.top_bar_right_icon_area = finder.findRequiredViewAsType(source, R.id.top_bar_right_icon_area, "field 'top_bar_right_icon_area'", RelativeLayout.class);
    target.profile_icon = finder.findRequiredViewAsType(source, R.id.profile_icon, "field 'profile_icon'", ImageView.class);
    target.profile_txt = finder.findRequiredViewAsType(source, R.id.profile_txt, "field 'profile_txt'", TextView.class);
    target.pokebank_icon = finder.findRequiredViewAsType(source, R.id.pokebank_icon, "field 'pokebank_icon'", ImageView.class);
    target.pokebank_txt = finder.findRequiredViewAsType(source, R.id.pokebank_txt, "field 'pokebank_txt'", TextView.class);
    target.pokedex_icon = finder.findRequiredViewAsType(source, R.id.pokedex_icon, "field 'pokedex_icon'", ImageView.class);
    target.pokedex_txt = finder.findRequiredViewAsType(source, R.id.pokedex_txt, "field 'pokedex_txt'", TextView.class);
    target.skill_icon = finder.findRequiredViewAsType(source, R.id.skill_icon, "field 'skill_icon'", ImageView.class);
    target.skill_txt = finder.findRequiredViewAsType(source, R.id.skill_txt, "field 'skill_txt'", TextView.class);
    // A view with both a field and a click method is found once, then cast for the field and given
    // its listener.
    view = finder.findRequiredView(source, R.id.profile_btn, "field 'profile_btn' and method 'onProfileClicked'");
    target.profile_btn = finder.castView(view, R.id.profile_btn, "field 'profile_btn'", LinearLayout.class);
    view2131558583 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap leads to one tab replacement.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.pokebank_btn, "field 'pokebank_btn' and method 'onPokeBankClicked'");
    target.pokebank_btn = finder.castView(view, R.id.pokebank_btn, "field 'pokebank_btn'", LinearLayout.class);
    view2131558586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPokeBankClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.skill_btn, "field 'skill_btn' and method 'onSkillClicked'");
    target.skill_btn = finder.castView(view, R.id.skill_btn, "field 'skill_btn'", LinearLayout.class);
    view2131558592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkillClicked();
      }
    });
    target.mAdView = finder.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    // MainFragment has no field for pokedex_btn, so this view is found only to attach its click
    // listener.
    view = finder.findRequiredView(source, R.id.pokedex_btn, "method 'onPokeDexClicked'");
    view2131558589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPokeDexClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_bar_left_icon = null;
    target.top_bar_right_icon = null;
    target.top_bar_left_icon_area = null;
    target.top_bar_right_icon_area = null;
    target.profile_icon = null;
    target.profile_txt = null;
    target.pokebank_icon = null;
    target.pokebank_txt = null;
    target.pokedex_icon = null;
    target.pokedex_txt = null;
    target.skill_icon = null;
    target.skill_txt = null;
    target.profile_btn = null;
    target.pokebank_btn = null;
    target.skill_btn = null;
    target.mAdView = null;

    // The listeners capture target, so removing them stops the views from keeping the fragment
    // reachable after unbind.
    view2131558583.setOnClickListener(null);
    view2131558583 = null;
    view2131558586.setOnClickListener(null);
    view2131558586 = null;
    view2131558592.setOnClickListener(null);
    view2131558592 = null;
    view2131558589.setOnClickListener(null);
    view2131558589 = null;

    this.target = null;
  }
}
