/*
 * Fills the four view fields of XiuGaiPassWordActivity from the inflated layout, and nulls them on
 * unbind so the binding no longer points at the activity's views. The constructor and unbind are
 * each meant to run once per binding.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class XiuGaiPassWordActivity_ViewBinding<T extends XiuGaiPassWordActivity> implements Unbinder {
  protected T target;

  public XiuGaiPassWordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or has a different view
    // type. The quoted field name is used in that error.
    target.etOldPs = finder.findRequiredViewAsType(source, R.id.et_old_ps, "field 'etOldPs'", EditText.class);
    target.etNewPs = finder.findRequiredViewAsType(source, R.id.et_new_ps, "field 'etNewPs'", EditText.class);
    target.tvCommit = finder.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.activityXiuGaiPaddWord = finder.findRequiredViewAsType(source, R.id.activity_xiu_gai_padd_word, "field 'activityXiuGaiPaddWord'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etOldPs = null;
    target.etNewPs = null;
    target.tvCommit = null;
    target.activityXiuGaiPaddWord = null;

    this.target = null;
  }
}
