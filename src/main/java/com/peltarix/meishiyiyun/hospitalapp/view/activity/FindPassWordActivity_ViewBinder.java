/*
 * Returns a new `FindPassWordActivity_ViewBinding` for each bind call, so each binding's
 * `unbind()` releases only the views bound by that call.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindPassWordActivity_ViewBinder implements ViewBinder<FindPassWordActivity> {
  @Override
  public Unbinder bind(Finder finder, FindPassWordActivity target, Object source) {
    return new FindPassWordActivity_ViewBinding<>(target, finder, source);
  }
}
