/*
 * Binds ProfileFragment's twelve annotated views. The constructor looks up each id inside source
 * and assigns the typed view to the matching field. unbind nulls those fields and then the target,
 * so a second call fails. No listeners are attached, so unbinding only releases the view
 * references.
 */
package com.ralberio.app.module.profile;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralberio.app.R;

public class ProfileFragment_ViewBinding<T extends ProfileFragment> implements Unbinder {
  protected T target;

  /**
   * Any id missing from source makes its findRequiredViewAsType call throw with the quoted field
   * description, so this fails as soon as the layout lacks one of the twelve views.
   */
  public ProfileFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layout = finder.findRequiredViewAsType(source, R.id.profile_layout, "field 'layout'", LinearLayout.class);
    target.team_icon = finder.findRequiredViewAsType(source, R.id.profile_team_icon, "field 'team_icon'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.profile_name, "field 'name'", TextView.class);
    target.gender = finder.findRequiredViewAsType(source, R.id.profile_name_gender, "field 'gender'", ImageView.class);
    target.created = finder.findRequiredViewAsType(source, R.id.profile_created, "field 'created'", TextView.class);
    target.coins = finder.findRequiredViewAsType(source, R.id.coins, "field 'coins'", TextView.class);
    target.stardust = finder.findRequiredViewAsType(source, R.id.stardust, "field 'stardust'", TextView.class);
    target.level = finder.findRequiredViewAsType(source, R.id.profile_level, "field 'level'", TextView.class);
    target.progress_bar = finder.findRequiredViewAsType(source, R.id.profile_progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.level_up_remaining = finder.findRequiredViewAsType(source, R.id.profile_level_up_remaining, "field 'level_up_remaining'", TextView.class);
    target.coinsImg = finder.findRequiredViewAsType(source, R.id.coins_img, "field 'coinsImg'", ImageView.class);
    target.stardustImg = finder.findRequiredViewAsType(source, R.id.stardust_img, "field 'stardustImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of the first unbind, so this check rejects any repeat
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout = null;
    target.team_icon = null;
    target.name = null;
    target.gender = null;
    target.created = null;
    target.coins = null;
    target.stardust = null;
    target.level = null;
    target.progress_bar = null;
    target.level_up_remaining = null;
    target.coinsImg = null;
    target.stardustImg = null;

    this.target = null;
  }
}
