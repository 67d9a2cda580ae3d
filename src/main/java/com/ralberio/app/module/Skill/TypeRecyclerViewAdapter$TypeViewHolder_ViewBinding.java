/*
 * Fills a type row holder's icon and name fields as soon as it is constructed, by finding their
 * ids in the given source. unbind later nulls those fields and the target, and can succeed only
 * once.
 */
package com.ralberio.app.module.Skill;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralberio.app.R;

public class TypeRecyclerViewAdapter$TypeViewHolder_ViewBinding<T extends TypeRecyclerViewAdapter.TypeViewHolder> implements Unbinder {
  /**
   * The holder being bound; it is set to null by unbind, which marks the binding as released.
   */
  protected T target;

  public TypeRecyclerViewAdapter$TypeViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing from the row
    // layout or the view has another class.
    target.type_pic = finder.findRequiredViewAsType(source, R.id.type_pic, "field 'type_pic'", ImageView.class);
    target.type_name = finder.findRequiredViewAsType(source, R.id.type_name, "field 'type_name'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws, because target is cleared only after
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.type_pic = null;
    target.type_name = null;

    this.target = null;
  }
}
