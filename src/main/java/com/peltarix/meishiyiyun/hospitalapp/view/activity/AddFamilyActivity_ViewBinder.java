/*
 * Butter Knife entry point for AddFamilyActivity: bind returns a new AddFamilyActivity_ViewBinding
 * built from the target, finder and source.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddFamilyActivity_ViewBinder implements ViewBinder<AddFamilyActivity> {
  @Override
  public Unbinder bind(Finder finder, AddFamilyActivity target, Object source) {
    return new AddFamilyActivity_ViewBinding<>(target, finder, source);
  }
}
