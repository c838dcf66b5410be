/*
 * Butter Knife view binder that builds a SignDoctorFragment_ViewBinding for the fragment and
 * returns it as the Unbinder that later clears the bound views.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignDoctorFragment_ViewBinder implements ViewBinder<SignDoctorFragment> {
  @Override
  public Unbinder bind(Finder finder, SignDoctorFragment target, Object source) {
    return new SignDoctorFragment_ViewBinding<>(target, finder, source);
  }
}
