/*
 * Builds a JKActivity_ViewBinding for a JKActivity and its view source when ButterKnife binds that
 * screen.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JKActivity_ViewBinder implements ViewBinder<JKActivity> {
  @Override
  public Unbinder bind(Finder finder, JKActivity target, Object source) {
    return new JKActivity_ViewBinding<>(target, finder, source);
  }
}
