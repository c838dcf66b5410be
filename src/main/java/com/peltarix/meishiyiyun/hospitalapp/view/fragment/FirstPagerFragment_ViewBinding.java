/*
 * Binds the recycler view and refresh layout fields of FirstPagerFragment from a view source, each
 * as a required view of its declared type. unbind nulls both fields and then the target, and a
 * second call throws IllegalStateException.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.peltarix.meishiyiyun.hospitalapp.R;

public class FirstPagerFragment_ViewBinding<T extends FirstPagerFragment> implements Unbinder {
  protected T target;

  public FirstPagerFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.firstpagerRecyclerView = finder.findRequiredViewAsType(source, R.id.firstpager_recyclerView, "field 'firstpagerRecyclerView'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws once the bindings are cleared, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firstpagerRecyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
