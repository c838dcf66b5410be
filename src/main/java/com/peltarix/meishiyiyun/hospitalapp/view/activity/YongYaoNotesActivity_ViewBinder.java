/*
 * Butter Knife entry point that binds a YongYaoNotesActivity by constructing its ViewBinding,
 * returned as the Unbinder.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YongYaoNotesActivity_ViewBinder implements ViewBinder<YongYaoNotesActivity> {
  @Override
  public Unbinder bind(Finder finder, YongYaoNotesActivity target, Object source) {
    return new YongYaoNotesActivity_ViewBinding<>(target, finder, source);
  }
}
