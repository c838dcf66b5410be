/*
 * Binder entry point that creates a MeFragment_ViewBinding for the given target, finder and view
 * source as Unbinder.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeFragment_ViewBinder implements ViewBinder<MeFragment> {
  @Override public Unbinder bind(Finder finder, MeFragment target, Object source) {
    return new MeFragment_ViewBinding<>(target, finder, source);
  }
}
