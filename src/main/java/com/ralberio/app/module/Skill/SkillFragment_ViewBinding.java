/*
 * Wires SkillFragment's annotated fields to views found in the bound source and attaches click
 * listeners that call the fragment's handlers; unbind later undoes both. The constructor fills the
 * fields. The six views that carry listeners are also kept here, because unbind needs them to
 * detach the listeners after it has cleared the fragment's own references. The constructor must
 * run first, then unbind exactly once.
 */
package com.ralberio.app.module.Skill;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralberio.app.R;

public class SkillFragment_ViewBinding<T extends SkillFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these six fields keeps one clickable view so its listener can be removed in unbind;
   * the recycler, spinner and text field get no listener and are not kept.
   */
  private View view2131558625;

  private View view2131558626;

  private View view2131558627;

  private View view2131558628;

  private View view2131558629;

  private View view2131558630;

  public SkillFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the view is absent from the layout or is not of the
    // requested class, so a layout change that drops one of these ids breaks binding here.
    target.pokedex_rv = finder.findRequiredViewAsType(source, R.id.pokedex_rv, "field 'pokedex_rv'", RecyclerView.class);
    target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", Spinner.class);
    target.search = finder.findRequiredViewAsType(source, R.id.search_name, "field 'search'", EditText.class);
    // Views with both a field and a click handler are found once, cast for the field, then given a
    // listener.
    view = finder.findRequiredView(source, R.id.filter_egg_2k, "field 'filterEgg2k' and method 'onFilterEgg2kClicked'");
    target.filterEgg2k = finder.castView(view, R.id.filter_egg_2k, "field 'filterEgg2k'", FloatingActionButton.class);
    view2131558625 = view;
    // The listener holds the final target, so the fragment stays reachable from the view until
    // unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterEgg2kClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.filter_egg_5k, "field 'filterEgg5k' and method 'onFilterEgg5kClicked'");
    target.filterEgg5k = finder.castView(view, R.id.filter_egg_5k, "field 'filterEgg5k'", FloatingActionButton.class);
    view2131558626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterEgg5kClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.filter_egg_10k, "field 'filterEgg10k' and method 'onFilterEgg10kClicked'");
    target.filterEgg10k = finder.castView(view, R.id.filter_egg_10k, "field 'filterEgg10k'", FloatingActionButton.class);
    view2131558627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterEgg10kClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.filter_egg_no, "field 'filterEggNo' and method 'onFilterEggNoClicked'");
    target.filterEggNo = finder.castView(view, R.id.filter_egg_no, "field 'filterEggNo'", FloatingActionButton.class);
    view2131558628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterEggNoClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.filter_all, "field 'filterAll' and method 'onFilterAllClicked'");
    target.filterAll = finder.castView(view, R.id.filter_all, "field 'filterAll'", FloatingActionButton.class);
    view2131558629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterAllClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.filter_current, "field 'filterCurrent' and method 'onFabAddClicked'");
    target.filterCurrent = finder.castView(view, R.id.filter_current, "field 'filterCurrent'", FloatingActionButton.class);
    view2131558630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pokedex_rv = null;
    target.type = null;
    target.search = null;
    target.filterEgg2k = null;
    target.filterEgg5k = null;
    target.filterEgg10k = null;
    target.filterEggNo = null;
    target.filterAll = null;
    target.filterCurrent = null;

    // Detaching the listeners releases the reference each anonymous listener holds to the
    // fragment.
    view2131558625.setOnClickListener(null);
    view2131558625 = null;
    view2131558626.setOnClickListener(null);
    view2131558626 = null;
    view2131558627.setOnClickListener(null);
    view2131558627 = null;
    view2131558628.setOnClickListener(null);
    view2131558628 = null;
    view2131558629.setOnClickListener(null);
    view2131558629 = null;
    view2131558630.setOnClickListener(null);
    view2131558630 = null;

    this.target = null;
  }
}
