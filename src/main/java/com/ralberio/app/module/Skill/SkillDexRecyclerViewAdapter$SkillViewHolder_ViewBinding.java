/*
 * Sets the eight view fields of a skill list row holder by id and nulls them on unbind. Each
 * lookup throws if no view has the id or the view has another type, so a bound holder has no null
 * views; unbind works once, then throws because target is gone.
 */
package com.ralberio.app.module.Skill;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralberio.app.R;

public class SkillDexRecyclerViewAdapter$SkillViewHolder_ViewBinding<T extends SkillDexRecyclerViewAdapter.SkillViewHolder> implements Unbinder {
  protected T target;

  public SkillDexRecyclerViewAdapter$SkillViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // move_name and move_name_ex are separate views: the adapter puts the original name in one and
    // the localized name in the other.
    target.move_name = finder.findRequiredViewAsType(source, R.id.move_name, "field 'move_name'", TextView.class);
    target.move_name_ex = finder.findRequiredViewAsType(source, R.id.move_name_ex, "field 'move_name_ex'", TextView.class);
    target.move_type_pic = finder.findRequiredViewAsType(source, R.id.move_type_pic, "field 'move_type_pic'", ImageView.class);
    target.move_type = finder.findRequiredViewAsType(source, R.id.move_type, "field 'move_type'", TextView.class);
    target.move_trophy = finder.findRequiredViewAsType(source, R.id.move_trophy, "field 'move_trophy'", ImageView.class);
    target.move_power = finder.findRequiredViewAsType(source, R.id.move_power, "field 'move_power'", TextView.class);
    target.move_dps = finder.findRequiredViewAsType(source, R.id.move_dps, "field 'move_dps'", TextView.class);
    target.move_dps_final = finder.findRequiredViewAsType(source, R.id.move_dps_final, "field 'move_dps_final'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the fields so the row's views can be released; the holder must not reach them after
    // this.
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
