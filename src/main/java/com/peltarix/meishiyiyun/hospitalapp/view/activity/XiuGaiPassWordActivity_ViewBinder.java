/*
 * Butter Knife entry point: binding an XiuGaiPassWordActivity creates its ViewBinding, which finds
 * the views and is returned as the Unbinder.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XiuGaiPassWordActivity_ViewBinder implements ViewBinder<XiuGaiPassWordActivity> {
  @Override
  public Unbinder bind(Finder finder, XiuGaiPassWordActivity target, Object source) {
    return new XiuGaiPassWordActivity_ViewBinding<>(target, finder, source);
  }
}
