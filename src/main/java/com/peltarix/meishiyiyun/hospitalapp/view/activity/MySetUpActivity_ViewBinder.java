/*
 * Gives ButterKnife the binding for MySetUpActivity: bind returns a MySetUpActivity_ViewBinding,
 * which fills the views and serves as the Unbinder.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySetUpActivity_ViewBinder implements ViewBinder<MySetUpActivity> {
  @Override
  public Unbinder bind(Finder finder, MySetUpActivity target, Object source) {
    return new MySetUpActivity_ViewBinding<>(target, finder, source);
  }
}
