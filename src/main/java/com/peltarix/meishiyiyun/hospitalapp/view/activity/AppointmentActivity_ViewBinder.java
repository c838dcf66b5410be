/*
 * Creates an AppointmentActivity_ViewBinding for the target and returns it, so that calling unbind
 * on it later releases the views and click handlers.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppointmentActivity_ViewBinder implements ViewBinder<AppointmentActivity> {
  @Override
  public Unbinder bind(Finder finder, AppointmentActivity target, Object source) {
    return new AppointmentActivity_ViewBinding<>(target, finder, source);
  }
}
