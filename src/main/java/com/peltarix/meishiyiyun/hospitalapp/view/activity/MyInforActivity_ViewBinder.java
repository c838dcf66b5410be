/*
 * Hands Butter Knife a MyInforActivity_ViewBinding for a MyInforActivity, which binds its one
 * @BindView field.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyInforActivity_ViewBinder implements ViewBinder<MyInforActivity> {
  @Override
  public Unbinder bind(Finder finder, MyInforActivity target, Object source) {
    return new MyInforActivity_ViewBinding<>(target, finder, source);
  }
}
