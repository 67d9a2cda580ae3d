/*
 * Fills the eight view fields of a SkillViewHolder from its item view and nulls them again on
 * unbind. Unlike the fragment binding, it attaches no click listeners, since the holder registers
 * its own.
 */
package com.ralberio.app.module.Skill;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralberio.app.R;

public class SkillRecyclerViewAdapter$SkillViewHolder_ViewBinding<T extends SkillRecyclerViewAdapter.SkillViewHolder> implements Unbinder {
  protected T target;

  /**
   * Runs when ButterKnife.bind is called in the holder's constructor, so once per created holder
   * rather than once per bound row.
   */
  public SkillRecyclerViewAdapter$SkillViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from the item layout or the view is of another
    // class.
    target.move_name = finder.findRequiredViewAsType(source, R.id.move_name, "field 'move_name'", TextView.class);
    target.move_name_ex = finder.findRequiredViewAsType(source, R.id.move_name_ex, "field 'move_name_ex'", TextView.class);
    target.move_type_pic = finder.findRequiredViewAsType(source, R.id.move_type_pic, "field 'move_type_pic'", ImageView.class);
    target.move_type = finder.findRequiredViewAsType(source, R.id.move_type, "field 'move_type'", TextView.class);
    target.move_trophy = finder.findRequiredViewAsType(source, R.id.move_trophy, "field 'move_trophy'", ImageView.class);
    target.move_power = finder.findRequiredViewAsType(source, R.id.move_power, "field 'move_power'", TextView.class);
    target.move_dps = finder.findRequiredViewAsType(source, R.id.move_dps, "field 'move_dps'", TextView.class);
    target.move_dps_final = finder.findRequiredViewAsType(source, R.id.move_dps_final, "field 'move_dps_final'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.move_name = null;
    target.move_name_ex = null;
    target.move_type_pic = null;
    target.move_type = null;
    target.move_trophy = null;
    target.move_power = null;
    target.move_dps = null;
    target.move_dps_final = null;

    this.target = null;
  }
}
