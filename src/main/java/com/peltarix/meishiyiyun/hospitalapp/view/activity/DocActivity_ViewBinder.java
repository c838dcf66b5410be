/*
 * Builds a DocActivity_ViewBinding from target, finder and source and returns it as the Unbinder
 * for that activity.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DocActivity_ViewBinder implements ViewBinder<DocActivity> {
  @Override
  public Unbinder bind(Finder finder, DocActivity target, Object source) {
    return new DocActivity_ViewBinding<>(target, finder, source);
  }
}
