/*
 * Creates a PhysicalActivity_ViewBinding for the given target and source, and returns it as the
 * Unbinder that releases those bindings.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhysicalActivity_ViewBinder implements ViewBinder<PhysicalActivity> {
  @Override
  public Unbinder bind(Finder finder, PhysicalActivity target, Object source) {
    return new PhysicalActivity_ViewBinding<>(target, finder, source);
  }
}
