/*
 * Binds MyInforActivity's root LinearLayout by id when constructed and clears it in unbind.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class MyInforActivity_ViewBinding<T extends MyInforActivity> implements Unbinder {
  protected T target;

  public MyInforActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.activityMyInfor = finder.findRequiredViewAsType(source, R.id.activity_my_infor, "field 'activityMyInfor'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityMyInfor = null;

    this.target = null;
  }
}
