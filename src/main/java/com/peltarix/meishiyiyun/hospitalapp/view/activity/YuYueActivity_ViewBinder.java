/*
 * Butter Knife entry point that creates a YuYueActivity_ViewBinding for a YuYueActivity and
 * returns it as the Unbinder.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YuYueActivity_ViewBinder implements ViewBinder<YuYueActivity> {
  @Override
  public Unbinder bind(Finder finder, YuYueActivity target, Object source) {
    return new YuYueActivity_ViewBinding<>(target, finder, source);
  }
}
