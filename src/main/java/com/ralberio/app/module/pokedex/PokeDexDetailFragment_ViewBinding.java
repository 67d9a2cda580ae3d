/*
 * Connects the twelve @BindView fields of a PokeDexDetailFragment to views found in the source and
 * disconnects them again. The constructor assigns every field through
 * Finder.findRequiredViewAsType, and unbind sets each one back to null. Because unbind ends by
 * dropping the target, it can run once per binding.
 */
package com.ralberio.app.module.pokedex;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralberio.app.R;

public class PokeDexDetailFragment_ViewBinding<T extends PokeDexDetailFragment> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public PokeDexDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is missing or the view has
    // another type.
    target.pokedex_detail_type1_icon = finder.findRequiredViewAsType(source, R.id.pokedex_detail_type1_icon, "field 'pokedex_detail_type1_icon'", ImageView.class);
    target.pokedex_detail_type1 = finder.findRequiredViewAsType(source, R.id.pokedex_detail_type1, "field 'pokedex_detail_type1'", TextView.class);
    target.pokedex_detail_type2_icon = finder.findRequiredViewAsType(source, R.id.pokedex_detail_type2_icon, "field 'pokedex_detail_type2_icon'", ImageView.class);
    target.pokedex_detail_type2 = finder.findRequiredViewAsType(source, R.id.pokedex_detail_type2, "field 'pokedex_detail_type2'", TextView.class);
    target.pokedex_detail_type2_rect = finder.findRequiredViewAsType(source, R.id.pokedex_detail_type2_rect, "field 'pokedex_detail_type2_rect'", LinearLayout.class);
    target.pokedex_bad_btn = finder.findRequiredViewAsType(source, R.id.pokedex_bad_btn, "field 'pokedex_bad_btn'", LinearLayout.class);
    target.pokedex_detail_arrow = finder.findRequiredViewAsType(source, R.id.pokedex_detail_arrow, "field 'pokedex_detail_arrow'", ImageView.class);
    target.pokedex_detail_bad_rv = finder.findRequiredViewAsType(source, R.id.pokedex_detail_bad_rv, "field 'pokedex_detail_bad_rv'", RecyclerView.class);
    target.pokedex_detail_egg = finder.findRequiredViewAsType(source, R.id.pokedex_detail_egg, "field 'pokedex_detail_egg'", ImageView.class);
    target.pokedex_detail_img = finder.findRequiredViewAsType(source, R.id.pokedex_detail_img, "field 'pokedex_detail_img'", ImageView.class);
    target.pokedex_detail_name = finder.findRequiredViewAsType(source, R.id.pokedex_detail_name, "field 'pokedex_detail_name'", TextView.class);
    target.pokedex_detail_rv = finder.findRequiredViewAsType(source, R.id.pokedex_detail_rv, "field 'pokedex_detail_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the fragment's references to the views.
    target.pokedex_detail_type1_icon = null;
    target.pokedex_detail_type1 = null;
    target.pokedex_detail_type2_icon = null;
    target.pokedex_detail_type2 = null;
    target.pokedex_detail_type2_rect = null;
    target.pokedex_bad_btn = null;
    target.pokedex_detail_arrow = null;
    target.pokedex_detail_bad_rv = null;
    target.pokedex_detail_egg = null;
    target.pokedex_detail_img = null;
    target.pokedex_detail_name = null;
    target.pokedex_detail_rv = null;

    // Nulling the target last makes a later unbind hit the guard above.
    this.target = null;
  }
}
