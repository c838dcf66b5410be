/*
 * Looks up the list and error views in source and stores them in RecordActivity's fields; unbind
 * clears those fields and drops the target.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class RecordActivity_ViewBinding<T extends RecordActivity> implements Unbinder {
  protected T target;

  public RecordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rcView = finder.findRequiredViewAsType(source, R.id.rc_view, "field 'rcView'", RecyclerView.class);
    target.error = finder.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null, so it must run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcView = null;
    target.error = null;

    this.target = null;
  }
}
