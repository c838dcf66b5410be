/*
 * Has ButterKnife bind a Register_Doctor_Activity by returning a new
 * Register_Doctor_Activity_ViewBinding built from the same finder, target and source; that binding
 * is the Unbinder.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Register_Doctor_Activity_ViewBinder implements ViewBinder<Register_Doctor_Activity> {
  @Override
  public Unbinder bind(final Finder finder, final Register_Doctor_Activity target,
      Object source) {
    return new Register_Doctor_Activity_ViewBinding<>(target, finder, source);
  }
}
