/*
 * Butter Knife view binding for PokeBankFragment. The constructor looks up the grid, the sort
 * spinner and the search box by id and assigns them to the fragment's fields; a view that is
 * missing or of the wrong type throws. unbind nulls those fields and the target.
 */
package com.ralberio.app.module.inventory;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralberio.app.R;

public class PokeBankFragment_ViewBinding<T extends PokeBankFragment> implements Unbinder {
  protected T target;

  public PokeBankFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.sort = finder.findRequiredViewAsType(source, R.id.sort, "field 'sort'", Spinner.class);
    target.search = finder.findRequiredViewAsType(source, R.id.search_name, "field 'search'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.sort = null;
    target.search = null;

    this.target = null;
  }
}
