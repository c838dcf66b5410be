/*
 * Butter Knife binding that, when constructed, finds the RecyclerView and the SwipeRefreshLayout
 * by id in source and assigns them to the fragment's fields. unbind sets both fields to null and
 * drops its reference to the fragment.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class SignDoctorFragment_ViewBinding<T extends SignDoctorFragment> implements Unbinder {
  protected T target;

  public SignDoctorFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has another type, and names the
    // quoted field in its message.
    target.rvSignDoctor = finder.findRequiredViewAsType(source, R.id.rv_sign_doctor, "field 'rvSignDoctor'", RecyclerView.class);
    target.refreshSign = finder.findRequiredViewAsType(source, R.id.refresh_sign, "field 'refreshSign'", SwipeRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvSignDoctor = null;
    target.refreshSign = null;

    this.target = null;
  }
}
