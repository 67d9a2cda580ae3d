/*
 * Looks up the four row views of a list-row holder by id when the holder is built, assigns them to
 * its public fields, and clears them on unbind.
 */
package com.ralberio.app.module.inventory;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralberio.app.R;

public class PokemonRecyclerViewAdapter$PokemonViewHolders_ViewBinding<T extends PokemonRecyclerViewAdapter.PokemonViewHolders> implements Unbinder {
  protected T target;

  public PokemonRecyclerViewAdapter$PokemonViewHolders_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a row layout without one of these ids fails here when the holder
    // is created, not later.
    target.cp = finder.findRequiredViewAsType(source, R.id.cp, "field 'cp'", TextView.class);
    target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", TextView.class);
    target.pic = finder.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind is an error, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cp = null;
    target.iv = null;
    target.pic = null;
    target.name = null;

    // Dropping the target lets the holder be collected and marks these bindings as spent.
    this.target = null;
  }
}
