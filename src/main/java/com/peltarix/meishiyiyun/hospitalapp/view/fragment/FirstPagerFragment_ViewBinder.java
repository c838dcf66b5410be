/*
 * Binder entry point that creates a FirstPagerFragment_ViewBinding for the given target, finder
 * and view source, returned as its Unbinder.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FirstPagerFragment_ViewBinder implements ViewBinder<FirstPagerFragment> {
  @Override public Unbinder bind(Finder finder, FirstPagerFragment target, Object source) {
    return new FirstPagerFragment_ViewBinding<>(target, finder, source);
  }
}
