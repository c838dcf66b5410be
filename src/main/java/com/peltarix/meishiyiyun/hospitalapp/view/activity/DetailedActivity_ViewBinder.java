/*
 * Creates a DetailedActivity_ViewBinding that fills the list and refresh layout fields; calling
 * unbind on the result clears them.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailedActivity_ViewBinder implements ViewBinder<DetailedActivity> {
  @Override
  public Unbinder bind(Finder finder, DetailedActivity target, Object source) {
    return new DetailedActivity_ViewBinding<>(target, finder, source);
  }
}
