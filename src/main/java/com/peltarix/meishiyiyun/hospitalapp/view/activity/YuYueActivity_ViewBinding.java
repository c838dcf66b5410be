/*
 * Binds YuYueActivity's four row layouts and root layout from the inflated view on construction,
 * and nulls all five on unbind. onClick's listeners are attached to these rows, so they must be
 * bound before setup runs.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class YuYueActivity_ViewBinding<T extends YuYueActivity> implements Unbinder {
  protected T target;

  public YuYueActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is absent or is not a RelativeLayout. The quoted field name
    // identifies the field in that error.
    target.kecheng = finder.findRequiredViewAsType(source, R.id.rv_kecheng, "field 'kecheng'", RelativeLayout.class);
    target.tijian = finder.findRequiredViewAsType(source, R.id.rv_tijian, "field 'tijian'", RelativeLayout.class);
    target.guahao = finder.findRequiredViewAsType(source, R.id.rv_guahao, "field 'guahao'", RelativeLayout.class);
    target.zhuyuan = finder.findRequiredViewAsType(source, R.id.rv_zhuyuan, "field 'zhuyuan'", RelativeLayout.class);
    target.activityYuYue = finder.findRequiredViewAsType(source, R.id.activity_yu_yue, "field 'activityYuYue'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.kecheng = null;
    target.tijian = null;
    target.guahao = null;
    target.zhuyuan = null;
    target.activityYuYue = null;

    this.target = null;
  }
}
