/*
 * Creates a JiuZenNotesActivity_ViewBinding for the given activity and view source when
 * ButterKnife binds that screen.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JiuZenNotesActivity_ViewBinder implements ViewBinder<JiuZenNotesActivity> {
  @Override
  public Unbinder bind(Finder finder, JiuZenNotesActivity target, Object source) {
    return new JiuZenNotesActivity_ViewBinding<>(target, finder, source);
  }
}
