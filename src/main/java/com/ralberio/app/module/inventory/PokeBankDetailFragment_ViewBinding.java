/*
 * Binds each view of the Pokemon detail fragment. The constructor looks up every id in the source
 * with findRequiredViewAsType, which fails if a view is missing or has the wrong class, and stores
 * the view into the matching fragment field. unbind nulls each of those fields and then the
 * target, so a second call throws. The lines here must match the fragment's @BindView fields one
 * for one; a field with no line here is never assigned.
 */
package com.ralberio.app.module.inventory;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralberio.app.R;

public class PokeBankDetailFragment_ViewBinding<T extends PokeBankDetailFragment> implements Unbinder {
  /**
   * The fragment whose fields are bound; it becomes null after unbind, which marks the binding as
   * released.
   */
  protected T target;

  public PokeBankDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each quoted description names the field in the error raised when its id is missing from the
    // layout or its view has another class.
    target.detail_type1_icon = finder.findRequiredViewAsType(source, R.id.detail_type1_icon, "field 'detail_type1_icon'", ImageView.class);
    target.detail_type1 = finder.findRequiredViewAsType(source, R.id.detail_type1, "field 'detail_type1'", TextView.class);
    target.detail_type2_icon = finder.findRequiredViewAsType(source, R.id.detail_type2_icon, "field 'detail_type2_icon'", ImageView.class);
    target.detail_type2 = finder.findRequiredViewAsType(source, R.id.detail_type2, "field 'detail_type2'", TextView.class);
    target.detail_type2_rect = finder.findRequiredViewAsType(source, R.id.detail_type2_rect, "field 'detail_type2_rect'", LinearLayout.class);
    target.detail_pokeball = finder.findRequiredViewAsType(source, R.id.detail_pokeball, "field 'detail_pokeball'", ImageView.class);
    target.pokebank_bad_btn = finder.findRequiredViewAsType(source, R.id.pokebank_bad_btn, "field 'pokebank_bad_btn'", LinearLayout.class);
    target.pokebank_detail_arrow = finder.findRequiredViewAsType(source, R.id.pokebank_detail_arrow, "field 'pokebank_detail_arrow'", ImageView.class);
    target.pokebank_detail_bad_rv = finder.findRequiredViewAsType(source, R.id.pokebank_detail_bad_rv, "field 'pokebank_detail_bad_rv'", RecyclerView.class);
    target.detail_cp = finder.findRequiredViewAsType(source, R.id.detail_cp, "field 'detail_cp'", TextView.class);
    target.detail_max_cp = finder.findRequiredViewAsType(source, R.id.detail_max_cp, "field 'detail_max_cp'", TextView.class);
    target.detail_perfect_cp = finder.findRequiredViewAsType(source, R.id.detail_perfect_cp, "field 'detail_perfect_cp'", TextView.class);
    target.detail_img = finder.findRequiredViewAsType(source, R.id.detail_img, "field 'detail_img'", ImageView.class);
    target.detail_name = finder.findRequiredViewAsType(source, R.id.detail_name, "field 'detail_name'", TextView.class);
    target.detail_caught = finder.findRequiredViewAsType(source, R.id.detail_caught, "field 'detail_caught'", TextView.class);
    target.detail_hp = finder.findRequiredViewAsType(source, R.id.detail_hp, "field 'detail_hp'", TextView.class);
    target.detail_iv = finder.findRequiredViewAsType(source, R.id.detail_iv, "field 'detail_iv'", TextView.class);
    target.detail_level = finder.findRequiredViewAsType(source, R.id.detail_level, "field 'detail_level'", TextView.class);
    target.detail_attack = finder.findRequiredViewAsType(source, R.id.detail_attack, "field 'detail_attack'", TextView.class);
    target.detail_defense = finder.findRequiredViewAsType(source, R.id.detail_defense, "field 'detail_defense'", TextView.class);
    target.detail_stamina = finder.findRequiredViewAsType(source, R.id.detail_stamina, "field 'detail_stamina'", TextView.class);
    target.detail_rv = finder.findRequiredViewAsType(source, R.id.detail_rv, "field 'detail_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the check works because target is cleared only after every
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removes every reference the fragment holds to an inflated view, in the same set as the
    // constructor assigned.
    target.detail_type1_icon = null;
    target.detail_type1 = null;
    target.detail_type2_icon = null;
    target.detail_type2 = null;
    target.detail_type2_rect = null;
    target.detail_pokeball = null;
    target.pokebank_bad_btn = null;
    target.pokebank_detail_arrow = null;
    target.pokebank_detail_bad_rv = null;
    target.detail_cp = null;
    target.detail_max_cp = null;
    target.detail_perfect_cp = null;
    target.detail_img = null;
    target.detail_name = null;
    target.detail_caught = null;
    target.detail_hp = null;
    target.detail_iv = null;
    target.detail_level = null;
    target.detail_attack = null;
    target.detail_defense = null;
    target.detail_stamina = null;
    target.detail_rv = null;

    // Cleared last, so the null check above detects a repeated call.
    this.target = null;
  }
}
