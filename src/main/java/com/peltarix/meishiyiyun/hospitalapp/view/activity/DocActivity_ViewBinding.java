/*
 * Connects a DocActivity to its views: the constructor looks up the doctor list RecyclerView and
 * the error TextView by id in source and stores them in the target's fields. unbind later clears
 * both fields and drops the target.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class DocActivity_ViewBinding<T extends DocActivity> implements Unbinder {
  protected T target;

  public DocActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rv_doctor_list = finder.findRequiredViewAsType(source, R.id.rv_doctor_list, "field 'rv_doctor_list'", RecyclerView.class);
    target.error = finder.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_doctor_list = null;
    target.error = null;

    this.target = null;
  }
}
