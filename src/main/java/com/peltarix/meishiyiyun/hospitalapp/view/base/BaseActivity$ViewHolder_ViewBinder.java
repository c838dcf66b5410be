/*
 * ButterKnife's entry for binding a ViewHolder: bind() just constructs the matching binding
 * object, which looks up the views and acts as its Unbinder.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseActivity$ViewHolder_ViewBinder implements ViewBinder<BaseActivity.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BaseActivity.ViewHolder target, Object source) {
    return new BaseActivity$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
