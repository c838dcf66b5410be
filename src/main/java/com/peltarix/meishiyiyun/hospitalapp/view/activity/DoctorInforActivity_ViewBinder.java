/*
 * Binds a DoctorInforActivity by returning a new DoctorInforActivity_ViewBinding for target,
 * finder and source, which serves as the Unbinder.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoctorInforActivity_ViewBinder implements ViewBinder<DoctorInforActivity> {
  @Override public Unbinder bind(Finder finder, DoctorInforActivity target, Object source) {
    return new DoctorInforActivity_ViewBinding<>(target, finder, source);
  }
}
