/*
 * Binds PokeDexFragment's views with Butter Knife. The constructor finds a list, a type spinner, a
 * search field and six floating buttons inside source and stores them on the target. It then gives
 * each button a click listener that calls one handler on the target. unbind reverses this: it
 * nulls the target's fields, removes every listener and drops the target, so it can succeed only
 * once per binding.
 */
package com.ralberio.app.module.pokedex;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralberio.app.R;

public class PokeDexFragment_ViewBinding<T extends PokeDexFragment> implements Unbinder {
  /**
   * Fragment that receives the views; it is set to null at the end of unbind, which is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * The six view fields hold the buttons only so that unbind can remove their click listeners
   * later; each is stored right after its button is bound.
   */
  private View view2131558578;

  private View view2131558579;

  private View view2131558580;

  private View view2131558581;

  private View view2131558582;

  private View view2131558583;

  /**
   * Each findRequired call throws if source has no view with that id, using the quoted description
   * in its message. A layout missing any of these nine ids therefore fails here, not at first use.
   */
  public PokeDexFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for every button: it is found as a plain View, cast to FloatingActionButton for the
    // field, then kept for listener removal.
    View view;
    target.pokedex_rv = finder.findRequiredViewAsType(source, R.id.pokedex_rv, "field 'pokedex_rv'", RecyclerView.class);
    target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", Spinner.class);
    target.search = finder.findRequiredViewAsType(source, R.id.search_name, "field 'search'", EditText.class);
    view = finder.findRequiredView(source, R.id.filter_egg_2k, "field 'filterEgg2k' and method 'onFilterEgg2kClicked'");
    target.filterEgg2k = finder.castView(view, R.id.filter_egg_2k, "field 'filterEgg2k'", FloatingActionButton.class);
    view2131558578 = view;
    // Debouncing listener, so a quick repeat tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterEgg2kClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.filter_egg_5k, "field 'filterEgg5k' and method 'onFilterEgg5kClicked'");
    target.filterEgg5k = finder.castView(view, R.id.filter_egg_5k, "field 'filterEgg5k'", FloatingActionButton.class);
    view2131558579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterEgg5kClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.filter_egg_10k, "field 'filterEgg10k' and method 'onFilterEgg10kClicked'");
    target.filterEgg10k = finder.castView(view, R.id.filter_egg_10k, "field 'filterEgg10k'", FloatingActionButton.class);
    view2131558580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterEgg10kClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.filter_egg_no, "field 'filterEggNo' and method 'onFilterEggNoClicked'");
    target.filterEggNo = finder.castView(view, R.id.filter_egg_no, "field 'filterEggNo'", FloatingActionButton.class);
    view2131558581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterEggNoClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.filter_all, "field 'filterAll' and method 'onFilterAllClicked'");
    target.filterAll = finder.castView(view, R.id.filter_all, "field 'filterAll'", FloatingActionButton.class);
    view2131558582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterAllClicked();
      }
    });
    // filterCurrent calls onFabAddClicked rather than a handler named after the field, so change
    // both the binding and the handler together.
    view = finder.findRequiredView(source, R.id.filter_current, "field 'filterCurrent' and method 'onFabAddClicked'");
    target.filterCurrent = finder.castView(view, R.id.filter_current, "field 'filterCurrent'", FloatingActionButton.class);
    view2131558583 = view;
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
    // A second unbind fails here because the first one cleared target at its end.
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

    // Clearing the listeners stops the buttons from holding the anonymous listener classes, which
    // capture target.
    view2131558578.setOnClickListener(null);
    view2131558578 = null;
    view2131558579.setOnClickListener(null);
    view2131558579 = null;
    view2131558580.setOnClickListener(null);
    view2131558580 = null;
    view2131558581.setOnClickListener(null);
    view2131558581 = null;
    view2131558582.setOnClickListener(null);
    view2131558582 = null;
    view2131558583.setOnClickListener(null);
    view2131558583 = null;

    this.target = null;
  }
}
