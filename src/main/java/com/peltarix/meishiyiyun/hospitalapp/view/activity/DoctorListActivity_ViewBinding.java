/*
 * Assigns the rv_doctor_list RecyclerView and the error TextView from source to
 * DoctorListActivity's fields, and attaches no listeners. unbind nulls both fields and drops
 * target.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class DoctorListActivity_ViewBinding<T extends DoctorListActivity> implements Unbinder {
  protected T target;

  public DoctorListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvDoctorList = finder.findRequiredViewAsType(source, R.id.rv_doctor_list, "field 'rvDoctorList'", RecyclerView.class);
    target.error = finder.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvDoctorList = null;
    target.error = null;

    this.target = null;
  }
}
