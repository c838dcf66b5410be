/*
 * Butter Knife entry point that builds a YiJianActivity_ViewBinding for a YiJianActivity and
 * returns it as the Unbinder.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YiJianActivity_ViewBinder implements ViewBinder<YiJianActivity> {
  @Override
  public Unbinder bind(Finder finder, YiJianActivity target, Object source) {
    return new YiJianActivity_ViewBinding<>(target, finder, source);
  }
}
