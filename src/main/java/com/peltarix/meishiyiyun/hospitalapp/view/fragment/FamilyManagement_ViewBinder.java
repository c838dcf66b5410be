/*
 * Binder entry point that creates a FamilyManagement_ViewBinding for the given target, finder and
 * view source and returns it as the Unbinder.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FamilyManagement_ViewBinder implements ViewBinder<FamilyManagement> {
  @Override public Unbinder bind(Finder finder, FamilyManagement target, Object source) {
    return new FamilyManagement_ViewBinding<>(target, finder, source);
  }
}
