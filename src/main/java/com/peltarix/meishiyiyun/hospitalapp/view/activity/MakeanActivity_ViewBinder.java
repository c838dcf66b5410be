/*
 * Hands Butter Knife a MakeanActivity_ViewBinding for a MakeanActivity, which does all lookups and
 * listener setup.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MakeanActivity_ViewBinder implements ViewBinder<MakeanActivity> {
  @Override
  public Unbinder bind(Finder finder, MakeanActivity target, Object source) {
    return new MakeanActivity_ViewBinding<>(target, finder, source);
  }
}
