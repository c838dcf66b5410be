/*
 * Looks up YiJianActivity's feedback EditText and root layout when constructed, and nulls both on
 * unbind. Each view must exist in the layout with the declared type, or binding fails.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class YiJianActivity_ViewBinding<T extends YiJianActivity> implements Unbinder {
  protected T target;

  public YiJianActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.contentFeedback = finder.findRequiredViewAsType(source, R.id.content_feedback, "field 'contentFeedback'", EditText.class);
    target.activityYiJian = finder.findRequiredViewAsType(source, R.id.activity_yi_jian, "field 'activityYiJian'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentFeedback = null;
    target.activityYiJian = null;

    this.target = null;
  }
}
