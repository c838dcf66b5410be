/*
 * Binds AboutActivity's WebView field to the wbview view when constructed and clears that field in
 * unbind.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  public AboutActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.view = finder.findRequiredViewAsType(source, R.id.wbview, "field 'view'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding may be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view = null;

    this.target = null;
  }
}
