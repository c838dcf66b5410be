/*
 * Butter Knife's binder for this activity: bind returns an
 * EssinformationActivityActivity_ViewBinding that wires the target's bound views and click handler
 * from the finder and source.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EssinformationActivityActivity_ViewBinder implements ViewBinder<EssinformationActivityActivity> {
  @Override
  public Unbinder bind(Finder finder, EssinformationActivityActivity target, Object source) {
    return new EssinformationActivityActivity_ViewBinding<>(target, finder, source);
  }
}
