/*
 * Butter Knife's entry point for this activity: bind hands the target, finder and source to a new
 * PerfectInformationActivity_ViewBinding, which returns as the Unbinder.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PerfectInformationActivity_ViewBinder implements ViewBinder<PerfectInformationActivity> {
  @Override
  public Unbinder bind(Finder finder, PerfectInformationActivity target, Object source) {
    return new PerfectInformationActivity_ViewBinding<>(target, finder, source);
  }
}
