/*
 * Creates the SHActivity_ViewBinding that attaches SHActivity's views and click handlers for the
 * given source.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SHActivity_ViewBinder implements ViewBinder<SHActivity> {
  @Override
  public Unbinder bind(Finder finder, SHActivity target, Object source) {
    return new SHActivity_ViewBinding<>(target, finder, source);
  }
}
