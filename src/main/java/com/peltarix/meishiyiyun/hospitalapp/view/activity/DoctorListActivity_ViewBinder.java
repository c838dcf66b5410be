/*
 * Builds a DoctorListActivity_ViewBinding for the target, which wires the views from source at
 * once, and returns it as the Unbinder that later clears them.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoctorListActivity_ViewBinder implements ViewBinder<DoctorListActivity> {
  @Override
  public Unbinder bind(Finder finder, final DoctorListActivity target, Object source) {
    return new DoctorListActivity_ViewBinding<>(target, finder, source);
  }
}
