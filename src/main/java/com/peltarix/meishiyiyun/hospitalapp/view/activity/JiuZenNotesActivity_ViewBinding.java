/*
 * Assigns JiuZenNotesActivity's list and error views from its layout by id, with no click
 * listeners; each lookup throws if the id is absent or the wrong type. unbind nulls both fields
 * and the target, and a second call throws IllegalStateException.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class JiuZenNotesActivity_ViewBinding<T extends JiuZenNotesActivity> implements Unbinder {
  protected T target;

  public JiuZenNotesActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvJiuZen = finder.findRequiredViewAsType(source, R.id.rv_jiu_zen, "field 'rvJiuZen'", RecyclerView.class);
    target.error = finder.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvJiuZen = null;
    target.error = null;

    this.target = null;
  }
}
