/*
 * Produces a KeChengActivity_ViewBinding for the given activity and view source when ButterKnife
 * binds that screen.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KeChengActivity_ViewBinder implements ViewBinder<KeChengActivity> {
  @Override
  public Unbinder bind(Finder finder, KeChengActivity target, Object source) {
    return new KeChengActivity_ViewBinding<>(target, finder, source);
  }
}
