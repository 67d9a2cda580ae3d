/*
 * Fills each view field of SkillDetailFragment from a source view by id and clears them again on
 * unbind. The constructor looks up all sixteen ids; findRequiredViewAsType throws when no view has
 * the id or the view has another type, so every bound field is non-null after construction. unbind
 * may run only once: it nulls the fields and drops target, and a second call throws.
 */
package com.ralberio.app.module.Skill;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralberio.app.R;

public class SkillDetailFragment_ViewBinding<T extends SkillDetailFragment> implements Unbinder {
  /**
   * Fragment whose fields are set; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  public SkillDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted string names the field in the error raised when the lookup fails, and the class
    // argument is the type the view is cast to.
    target.skill_name = finder.findRequiredViewAsType(source, R.id.skill_name, "field 'skill_name'", TextView.class);
    target.skill_pokemon = finder.findRequiredViewAsType(source, R.id.skill_pokemon, "field 'skill_pokemon'", ImageView.class);
    target.skill_trophy = finder.findRequiredViewAsType(source, R.id.skill_trophy, "field 'skill_trophy'", ImageView.class);
    target.skill_table_type_pic = finder.findRequiredViewAsType(source, R.id.skill_table_type_pic, "field 'skill_table_type_pic'", ImageView.class);
    target.skill_table_type = finder.findRequiredViewAsType(source, R.id.skill_table_type, "field 'skill_table_type'", TextView.class);
    target.skill_table_power = finder.findRequiredViewAsType(source, R.id.skill_table_power, "field 'skill_table_power'", TextView.class);
    target.skill_table_dps = finder.findRequiredViewAsType(source, R.id.skill_table_dps, "field 'skill_table_dps'", TextView.class);
    target.skill_table_dps_final = finder.findRequiredViewAsType(source, R.id.skill_table_dps_final, "field 'skill_table_dps_final'", TextView.class);
    target.skill_table_energy = finder.findRequiredViewAsType(source, R.id.skill_table_energy, "field 'skill_table_energy'", TextView.class);
    target.skill_table_duration = finder.findRequiredViewAsType(source, R.id.skill_table_duration, "field 'skill_table_duration'", TextView.class);
    target.skill_table_critical = finder.findRequiredViewAsType(source, R.id.skill_table_critical, "field 'skill_table_critical'", TextView.class);
    target.skill_table_critical_rect = finder.findRequiredViewAsType(source, R.id.skill_table_critical_rect, "field 'skill_table_critical_rect'", LinearLayout.class);
    target.effective_rv = finder.findRequiredViewAsType(source, R.id.effective_rv, "field 'effective_rv'", RecyclerView.class);
    target.not_effective_rv = finder.findRequiredViewAsType(source, R.id.not_effective_rv, "field 'not_effective_rv'", RecyclerView.class);
    target.skill_poke_table_desc = finder.findRequiredViewAsType(source, R.id.skill_poke_table_desc, "field 'skill_poke_table_desc'", TextView.class);
    target.skill_poke_table_rv = finder.findRequiredViewAsType(source, R.id.skill_poke_table_rv, "field 'skill_poke_table_rv'", RecyclerView.class);
  }

  @Override public void unbind() {
    // Local copy, so the null check and the clearing below use a single read of target.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be released while the fragment lives on; fragment code
    // must not use them after this point.
    target.skill_name = null;
    target.skill_pokemon = null;
    target.skill_trophy = null;
    target.skill_table_type_pic = null;
    target.skill_table_type = null;
    target.skill_table_power = null;
    target.skill_table_dps = null;
    target.skill_table_dps_final = null;
    target.skill_table_energy = null;
    target.skill_table_duration = null;
    target.skill_table_critical = null;
    target.skill_table_critical_rect = null;
    target.effective_rv = null;
    target.not_effective_rv = null;
    target.skill_poke_table_desc = null;
    target.skill_poke_table_rv = null;

    // Marks this binding as cleared for the check at the start of unbind.
    this.target = null;
  }
}
