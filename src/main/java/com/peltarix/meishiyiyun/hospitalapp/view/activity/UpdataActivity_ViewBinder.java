/*
 * Creates the UpdataActivity_ViewBinding that fills UpdataActivity's fields from the given source.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdataActivity_ViewBinder implements ViewBinder<UpdataActivity> {
  @Override
  public Unbinder bind(Finder finder, UpdataActivity target, Object source) {
    return new UpdataActivity_ViewBinding<>(target, finder, source);
  }
}
