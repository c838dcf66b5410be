/*
 * Assigns YongYaoNotesActivity's RecyclerView and error TextView from the layout on construction,
 * and nulls them on unbind. A missing id or wrong view type makes binding fail.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class YongYaoNotesActivity_ViewBinding<T extends YongYaoNotesActivity> implements Unbinder {
  protected T target;

  public YongYaoNotesActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvYongYao = finder.findRequiredViewAsType(source, R.id.rv_yong_yao, "field 'rvYongYao'", RecyclerView.class);
    target.error = finder.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvYongYao = null;
    target.error = null;

    this.target = null;
  }
}
