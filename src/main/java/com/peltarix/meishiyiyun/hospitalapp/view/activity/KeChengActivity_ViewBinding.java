/*
 * Binds KeChengActivity's course list, root layout and error text fields to their views on
 * construction, and clears those fields again in unbind, which may run only once.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class KeChengActivity_ViewBinding<T extends KeChengActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so construction throws if the source lacks any of the three ids or a
   * view has a different type.
   */
  public KeChengActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvKeCheng = finder.findRequiredViewAsType(source, R.id.rv_ke_cheng, "field 'rvKeCheng'", RecyclerView.class);
    target.activityKeCheng = finder.findRequiredViewAsType(source, R.id.activity_ke_cheng, "field 'activityKeCheng'", RelativeLayout.class);
    target.error = finder.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvKeCheng = null;
    target.activityKeCheng = null;
    target.error = null;

    this.target = null;
  }
}
